/*
 * Checks the check-digit validation of NIBs and client numbers, where altering the last digit must
 * fail, and the processing-date rule.
 */
package brileria.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidacaoTest {

	@Test
	public void nibENumeroDeClienteComDigitosDeControlo() {
		assertTrue(Validacao.validarNIB("000600001234567830155"));
		assertFalse(Validacao.validarNIB("000600001234567830156"));
		assertTrue(Validacao.validarNDC(123456776));
		assertFalse(Validacao.validarNDC(123456777));
	}

	@Test
	public void dataDeProcessamento() {
		assertTrue(Validacao.dataValida(Utilidades.getDataActualnoFormatoAS400()));
		// A well-formed past date is refused, as are month 13, seven characters and letters.
		assertFalse(Validacao.dataValida("20000101"));
		assertFalse(Validacao.dataValida("20991301"));
		assertFalse(Validacao.dataValida("2099123"));
		assertFalse(Validacao.dataValida("2099ab01"));
	}
}
