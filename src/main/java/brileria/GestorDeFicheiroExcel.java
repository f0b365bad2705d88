/*
 * Reads the first worksheet of an .xls workbook through the jxl library to pick a file, to fetch
 * records and to check the sheet's layout and contents. Every method reopens the workbook from the
 * file's path, does one query and closes it, so no state is shared between calls. Each validator
 * can be called alone. Row 0 is treated as a header and records start at row 1. Columns 0 to 4
 * hold nome, numero de cliente, natureza, sequencia and valor. Read errors are printed and the
 * method's default result is returned; only the numeric check turns them into false.
 */
package brileria;

import brileria.util.ExampleFileFilter;
import brileria.util.Validacao;

import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class GestorDeFicheiroExcel
{	
	public static File localizarFicheiroExcel(JInternalFrame janela)
	{
		File ficheiro = null;

		JFileChooser chooser = new JFileChooser();
		ExampleFileFilter filter = new ExampleFileFilter();
    filter.addExtension("xls");
    chooser.setFileFilter(filter);

    // The second argument becomes the approve button's label; any result other than approval
    // returns null, and the other methods treat a null file as nothing to read.
    int resultado = chooser.showDialog(janela, "1. Seleccione o ficheiro excel");

    if (resultado == JFileChooser.APPROVE_OPTION)
    	ficheiro = chooser.getSelectedFile();
    
    return ficheiro;
	}
	
	/**
	 * Turns every row after the header into a record, copying cell text from columns 0 to 4. A
	 * null file or a read error returns null. A sheet with only a header returns an empty array.
	 */
	public static RegistoFicheiroExcel[] retornarRegistosFicheiroExcel(File ficheiro)
	{
		RegistoFicheiroExcel[] registosFicheiroExcel = null;

		if(ficheiro != null)
			try
			{
				Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));  
				Sheet sheet = workbook.getSheet(0); 
								
				// A sheet with only a header, or with no rows at all, gives an empty array.
				registosFicheiroExcel = new RegistoFicheiroExcel[Math.max(sheet.getRows() - 1, 0)];
				
				// Sheet row l fills array slot l-1. For example, a sheet with a header and three
				// records has 4 rows, and row 3 lands in slot 2.
				for(int l = 1; l < sheet.getRows(); l++)
				{
					registosFicheiroExcel[l-1] = new RegistoFicheiroExcel();
					registosFicheiroExcel[l-1].setNome(sheet.getCell(0, l).getContents());
					registosFicheiroExcel[l-1].setNumeroCliente(sheet.getCell(1, l).getContents());
					registosFicheiroExcel[l-1].setNatureza(sheet.getCell(2, l).getContents());
					registosFicheiroExcel[l-1].setSequencia(sheet.getCell(3, l).getContents());
					registosFicheiroExcel[l-1].setValor(sheet.getCell(4, l).getContents());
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
				
		return registosFicheiroExcel;
	}
	
	/**
	 * linha is a 0-based sheet row, so 0 returns the header itself as a record and 1 returns the
	 * first data row. A row at or beyond getRows, a null file or a read error all return null.
	 */
	public static RegistoFicheiroExcel retornarRegistoFicheiroExcel(File ficheiro, int linha)
	{
		RegistoFicheiroExcel registoFicheiroExcel = null;

		if(ficheiro != null)
			try
			{
				Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));  
				Sheet sheet = workbook.getSheet(0); 
								
				if(linha < sheet.getRows())
				{
					registoFicheiroExcel = new RegistoFicheiroExcel();
					registoFicheiroExcel.setNome(sheet.getCell(0,linha).getContents());
					registoFicheiroExcel.setNumeroCliente(sheet.getCell(1, linha).getContents());
					registoFicheiroExcel.setNatureza(sheet.getCell(2, linha).getContents());
					registoFicheiroExcel.setSequencia(sheet.getCell(3, linha).getContents());
					registoFicheiroExcel.setValor(sheet.getCell(4, linha).getContents());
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
				
		return registoFicheiroExcel;
	}

	/**
	 * The count includes the header row, so a sheet with a header and 5 records gives 6. A null
	 * file or a read error gives 0.
	 */
	public static int getNumeroDeLinhas(File ficheiro)
	{
		int numeroDeLinhas = 0;

		if(ficheiro != null)
			try
			{
				Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));  
				Sheet sheet = workbook.getSheet(0); 
								
				numeroDeLinhas = sheet.getRows();
				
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
				
		return numeroDeLinhas;
	}

	/**
	 * Starts true and only a readable sheet with fewer rows than linhas makes it false. For
	 * example, 10 rows with linhas = 12 gives false. A null file or a read error passes.
	 */
	public static boolean numeroMinimoDeLinhasValido(File ficheiro, int linhas)
	{
	  boolean numeroMinimoDeLinhasValido = true;

		if(ficheiro != null)
			try
			{
				Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));  
				Sheet sheet = workbook.getSheet(0); 				
								
				if(sheet.getRows() < linhas)
					numeroMinimoDeLinhasValido = false;
				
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
				
	  return numeroMinimoDeLinhasValido;
	}
	
	/**
	 * Same rule as the row minimum, but applied to getColumns: fewer columns than colunas gives
	 * false, and a null file or read error gives true.
	 */
	public static boolean numeroMinimoDeColunasValido(File ficheiro, int colunas)
	{
	  boolean numeroMinimoDeColunasValido = true;

		if(ficheiro != null)
			try
			{
				Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));  
				Sheet sheet = workbook.getSheet(0); 				
								
				if(sheet.getColumns() < colunas)
					numeroMinimoDeColunasValido = false;
				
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
				
	  return numeroMinimoDeColunasValido;
	}

	/**
	 * Fails only when the row count, header included, exceeds linhas. For example, 10 rows with
	 * linhas = 10 passes and 11 rows fails. A null file or read error returns true.
	 */
	public static boolean numeroMaximoDeLinhasValido(File ficheiro, int linhas)
	{
	  boolean numeroMaximoDeLinhasValido = true;

		if(ficheiro != null)
			try
			{
				Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));  
				Sheet sheet = workbook.getSheet(0); 				
								
				if(sheet.getRows() > linhas)
					numeroMaximoDeLinhasValido = false;
				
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
				
	  return numeroMaximoDeLinhasValido;
	}
	
	/**
	 * Same rule as the row maximum, applied to getColumns: more columns than colunas gives false.
	 */
	public static boolean numeroMaximoDeColunasValido(File ficheiro, int colunas)
	{
	  boolean numeroMaximoDeColunasValido = true;

		if(ficheiro != null)
			try
			{
				Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));  
				Sheet sheet = workbook.getSheet(0); 				
								
				if(sheet.getColumns() > colunas)
					numeroMaximoDeColunasValido = false;
				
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
				
	  return numeroMaximoDeColunasValido;
	}
	
	/*
	 * Todos os campos de todos os registos (a partir da segunda linha) têm de estar preenchidos
	 */
	public static boolean validarPreenchimentoDeTodosCampos(File ficheiro, int[] linhaComErro, int[] colunaComErro)
	{
		// Callers pass arrays of at least one element, since index 0 is written on failure. When
		// every cell is filled the arrays keep whatever the caller put in, so their contents mean
		// something only when false is returned.
		boolean todosCamposPreenchidos = true;
		
		try
		{
			Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
			Sheet sheet       = workbook.getSheet(0);
			
			int numeroLinhas  = sheet.getRows();
			int numeroColunas = sheet.getColumns();
			
			// Scans every cell without stopping early; each failure overwrites the position handed
			// back in linhaComErro[0] and colunaComErro[0], so the last empty cell found wins.
			for(int l = 1; l < numeroLinhas; l++)
				for(int c = 0; c < numeroColunas; c++)
						if(!Validacao.validarCampoPreenchido(sheet.getCell(c,l).getContents()))
						{
							linhaComErro[0] = l;
							colunaComErro[0] = c;
							
							todosCamposPreenchidos = false;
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
		
		return todosCamposPreenchidos;
	}

	public static boolean validarCamposNumericosDoFicheiroExcel(File ficheiro)
	{
		// Unlike the other validators, this one also returns false when the workbook cannot be
		// read.
		boolean camposNumericosValidos = true;
		
		try
		{
			Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
			Sheet sheet       = workbook.getSheet(0);
			
			int numeroLinhas  = sheet.getRows();
			int numeroColunas = sheet.getColumns();
			
			// Checks every record column from index 1 onward, so column 0, read as nome, is never
			// checked. One failing cell anywhere makes the whole result false.
			for(int l = 1; l < numeroLinhas; l++)
				for(int c = 1; c < numeroColunas; c++)
					if(!Validacao.validarCampoNumerico(sheet.getCell(c, l).getContents(),".",",",""))
					{
						camposNumericosValidos = false;
					}
			
			workbook.close();
		}
		catch(IOException ioexc)
		{
			ioexc.printStackTrace();
			camposNumericosValidos = false;
		}
		catch(BiffException biffexc)
		{
			biffexc.printStackTrace();
			camposNumericosValidos = false;
		}
		
		return camposNumericosValidos;
	}
	
	/**
	 * Fails if any record's column 1 text is longer than 9 characters. For example, "1234567890"
	 * fails, while an empty cell or "123456789" passes this check. A read error leaves the result
	 * true.
	 */
	public static boolean validarCampoNumeroDeClienteDeTodosRegistos(File ficheiro)
	{
		boolean numerosClienteValidos = true;

		try
		{
			Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
			Sheet sheet       = workbook.getSheet(0);
			
			int numeroLinhas  = sheet.getRows();
			
			for(int l = 1; l < numeroLinhas; l++)
				if(sheet.getCell(1, l).getContents().length() > 9)
					numerosClienteValidos = false;
			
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
		
		return numerosClienteValidos;
	}
	
	/**
	 * Each record's column 1 text goes to GestorDeFicheiroPS2.ndcValido, and a single rejected
	 * value makes the result false. A header-only sheet or a read error returns true.
	 */
	public static boolean validarCheckDigitsCampoNumeroDeClienteDeTodosRegistos(File ficheiro)
	{
		boolean checkDigitsNumerosClientesValidos = true;
		
		try
		{
			Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
			Sheet sheet       = workbook.getSheet(0);
			
			int numeroLinhas  = sheet.getRows();
			
			for(int l = 1; l < numeroLinhas; l++)
				if(!GestorDeFicheiroPS2.ndcValido(sheet.getCell(1, l).getContents()))
					checkDigitsNumerosClientesValidos = false;
			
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
		
		return checkDigitsNumerosClientesValidos;
	}

	/**
	 * Uses the same ndcValido test as the check-digit validator, but counts rejections instead of
	 * stopping at yes or no. A read error returns 0, so the caller below then gets an empty array.
	 */
	public static int calcularTotalDeRegistosComNdcInvalido(File ficheiro)
	{
		int totalRegistosComNDCInvalido = 0;
		
		try
		{
			Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
			Sheet sheet       = workbook.getSheet(0);
			
			int numeroLinhas  = sheet.getRows();
			
			for(int l = 1; l < numeroLinhas; l++)
				if(!GestorDeFicheiroPS2.ndcValido(sheet.getCell(1, l).getContents()))
					totalRegistosComNDCInvalido++;
			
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
		
		return totalRegistosComNDCInvalido;
	}
  
  public static int[] retornarNumerosDasLinhasComNdcInvalido(File ficheiro)
  {
  	// The workbook is read twice: first to count invalid rows so the array can be sized, then
  	// again to fill it in the same row order.
  	int[] numerosDasLinhasComNdcInvalido = new int[calcularTotalDeRegistosComNdcInvalido(ficheiro)];
  	
  	if(numerosDasLinhasComNdcInvalido != null && numerosDasLinhasComNdcInvalido.length > 0)
  	{
  		int contador = 0;
  		
  		try
  		{
  			Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
  			Sheet sheet       = workbook.getSheet(0);
  			
  			int numeroLinhas  = sheet.getRows();
  			
  			for(int l = 1; l < numeroLinhas; l++)
  				if(!GestorDeFicheiroPS2.ndcValido(sheet.getCell(1, l).getContents()))
  				{
  					// Stores 1-based spreadsheet row numbers for display, so sheet index 1, the
  					// first record, is reported as 2. For example, invalid records at indexes 1
  					// and 4 give the array {2, 5}.
  					numerosDasLinhasComNdcInvalido[contador] = l+1;
  					contador++;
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
		
		return numerosDasLinhasComNdcInvalido;		
  }
  
  /*
	 * Os únicos valores permitidos para a Natureza são 30, 31 e 32
   * Se o primeiro registo tiver natureza 30, todos os registos têm de ter natureza 30;
   * se tiver 31 ou 32, nenhum registo pode ter natureza 30.
   */
	public static boolean validarCampoNaturezaDeTodosRegistos(File ficheiro)
	{
		boolean naturezaRegistosValida = true;

		try
		{
			Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
			Sheet sheet       = workbook.getSheet(0);
			
			int numeroLinhas  = sheet.getRows();
			
			// A sheet with only a header keeps this empty string, and the loop below never runs,
			// so it returns true.
			String naturezaDoPrimeiroRegisto = "";
			
			if(numeroLinhas > 1)
				naturezaDoPrimeiroRegisto = sheet.getCell(2, 1).getContents();				
				
			// All four rules are checked on every row and any one of them can make the result
			// false. For example, with a first natureza of "31", a later "30" fails the second
			// rule, and "300" fails both the length rule and the allowed-value rule.
			for(int l = 1; l < numeroLinhas; l++)
			{
				if(naturezaDoPrimeiroRegisto.equals("30") && !sheet.getCell(2, l).getContents().equals("30"))
				  naturezaRegistosValida = false;

				if((naturezaDoPrimeiroRegisto.equals("31") || naturezaDoPrimeiroRegisto.equals("32")) && sheet.getCell(2, l).getContents().equals("30"))
				  naturezaRegistosValida = false;
				
				if(sheet.getCell(2, l).getContents().length() > 2)
					naturezaRegistosValida = false;
				
				if(!sheet.getCell(2, l).getContents().equals("30") && !sheet.getCell(2, l).getContents().equals("31") && !sheet.getCell(2, l).getContents().equals("32"))
					naturezaRegistosValida = false;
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
		
		return naturezaRegistosValida;
	}
	
	/*
	 * Os únicos valores permitidos para a Sequência são 1 e 2
	 * Permite apenas 1 valor de caracter em todos os regitos
	 */
	public static boolean validarCampoSequenciaDeTodosRegistos(File ficheiro)
	{
		// Each record's column 3 text must be exactly "1" or "2"; values such as "12", "0" or an
		// empty cell make the result false. A header-only sheet or a read error returns true.
		boolean sequenciaRegistosValida = true;
		
		try
		{
			Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
			Sheet sheet       = workbook.getSheet(0);
			
			int numeroLinhas  = sheet.getRows();
			
			for(int l = 1; l < numeroLinhas ; l++)
			{
				if(sheet.getCell(3, l).getContents().length() > 1)
				  sequenciaRegistosValida = false;
				  
				if(!sheet.getCell(3, l).getContents().equals("1") && !sheet.getCell(3, l).getContents().equals("2"))
					sequenciaRegistosValida = false;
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
		
		return sequenciaRegistosValida;
	}

	/**
	 * Prints the whole first sheet, header included. Each row starts on a new line and every cell
	 * is followed by a space, so the output opens with a blank line.
	 */
	public static void imprimirFicheiroExcel(File ficheiro)
	{
		if(ficheiro != null)
			try
			{
				Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));  
				Sheet sheet       = workbook.getSheet(0); 

				for(int l = 0; l < sheet.getRows(); l++)
				{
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
}
