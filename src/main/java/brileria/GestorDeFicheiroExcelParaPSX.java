/*
 * Reads payment rows from the first sheet of an .xls workbook through the jxl library and checks
 * them before use. Row 0 is a header. Data rows hold the beneficiary in column 0, the IBAN in
 * column 1 and the amount in column 2. Column 3 is stored as the transfer reference and is also
 * checked as a one-letter code. Every method is static and opens, reads and closes the workbook on
 * its own, so no state is kept between calls. The validar methods return one flag for the whole
 * sheet, the calcular methods count failing rows, and the retornar methods use those counts to
 * size arrays of failing row numbers.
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

public class GestorDeFicheiroExcelParaPSX {

    /**
     * Shows a modal file chooser over janela with a filter for the xls extension, using the string
     * as the approve button text. Returns the chosen file, or null when the dialog is cancelled or
     * closed. Only some methods below test for a null file, so a null result must not reach the
     * validar, calcular or retornar methods that read it directly.
     */
    public static File localizarFicheiroExcel(JInternalFrame janela) {
        File ficheiro = null;
        JFileChooser chooser = new JFileChooser();
        ExampleFileFilter filter = new ExampleFileFilter();
        filter.addExtension("xls");
        chooser.setFileFilter(filter);
        int resultado = chooser.showDialog(janela, "Seleccione o ficheiro Excel");
        if (resultado == JFileChooser.APPROVE_OPTION) {
            ficheiro = chooser.getSelectedFile();
        }
        return ficheiro;
    }

    /**
     * Builds one record per data row from the four columns in order. Returns null for a null file,
     * or when opening or reading fails after the stack trace is printed, so callers must tell null
     * apart from an empty array.
     */
    public static RegistoFicheiroExcelParaPSX[] retornarRegistosFicheiroExcel(File ficheiro) {
        RegistoFicheiroExcelParaPSX registosFicheiroExcel[] = null;
        if (ficheiro != null) {
            try {
                Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
                Sheet sheet = workbook.getSheet(0);
                // Row 0 is taken as the header, so the array holds one record per data row. For
                // example, 11 rows on the sheet give 10 records, with sheet row l stored at index
                // l - 1. A sheet with no rows gives an empty array.
                registosFicheiroExcel = new RegistoFicheiroExcelParaPSX[Math.max(sheet.getRows() - 1, 0)];
                // Starts at 1 to skip the header row, matching the array size computed above.
                for (int l = 1; l < sheet.getRows(); ++l) {
                    registosFicheiroExcel[l - 1] = new RegistoFicheiroExcelParaPSX();
                    registosFicheiroExcel[l - 1].setBeneficiario(sheet.getCell(0, l).getContents());
                    registosFicheiroExcel[l - 1].setIbanDestino(sheet.getCell(1, l).getContents());
                    registosFicheiroExcel[l - 1].setMontante(sheet.getCell(2, l).getContents());
                    registosFicheiroExcel[l - 1].setReferenciaTransferencia(sheet.getCell(3, l).getContents());
                }
                // Closes the workbook only after every cell has been copied as getContents() text,
                // since the records keep strings and not cells.
                workbook.close();
            } catch (IOException ioexc) {
                ioexc.printStackTrace();
            } catch (BiffException biffexc) {
                biffexc.printStackTrace();
            }
        }
        return registosFicheiroExcel;
    }

    /**
     * Reads a single row by its sheet index, which counts the header as row 0, so linha 0 yields
     * the header text as a record and linha 1 the first data row. Returns null when linha is not
     * below the row count (e.g. linha 10 on a 10-row sheet), for a null file, or when reading
     * fails.
     */
    public static RegistoFicheiroExcelParaPSX retornarRegistoFicheiroExcel(File ficheiro, int linha) {
        RegistoFicheiroExcelParaPSX registoFicheiroExcel = null;
        if (ficheiro != null) {
            try {
                Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
                Sheet sheet = workbook.getSheet(0);
                if (linha < sheet.getRows()) {
                    registoFicheiroExcel = new RegistoFicheiroExcelParaPSX();
                    registoFicheiroExcel.setBeneficiario(sheet.getCell(0, linha).getContents());
                    registoFicheiroExcel.setIbanDestino(sheet.getCell(1, linha).getContents());
                    registoFicheiroExcel.setMontante(sheet.getCell(2, linha).getContents());
                    registoFicheiroExcel.setReferenciaTransferencia(sheet.getCell(3, linha).getContents());
                }
                workbook.close();
            } catch (IOException ioexc) {
                ioexc.printStackTrace();
            } catch (BiffException biffexc) {
                biffexc.printStackTrace();
            }
        }
        return registoFicheiroExcel;
    }

    /**
     * Returns the raw row count of the first sheet, header included, so a header plus 10 data rows
     * gives 11. A null file or a read failure gives 0, the same as an empty sheet.
     */
    public static int getNumeroDeLinhas(File ficheiro) {
        int numeroDeLinhas = 0;
        if (ficheiro != null) {
            try {
                Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
                Sheet sheet = workbook.getSheet(0);
                numeroDeLinhas = sheet.getRows();
                workbook.close();
            } catch (IOException ioexc) {
                ioexc.printStackTrace();
            } catch (BiffException biffexc) {
                biffexc.printStackTrace();
            }
        }
        return numeroDeLinhas;
    }

    /**
     * Fails only when the sheet has fewer rows than linhas, header included. With linhas 2, a
     * sheet holding just the header gives false and one with a single data row gives true. A null
     * or unreadable file gives true.
     */
    public static boolean numeroMinimoDeLinhasValido(File ficheiro, int linhas) {
        boolean numeroMinimoDeLinhasValido = true;
        if (ficheiro != null) {
            try {
                Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
                Sheet sheet = workbook.getSheet(0);
                if (sheet.getRows() < linhas) {
                    numeroMinimoDeLinhasValido = false;
                }
                workbook.close();
            } catch (IOException ioexc) {
                ioexc.printStackTrace();
            } catch (BiffException biffexc) {
                biffexc.printStackTrace();
            }
        }
        return numeroMinimoDeLinhasValido;
    }

    /**
     * Same rule for columns: false only when getColumns() is below colunas, e.g. 3 columns against
     * colunas 4. A null or unreadable file gives true, so this check does not reject it.
     */
    public static boolean numeroMinimoDeColunasValido(File ficheiro, int colunas) {
        boolean numeroMinimoDeColunasValido = true;
        if (ficheiro != null) {
            try {
                Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
                Sheet sheet = workbook.getSheet(0);
                if (sheet.getColumns() < colunas) {
                    numeroMinimoDeColunasValido = false;
                }
                workbook.close();
            } catch (IOException ioexc) {
                ioexc.printStackTrace();
            } catch (BiffException biffexc) {
                biffexc.printStackTrace();
            }
        }
        return numeroMinimoDeColunasValido;
    }

    /**
     * Inclusive upper bound on rows, header included. With linhas 101, a sheet of 101 rows passes
     * and one of 102 fails. A null or unreadable file gives true.
     */
    public static boolean numeroMaximoDeLinhasValido(File ficheiro, int linhas) {
        boolean numeroMaximoDeLinhasValido = true;
        if (ficheiro != null) {
            try {
                Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
                Sheet sheet = workbook.getSheet(0);
                if (sheet.getRows() > linhas) {
                    numeroMaximoDeLinhasValido = false;
                }
                workbook.close();
            } catch (IOException ioexc) {
                ioexc.printStackTrace();
            } catch (BiffException biffexc) {
                biffexc.printStackTrace();
            }
        }
        return numeroMaximoDeLinhasValido;
    }

    /**
     * Inclusive upper bound on columns. A sheet with 5 columns fails colunas 4 and passes colunas
     * 5. A null or unreadable file gives true.
     */
    public static boolean numeroMaximoDeColunasValido(File ficheiro, int colunas) {
        boolean numeroMaximoDeColunasValido = true;
        if (ficheiro != null) {
            try {
                Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
                Sheet sheet = workbook.getSheet(0);
                if (sheet.getColumns() > colunas) {
                    numeroMaximoDeColunasValido = false;
                }
                workbook.close();
            } catch (IOException ioexc) {
                ioexc.printStackTrace();
            } catch (BiffException biffexc) {
                biffexc.printStackTrace();
            }
        }
        return numeroMaximoDeColunasValido;
    }

    /**
     * ficheiro must not be null. Only columns 0 to 2 of the data rows are checked, so column 3 may
     * be empty here. All rows are scanned even after a failure is found, and the position of the
     * last empty cell is handed back in linhaComErro[0] and colunaComErro[0].
     */
    public static boolean validarPreenchimentoDeTodosCampos(File ficheiro, int[] linhaComErro, int[] colunaComErro) {
        boolean todosCamposPreenchidos = true;
        try {
            Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
            Sheet sheet = workbook.getSheet(0);
            int numeroLinhas = sheet.getRows();
            int numeroColunas = 3;
            for (int l = 1; l < numeroLinhas; ++l) {
                for (int c = 0; c < numeroColunas; ++c) {
                    if (Validacao.validarCampoPreenchido(sheet.getCell(c, l).getContents()) == false) {
                        // linhaComErro gets the 0-based sheet index, not the l + 1 row number the
                        // retornar methods report; e.g. an empty amount on the first data row
                        // gives 1 and column 2. Both arrays need at least one slot.
                        linhaComErro[0] = l;
                        colunaComErro[0] = c;
                        todosCamposPreenchidos = false;
                    }
                }
            }
            workbook.close();
        } catch (IOException ioexc) {
            ioexc.printStackTrace();
        } catch (BiffException biffexc) {
            biffexc.printStackTrace();
        }
        // On a read failure the result stays true and the two arrays are left as the caller passed
        // them.
        return todosCamposPreenchidos;
    }

    /**
     * Gives one flag over column 1 of every data row. Unlike validarIBANAngolanoEmTodosRegistos,
     * it applies Validacao.validarIBAN alone, with no length or prefix rule. A read failure
     * returns true.
     */
    public static boolean validarCampoIBANDeTodosRegistos(File ficheiro) {
        boolean ibansValidos = true;
        try {
            Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
            Sheet sheet = workbook.getSheet(0);
            int numeroLinhas = sheet.getRows();
            for (int l = 1; l < numeroLinhas; ++l) {
                if (Validacao.validarIBAN(sheet.getCell(1, l).getContents()) == false) {
                    ibansValidos = false;
                }
            }
            workbook.close();
        } catch (IOException ioexc) {
            ioexc.printStackTrace();
        } catch (BiffException biffexc) {
            biffexc.printStackTrace();
        }
        return ibansValidos;
    }

    /**
     * A row passes only if its IBAN text is 25 characters long, is accepted by
     * Validacao.validarIBAN and starts with "AO06"; any failing row makes the result false.
     */
    public static boolean validarIBANAngolanoEmTodosRegistos(File ficheiro) {
        boolean ibansAngolanos = true;
        try {
            Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
            Sheet sheet = workbook.getSheet(0);
            int numeroLinhas = sheet.getRows();
            for (int l = 1; l < numeroLinhas; ++l) {
                // The length test comes first so that substring(0, 4) further down only runs on a
                // 25-character string and cannot go out of range.
                if (sheet.getCell(1, l).getContents().length() != 25) {
                    ibansAngolanos = false;
                } else if (Validacao.validarIBAN(sheet.getCell(1, l).getContents()) == false) {
                    ibansAngolanos = false;
                } else if (!sheet.getCell(1, l).getContents().substring(0, 4).equals("AO06")) {
                    ibansAngolanos = false;
                }
            }
            workbook.close();
        } catch (IOException ioexc) {
            ioexc.printStackTrace();
        } catch (BiffException biffexc) {
            biffexc.printStackTrace();
        }
        return ibansAngolanos;
    }

    /**
     * Checks column 2 with validarCampoNumerico and the arguments "", "," and "".
     * validarMontantesDoFicheiroExcel passes "." as the first argument and adds a 13-character
     * limit, so the two methods can give different results for the same cell.
     */
    public static boolean validarCamposNumericosDoFicheiroExcel(File ficheiro) {
        boolean camposNumericosValidos = true;
        try {
            Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
            Sheet sheet = workbook.getSheet(0);
            int numeroLinhas = sheet.getRows();
            sheet.getColumns();
            for (int l = 1; l < numeroLinhas; ++l) {
                if (Validacao.validarCampoNumerico(sheet.getCell(2, l).getContents(), "", ",", "") == false) {
                    camposNumericosValidos = false;
                }
            }
            workbook.close();
        } catch (IOException ioexc) {
            ioexc.printStackTrace();
        } catch (BiffException biffexc) {
            biffexc.printStackTrace();
        }
        return camposNumericosValidos;
    }

    /**
     * A row fails when its amount text is longer than 13 characters, e.g. "12345678901234" with
     * 14, or when validarCampoNumerico rejects it with "." as the first argument. The length is
     * measured on getContents(), the text jxl gives for the cell.
     */
    public static boolean validarMontantesDoFicheiroExcel(File ficheiro) {
        boolean montantesValidos = true;
        try {
            Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
            Sheet sheet = workbook.getSheet(0);
            int numeroLinhas = sheet.getRows();
            for (int l = 1; l < numeroLinhas; ++l) {
                if (sheet.getCell(2, l).getContents().length() > 13) {
                    montantesValidos = false;
                } else if (Validacao.validarCampoNumerico(sheet.getCell(2, l).getContents(), ".", ",", "") == false) {
                    montantesValidos = false;
                }
            }
            workbook.close();
        } catch (IOException ioexc) {
            ioexc.printStackTrace();
        } catch (BiffException biffexc) {
            biffexc.printStackTrace();
        }
        return montantesValidos;
    }

    /**
     * Column 3 must hold exactly one character equal to "S" or "P". The comparison is
     * case-sensitive, so "s" fails.
     */
    public static boolean validarCodigosMotivoDoFicheiroExcel(File ficheiro) {
        boolean codigosMotivoValidos = true;
        String[] codigosMotivos = new String[2];
        codigosMotivos[0] = "S";
        codigosMotivos[1] = "P";
        try {
            Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
            Sheet sheet = workbook.getSheet(0);
            int numeroLinhas = sheet.getRows();
            for (int l = 1; l < numeroLinhas; ++l) {
                // The length test rejects empty cells and longer strings such as "SP" before the
                // list lookup is reached.
                if (sheet.getCell(3, l).getContents().length() != 1) {
                    codigosMotivoValidos = false;
                } else {
                    boolean codigoMotivoValido = false;
                    // Scans the whole list without stopping at a match. Adding a code means
                    // enlarging this array and the matching lists in the calcular and retornar
                    // methods for codes.
                    for (int e = 0; e < codigosMotivos.length; ++e) {
                        if (sheet.getCell(3, l).getContents().equals(codigosMotivos[e])) {
                            codigoMotivoValido = true;
                        }
                    }
                    if (codigoMotivoValido == false) {
                        codigosMotivoValidos = false;
                    }
                }
            }
            workbook.close();
        } catch (IOException ioexc) {
            ioexc.printStackTrace();
        } catch (BiffException biffexc) {
            biffexc.printStackTrace();
        }
        return codigosMotivoValidos;
    }

    /**
     * Counts rows that fail the same test as validarCampoIBANDeTodosRegistos.
     * retornarNumerosDasLinhasComIBANInvalido sizes its array with this count, so both tests must
     * stay identical for that array to match the rows it fills.
     */
    public static int calcularTotalDeRegistosComIBANInvalido(File ficheiro) {
        int totalRegistosComIBANInvalido = 0;
        try {
            Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
            Sheet sheet = workbook.getSheet(0);
            int numeroLinhas = sheet.getRows();
            for (int l = 1; l < numeroLinhas; ++l) {
                if (Validacao.validarIBAN(sheet.getCell(1, l).getContents()) == false) {
                    ++totalRegistosComIBANInvalido;
                }
            }
            workbook.close();
        } catch (IOException ioexc) {
            ioexc.printStackTrace();
        } catch (BiffException biffexc) {
            biffexc.printStackTrace();
        }
        return totalRegistosComIBANInvalido;
    }

    /**
     * Counts rows that fail any of the three checks in validarIBANAngolanoEmTodosRegistos. The
     * else-if chain counts each row at most once, e.g. a 20-character value counts once for its
     * length even if validarIBAN would also reject it. The local variable totals every failing
     * reason, not only invalid IBANs.
     */
    public static int calcularTotalDeRegistosComIBANEstrangeiro(File ficheiro) {
        int totalRegistosComIBANInvalido = 0;
        try {
            Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
            Sheet sheet = workbook.getSheet(0);
            int numeroLinhas = sheet.getRows();
            for (int l = 1; l < numeroLinhas; ++l) {
                if (sheet.getCell(1, l).getContents().length() != 25) {
                    ++totalRegistosComIBANInvalido;
                } else if (Validacao.validarIBAN(sheet.getCell(1, l).getContents()) == false) {
                    ++totalRegistosComIBANInvalido;
                } else if (!sheet.getCell(1, l).getContents().substring(0, 4).equals("AO06")) {
                    ++totalRegistosComIBANInvalido;
                }
            }
            workbook.close();
        } catch (IOException ioexc) {
            ioexc.printStackTrace();
        } catch (BiffException biffexc) {
            biffexc.printStackTrace();
        }
        return totalRegistosComIBANInvalido;
    }

    /**
     * Counts rows whose amount is over 13 characters or fails validarCampoNumerico with "" as the
     * first argument. These are the same arguments that
     * retornarNumerosDasLinhasComMontanteInvalido uses, and that method depends on this count
     * matching its own test.
     */
    public static int calcularTotalDeRegistosComMontanteInvalido(File ficheiro) {
        int totalRegistosComMontanteInvalido = 0;
        try {
            Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
            Sheet sheet = workbook.getSheet(0);
            int numeroLinhas = sheet.getRows();
            for (int l = 1; l < numeroLinhas; ++l) {
                if (sheet.getCell(2, l).getContents().length() > 13) {
                    ++totalRegistosComMontanteInvalido;
                } else if (Validacao.validarCampoNumerico(sheet.getCell(2, l).getContents(), "", ",", "") == false) {
                    ++totalRegistosComMontanteInvalido;
                }
            }
            workbook.close();
        } catch (IOException ioexc) {
            ioexc.printStackTrace();
        } catch (BiffException biffexc) {
            biffexc.printStackTrace();
        }
        return totalRegistosComMontanteInvalido;
    }

    /**
     * Counts rows whose column 3 is not exactly "S" or "P", using the same two-step test as
     * validarCodigosMotivoDoFicheiroExcel and counting each row once.
     */
    public static int calcularTotalDeRegistosComCodigoMotivoInvalido(File ficheiro) {
        int totalRegistosComCodigoMotivoInvalido = 0;
        String codigosMotivos[] = new String[2];
        codigosMotivos[0] = "S";
        codigosMotivos[1] = "P";
        try {
            Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
            Sheet sheet = workbook.getSheet(0);
            int numeroLinhas = sheet.getRows();
            for (int l = 1; l < numeroLinhas; ++l) {
                if (sheet.getCell(3, l).getContents().length() != 1) {
                    ++totalRegistosComCodigoMotivoInvalido;
                } else {
                    boolean codigoMotivoValido = false;
                    for (int e = 0; e < codigosMotivos.length; ++e) {
                        if (sheet.getCell(3, l).getContents().equals(codigosMotivos[e])) {
                            codigoMotivoValido = true;
                        }
                    }
                    if (codigoMotivoValido == false) {
                        ++totalRegistosComCodigoMotivoInvalido;
                    }
                }
            }
            workbook.close();
        } catch (IOException ioexc) {
            ioexc.printStackTrace();
        } catch (BiffException biffexc) {
            biffexc.printStackTrace();
        }
        return totalRegistosComCodigoMotivoInvalido;
    }

    public static int[] retornarNumerosDasLinhasComIBANInvalido(File ficheiro) {
        // Works in two passes: the count call reads the file once to size the array, then the file
        // is opened again to fill it. With a zero count the second read is skipped and an empty
        // array is returned.
        int numerosDasLinhasComIBANInvalido[] = new int[calcularTotalDeRegistosComIBANInvalido(ficheiro)];
        if ((numerosDasLinhasComIBANInvalido != null) && (numerosDasLinhasComIBANInvalido.length > 0)) {
            int contador = 0;
            try {
                Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
                Sheet sheet = workbook.getSheet(0);
                int numeroLinhas = sheet.getRows();
                for (int l = 1; l < numeroLinhas; ++l) {
                    if (Validacao.validarIBAN(sheet.getCell(1, l).getContents()) == false) {
                        // Stores the 1-based row number, so sheet index 1, the first data row, is
                        // reported as 2.
                        numerosDasLinhasComIBANInvalido[contador] = l + 1;
                        ++contador;
                    }
                }
                workbook.close();
            } catch (IOException ioexc) {
                ioexc.printStackTrace();
            } catch (BiffException biffexc) {
                biffexc.printStackTrace();
            }
        }
        return numerosDasLinhasComIBANInvalido;
    }

    public static int[] retornarNumerosDasLinhasComIBANEstrangeiro(File ficheiro) {
        // Uses the same two passes with the three-step test. Each failing row is stored once, at
        // the first check it fails.
        int numerosDasLinhasComIBANEstrangeiro[] = new int[calcularTotalDeRegistosComIBANEstrangeiro(ficheiro)];
        if ((numerosDasLinhasComIBANEstrangeiro != null) && (numerosDasLinhasComIBANEstrangeiro.length > 0)) {
            int contador = 0;
            try {
                Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
                Sheet sheet = workbook.getSheet(0);
                int numeroLinhas = sheet.getRows();
                for (int l = 1; l < numeroLinhas; ++l) {
                    // The order of checks matches calcularTotalDeRegistosComIBANEstrangeiro, so
                    // contador ends exactly at the array length.
                    if (sheet.getCell(1, l).getContents().length() != 25) {
                        numerosDasLinhasComIBANEstrangeiro[contador] = l + 1;
                        ++contador;
                    } else if (Validacao.validarIBAN(sheet.getCell(1, l).getContents()) == false) {
                        numerosDasLinhasComIBANEstrangeiro[contador] = l + 1;
                        ++contador;
                    } else if (!sheet.getCell(1, l).getContents().substring(0, 4).equals("AO06")) {
                        numerosDasLinhasComIBANEstrangeiro[contador] = l + 1;
                        ++contador;
                    }
                }
                workbook.close();
            } catch (IOException ioexc) {
                ioexc.printStackTrace();
            } catch (BiffException biffexc) {
                biffexc.printStackTrace();
            }
        }
        return numerosDasLinhasComIBANEstrangeiro;
    }

    public static int[] retornarNumerosDasLinhasComMontanteInvalido(File ficheiro) {
        // The length and numeric checks here must match
        // calcularTotalDeRegistosComMontanteInvalido, since that count is the array length and
        // contador walks it one failing row at a time.
        int numerosDasLinhasComMontanteInvalido[] = new int[calcularTotalDeRegistosComMontanteInvalido(ficheiro)];
        if ((numerosDasLinhasComMontanteInvalido != null) && (numerosDasLinhasComMontanteInvalido.length > 0)) {
            int contador = 0;
            try {
                Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
                Sheet sheet = workbook.getSheet(0);
                int numeroLinhas = sheet.getRows();
                for (int l = 1; l < numeroLinhas; ++l) {
                    if (sheet.getCell(2, l).getContents().length() > 13) {
                        numerosDasLinhasComMontanteInvalido[contador] = l + 1;
                        ++contador;
                    } else if (Validacao.validarCampoNumerico(sheet.getCell(2, l).getContents(), "", ",", "") == false) {
                        numerosDasLinhasComMontanteInvalido[contador] = l + 1;
                        ++contador;
                    }
                }
                workbook.close();
            } catch (IOException ioexc) {
                ioexc.printStackTrace();
            } catch (BiffException biffexc) {
                biffexc.printStackTrace();
            }
        }
        return numerosDasLinhasComMontanteInvalido;
    }

    public static int[] retornarNumerosDasLinhasComCodigoMotivoInvalido(File ficheiro) {
        // Keeps its own copy of the "S" and "P" list. This list must agree with the one in
        // calcularTotalDeRegistosComCodigoMotivoInvalido, because that method's count sets the
        // array length.
        String codigosMotivos[] = new String[2];
        codigosMotivos[0] = "S";
        codigosMotivos[1] = "P";
        int numerosDasLinhasComCodigoMotivoInvalido[] = new int[calcularTotalDeRegistosComCodigoMotivoInvalido(ficheiro)];
        if ((numerosDasLinhasComCodigoMotivoInvalido != null) && (numerosDasLinhasComCodigoMotivoInvalido.length > 0)) {
            int contador = 0;
            try {
                Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
                Sheet sheet = workbook.getSheet(0);
                int numeroLinhas = sheet.getRows();
                for (int l = 1; l < numeroLinhas; ++l) {
                    if (sheet.getCell(3, l).getContents().length() != 1) {
                        numerosDasLinhasComCodigoMotivoInvalido[contador] = l + 1;
                        ++contador;
                    } else {
                        boolean codigoMotivoValido = false;
                        for (int e = 0; e < codigosMotivos.length; ++e) {
                            if (sheet.getCell(3, l).getContents().equals(codigosMotivos[e])) {
                                codigoMotivoValido = true;
                            }
                        }
                        if (codigoMotivoValido == false) {
                            // A single-character code other than "S" or "P", e.g. "X", is reported
                            // here by its 1-based row number.
                            numerosDasLinhasComCodigoMotivoInvalido[contador] = l + 1;
                            ++contador;
                        }
                    }
                }
                workbook.close();
            } catch (IOException ioexc) {
                ioexc.printStackTrace();
            } catch (BiffException biffexc) {
                biffexc.printStackTrace();
            }
        }
        return numerosDasLinhasComCodigoMotivoInvalido;
    }

    /**
     * Prints every row, header included, to standard output: a line break before each row, then
     * each cell's text followed by a space. A 2-row sheet prints a blank first line, then the
     * header line, then the data line with no final newline. Does nothing for a null file.
     */
    public static void imprimirFicheiroExcel(File ficheiro) {
        if (ficheiro != null) {
            try {
                Workbook workbook = Workbook.getWorkbook(new File(ficheiro.getPath()));
                Sheet sheet = workbook.getSheet(0);
                for (int l = 0; l < sheet.getRows(); ++l) {
                    System.out.println();
                    for (int c = 0; c < sheet.getColumns(); ++c) {
                        Cell cell = sheet.getCell(c, l);
                        System.out.print(cell.getContents() + " ");
                    }
                }
                workbook.close();
            } catch (IOException ioexc) {
                ioexc.printStackTrace();
            } catch (BiffException biffexc) {
                biffexc.printStackTrace();
            }
        }
    }
}
