/*
 * Exercises the PS2 conversion end to end, turning a spreadsheet written with FicheiroExcelDeTeste
 * into header, detail and totals lines, and checks the record rules and error summaries on their
 * own. The conversion test first saves "Empresa Teste" through ConfiguracaoDadosEmpresaTest,
 * because that name fills the transfer reference of each detail line.
 */
package brileria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import brileria.util.Utilidades;
import brileria.util.Validacao;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConversaoPS2Test {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	static RegistoFicheiroExcel registo(String nome, String numeroCliente, String natureza, String sequencia, String valor) {
		RegistoFicheiroExcel registo = new RegistoFicheiroExcel();
		registo.setNome(nome);
		registo.setNumeroCliente(numeroCliente);
		registo.setNatureza(natureza);
		registo.setSequencia(sequencia);
		registo.setValor(valor);
		return registo;
	}

	@Test
	public void converteOFicheiroExcelNoTextoPS2() throws Exception {
		ConfiguracaoDadosEmpresaTest.gravarEmpresa("Empresa Teste");
		File ficheiroExcel = FicheiroExcelDeTeste.escrever(pasta.newFile("ps2.xls"), new String[][] {
				{ "NOME", "NUMERO DE CLIENTE", "NATUREZA", "SEQUENCIA", "VALOR" },
				{ "Ana Silva", "123456776", "30", "1", "1500.5" },
				{ "Rui Costa", "765432117", "30", "2", "2000" } });

		String[] linhas = GestorDeFicheiroPS2.criarTextoFicheiroPS2(ConfiguracaoDadosEmpresaTest.NIB_KZ, "Salários",
				"REF0001", "20991231", "AKZ", ficheiroExcel).split("\n");

		// One header, two detail lines and one totals line, each padded to 80 characters.
		assertEquals(4, linhas.length);
		for (String linha : linhas)
			assertEquals(80, linha.length());
		assertTrue(linhas[0].startsWith("PS210800" + "0" + ConfiguracaoDadosEmpresaTest.NIB_KZ + "AKZ20991231REF0001"));

		// A detail line holds "PS22", the two-digit operation type, "00" and "0" in its first 9
		// characters, so the 21-digit NIB spans 9 to 30 and the 13-digit amount spans 30 to 43.
		String nib1 = linhas[1].substring(9, 30);
		assertTrue(Validacao.validarNIB(nib1));
		// The nine-character client number 123456776 loses its first digit and becomes 23456776,
		// between bank and branch 0006 0000 and nature 30, sequence 1.
		assertEquals("00060000" + "23456776" + "30" + "1", nib1.substring(0, 19));
		assertEquals("PS2208000", linhas[1].substring(0, 9));
		// "1500.5" becomes 150050 padded to 13 digits, the reference is padded to 20 and the
		// company name to 15, then two spaces follow.
		assertEquals("0000000150050" + "REF0001             " + "Empresa Teste  " + "  ", linhas[1].substring(30));

		String nib2 = linhas[2].substring(9, 30);
		assertTrue(Validacao.validarNIB(nib2));
		assertEquals("00060000" + "65432117" + "30" + "2", nib2.substring(0, 19));
		assertEquals("0000000200000", linhas[2].substring(30, 43));

		// Count 2 padded to 14 and sum 150050 + 200000 = 350050 padded to 13; trim drops the
		// spaces that pad the line to 80.
		assertEquals("PS29" + "08" + "00" + "0" + "000000" + "00000000000002" + "0000000350050", linhas[3].trim());
	}

	@Test
	public void valoresComSeparadorDeMilhares() {
		// Point, comma or both as separators all give 123456 here, even with two points; one
		// decimal digit, as in 1500.5, gains a trailing zero.
		assertEquals("123456", Utilidades.formatarMontanteParaFormatoFicheiroPS2("1.234,56"));
		assertEquals("123456", Utilidades.formatarMontanteParaFormatoFicheiroPS2("1,234.56"));
		assertEquals("123456", Utilidades.formatarMontanteParaFormatoFicheiroPS2("1.234.56"));
		assertEquals("150050", Utilidades.formatarMontanteParaFormatoFicheiroPS2("1500.5"));
	}

	@Test
	public void validacoesDoFicheiroExcelPS2() throws Exception {
		File ficheiro = FicheiroExcelDeTeste.escrever(pasta.newFile("erros.xls"), new String[][] {
				{ "NOME", "NUMERO DE CLIENTE", "NATUREZA", "SEQUENCIA", "VALOR" },
				{ "Ana Silva", "123456776", "30", "1", "100" },
				{ "Rui Costa", "", "30", "", "100" },
				{ "Rita Sousa", "12a", "30", "1", "100" } });
		// Single-element arrays act as out-parameters that the validation fills with the position
		// of the blank field it finds.
		int[] linhaComErro = { 0 };
		int[] colunaComErro = { 0 };
		assertFalse(GestorDeFicheiroExcel.validarPreenchimentoDeTodosCampos(ficheiro, linhaComErro, colunaComErro));
		assertEquals(2, linhaComErro[0]);
		assertEquals(3, colunaComErro[0]);

		assertFalse(GestorDeFicheiroExcel.validarCheckDigitsCampoNumeroDeClienteDeTodosRegistos(ficheiro));
		assertEquals(2, GestorDeFicheiroExcel.calcularTotalDeRegistosComNdcInvalido(ficheiro));
		assertArrayEquals(new int[] { 3, 4 }, GestorDeFicheiroExcel.retornarNumerosDasLinhasComNdcInvalido(ficheiro));

		File vazio = FicheiroExcelDeTeste.escrever(pasta.newFile("vazio.xls"), new String[0][]);
		// A workbook with no rows, not even a header, yields an empty array.
		assertEquals(0, GestorDeFicheiroExcel.retornarRegistosFicheiroExcel(vazio).length);
	}

	@Test
	public void regrasDosRegistosPS2() {
		RegistoFicheiroExcel valido = registo("Ana Silva", "123456776", "30", "1", "1500.5");
		assertTrue(GestorDeFicheiroPS2.registoExcelValido(valido));
		assertEquals("Ok", GestorDeFicheiroPS2.retornarTextoResumoErrosRegistoFicheiroExcel(valido));

		assertFalse(GestorDeFicheiroPS2.beneficiarioValido(""));
		// 123456777 fails its check digit, while 1234567760 fails the nine-character limit.
		assertFalse(GestorDeFicheiroPS2.ndcValido("123456777"));
		assertFalse(GestorDeFicheiroPS2.ndcValido("1234567760"));
		assertFalse(GestorDeFicheiroPS2.naturezaValida("33"));
		assertFalse(GestorDeFicheiroPS2.sequenciaValida("3"));
		assertFalse(GestorDeFicheiroPS2.montanteValido("15a0"));
		assertFalse(GestorDeFicheiroPS2.montanteValido(""));

		RegistoFicheiroExcel invalido = registo("", "123456777", "33", "3", "15a0");
		assertFalse(GestorDeFicheiroPS2.registoExcelValido(invalido));
		// Each failing rule adds its own message in the fixed order of the checks, and a line
		// break closes the list.
		assertEquals("Nome inválido, Número de cliente inválido, Natureza inválida, Sequência inválida, Formato do valor inválido, \r\n",
				GestorDeFicheiroPS2.retornarTextoResumoErrosRegistoFicheiroExcel(invalido));

		assertEquals("Ficheiro Excel sem erros.", GestorDeFicheiroPS2.retornarTextoResumoErrosFicheiroExcel(new RegistoFicheiroExcel[] { valido }));
		// The invalid record is the second element, so its line is 1 + 2 = 3, the same header
		// offset used for spreadsheet rows.
		assertTrue(GestorDeFicheiroPS2.retornarTextoResumoErrosFicheiroExcel(new RegistoFicheiroExcel[] { valido, invalido })
				.endsWith("\r\n\r\nLinha 3: Nome inválido, Número de cliente inválido, Natureza inválida, Sequência inválida, Formato do valor inválido, \r\n"));
	}
}
