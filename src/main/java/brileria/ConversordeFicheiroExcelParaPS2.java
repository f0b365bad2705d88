/*
 * Lets a user pick an .xls file in a Swing file chooser, then prints every cell of the file's
 * first worksheet to standard output. The chooser returns null unless the user approves, and the
 * reader skips null, so cancelling ends the conversion with nothing printed.
 */
package brileria;

import brileria.util.ExampleFileFilter;

import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class ConversordeFicheiroExcelParaPS2
{
	public static File localizarFicheiroExcel(JFrame janela)
	{
		File ficheiro = null;

		JFileChooser chooser = new JFileChooser();
		ExampleFileFilter filter = new ExampleFileFilter();
    filter.addExtension("xls");
    chooser.setFileFilter(filter);

    // The second argument becomes the approve button's label; cancelling or closing the dialog
    // leaves the method returning null.
    int resultado = chooser.showDialog(janela, "1. Seleccione o ficheiro excel");

    if (resultado == JFileChooser.APPROVE_OPTION)
    	ficheiro = chooser.getSelectedFile();
    
    return ficheiro;
	}
	
	public static void lerFicheiroExcel(File ficheiro)
	{
		if(ficheiro != null)
			try
			{
				Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));  
				Sheet sheet = workbook.getSheet(0); 

				for(int l = 0; l < sheet.getRows(); l++)
				{
					// The newline comes before each row, so the output opens with a blank line and
					// every cell, the last included, is followed by a space.
					System.out.println();
					for(int c = 0; c < sheet.getColumns(); c++)
					{
						Cell cell = sheet.getCell(c, l);
						System.out.print(cell.getContents() + " ");
					}
				}
				workbook.close();
			}
			catch(IOException ioexc)
			{
				ioexc.printStackTrace();
			}
			catch(BiffException biffexc)
			{
				biffexc.printStackTrace();
			}
	}
	
	public static void converterFicheiroExcelParaPS2(JFrame janela)
	{
		lerFicheiroExcel(localizarFicheiroExcel(janela));
	}
}
