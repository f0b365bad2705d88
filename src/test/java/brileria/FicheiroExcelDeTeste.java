package brileria;

import java.io.File;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Escreve, com a API de escrita do jxl, um ficheiro .xls com as linhas dadas (a primeira é o
 * cabeçalho), todas as células como texto.
 */
class FicheiroExcelDeTeste {

	static File escrever(File ficheiro, String[][] linhas) throws Exception {
		WritableWorkbook workbook = Workbook.createWorkbook(ficheiro);
		WritableSheet sheet = workbook.createSheet("Folha1", 0);
		for (int l = 0; l < linhas.length; l++)
			for (int c = 0; c < linhas[l].length; c++)
				sheet.addCell(new Label(c, l, linhas[l][c]));
		// Nothing reaches the file without write; close then finishes it.
		workbook.write();
		workbook.close();
		return ficheiro;
	}
}
