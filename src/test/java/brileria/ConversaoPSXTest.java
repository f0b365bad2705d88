/*
 * Tests the PSX conversion, where each spreadsheet row carries a full IBAN, together with its
 * record rules and the check of the debit account against the destination IBANs. Every test writes
 * its own spreadsheet in a temporary folder through FicheiroExcelDeTeste.
 */
package brileria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConversaoPSXTest {

	static final String IBAN_BFA = "AO06000600001234567830155";
	static final String IBAN_OUTRO_BANCO = "AO06004000008765432130157";

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	File ficheiroExcel() throws Exception {
		return FicheiroExcelDeTeste.escrever(pasta.newFile("psx.xls"), new String[][] {
				{ "BENEFICIARIO", "IBAN", "MONTANTE", "REFERENCIA", "MOTIVO" },
				{ "Ana Silva", IBAN_BFA, "1500,00", "Salario", "S" },
				{ "Rui Costa", IBAN_OUTRO_BANCO, "2500,50", "Renda", "P" } });
	}

	@Test
	public void converteOFicheiroExcelNoTextoPSX() throws Exception {
		String[] linhas = GestorDeFicheiroPSX.criarTextoFicheiroPSX("000600001234567830155", "Salários", "REF0001",
				"20991231", "AKZ", ficheiroExcel()).split("\n");

		assertEquals(4, linhas.length);
		assertEquals("PS210800" + "0" + "000600001234567830155" + "AKZ" + "20991231" + "REF0001", linhas[0].trim());
		assertEquals(80, linhas[0].length());
		// The detail line carries the IBAN without its first four characters, giving the 21-digit
		// NIB, and "1500,00" as 150000 in 13 digits.
		assertEquals("PS2208000" + "000600001234567830155" + "0000000150000", linhas[1].substring(0, 43));
		assertEquals("PS2208000" + "004000008765432130157" + "0000000250050", linhas[2].substring(0, 43));
		// Totals: two records in 14 digits and 150000 + 250050 = 400050 in 13 digits.
		assertEquals("PS29" + "08" + "00" + "0" + "000000" + "00000000000002" + "0000000400050", linhas[3].substring(0, 42));
		assertEquals(80, linhas[3].length());
	}

	@Test
	public void cobrancasERendasTemOMesmoTipoDeOperacaoEmTodosOsRegistos() throws Exception {
		File ficheiro = ficheiroExcel();
		// Each pair is a file type and the operation code that must appear at positions 4 and 5 of
		// every line, header and totals included.
		for (String[] tipo : new String[][] { { "Cobranças", "55" }, { "Rendas", "07" } }) {
			String[] linhas = GestorDeFicheiroPSX.criarTextoFicheiroPSX("000600001234567830155", tipo[0], "REF0001",
					"20991231", "AKZ", ficheiro).split("\n");
			for (String linha : linhas)
				assertEquals(tipo[1], linha.substring(4, 6));
		}
	}

	@Test
	public void transferenciaDeGrandesValores() throws Exception {
		File ficheiro = FicheiroExcelDeTeste.escrever(pasta.newFile("grande.xls"), new String[][] {
				{ "BENEFICIARIO", "IBAN", "MONTANTE", "REFERENCIA", "MOTIVO" },
				{ "Ana Silva", IBAN_BFA, "6000000,00", "Salario", "S" },
				{ "Rui Costa", IBAN_OUTRO_BANCO, "9999999999,00", "Renda", "P" } });
		String[] linhas = GestorDeFicheiroPSX.criarTextoFicheiroPSX("000600001234567830155", "Salários", "REF0001",
				"20991231", "AKZ", ficheiro).split("\n");
		// Tipo de transferência: a seguir à referência do beneficiário (15) e a dois espaços
		assertEquals('2', linhas[1].charAt(80));
		assertEquals('2', linhas[2].charAt(80));
	}

	@Test
	public void regrasDosRegistosPSX() {
		RegistoFicheiroExcelParaPSX registo = new RegistoFicheiroExcelParaPSX();
		registo.setBeneficiario("Ana Silva");
		registo.setIbanDestino(IBAN_BFA);
		registo.setMontante("1500,00");
		assertTrue(GestorDeFicheiroPSX.registoExcelValido(registo));
		assertEquals("Ok", GestorDeFicheiroPSX.retornarTextoResumoErrosRegistoFicheiroExcel(registo));

		// Changing the last digit breaks the check digits, and the IBAN message is the only one
		// produced.
		registo.setIbanDestino("AO06000600001234567830156");
		assertFalse(GestorDeFicheiroPSX.registoExcelValido(registo));
		assertEquals("IBAN inválido, \r\n", GestorDeFicheiroPSX.retornarTextoResumoErrosRegistoFicheiroExcel(registo));

		registo.setIbanDestino(IBAN_BFA);
		// Unlike the PS2 amount rule, a point as decimal separator is refused here.
		registo.setMontante("1500.00");
		assertFalse(GestorDeFicheiroPSX.registoExcelValido(registo));
		assertEquals("Formato do valor inválido, \r\n", GestorDeFicheiroPSX.retornarTextoResumoErrosRegistoFicheiroExcel(registo));
	}

	@Test
	public void contaEmMoedaEstrangeiraSoTransfereParaContasDoBFA() throws Exception {
		File ficheiro = ficheiroExcel();
		// The shared file mixes an IBAN_BFA row with an IBAN_OUTRO_BANCO row; it passes with
		// account code 30 but not with 31.
		assertTrue(GestorDeFicheiroPSX.validarContaADebitarCoerenteComIBANsDestino("30", ficheiro));
		assertFalse(GestorDeFicheiroPSX.validarContaADebitarCoerenteComIBANsDestino("31", ficheiro));
	}
}
