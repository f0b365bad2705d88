/*
 * Builds the text of a PSX payment file from the rows of an Excel sheet and saves it through a
 * Swing save dialog. It also checks those rows and reads a company name from a serialized config
 * file. criarTextoFicheiroPSX calls the header, detail and total builders in that order and joins
 * their results with newlines; the detail and total builders each read the Excel file again
 * through GestorDeFicheiroExcelParaPSX. The three builders each pick an operation code from the
 * same tipoFicheiro string, and the amount helpers turn decimal text into whole cents for the
 * amount fields. The beneficiary, IBAN and amount checks feed both the per-row validation and the
 * error summaries, and every method is static, so no state is kept between calls.
 */
package brileria;

import brileria.util.ExampleFileFilter;
import brileria.util.Utilidades;
import brileria.util.Validacao;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

public class GestorDeFicheiroPSX {
    
    String ficheiroPSX;
    /**
     * Minimum length for text passed to adicionarEspacosAoRegisto; shorter text is padded with
     * trailing spaces and longer text is returned as it is.
     */
    public static final int TAMANHODEREGISTODEFICHEIROPSX = 80;
    
    /**
     * Every method is static, so callers never need an instance.
     */
    public GestorDeFicheiroPSX() {
    }
    
    /**
     * Returns the header, each non-null detail record and the total record, with "\n" after each
     * one except the total, so the text has no trailing newline. Exceptions from reading the Excel
     * file or parsing amounts are not caught here and reach the caller. The Excel file is read
     * twice, once by each builder that takes it, so its content must not change between the two
     * reads.
     */
    public static String criarTextoFicheiroPSX(String contaADebitar, String tipoFicheiro, String referenciaFicheiro, String dataProcessamento, String moedaAMovimentar, File ficheiroExcel) {
        
        String textoFicheiroPSX = "";
        
        // Montar cabeçalho do ficheiro PSX (Primeira linha do ficheiro)
        String cabecalhoPSX = montarCabecalhoDoFicheiroPSX(contaADebitar, tipoFicheiro, moedaAMovimentar, referenciaFicheiro, dataProcessamento);
        
        // Montar registos do ficheiro Excel
        String[] registosPSX = montarRegistosDoFicheiroPSX(tipoFicheiro, ficheiroExcel, moedaAMovimentar);
        
        // Montar registo de total do ficheiro
        String registoTotalPSX = montarRegistoDeTotalPSX(tipoFicheiro, ficheiroExcel);
        
        // Adicionar cabeçalho PSX
        textoFicheiroPSX = cabecalhoPSX + "\n";
        
        for(int r = 0; r < registosPSX.length; r++) {
            if(registosPSX[r] != null)
                textoFicheiroPSX = textoFicheiroPSX + registosPSX[r] + "\n";
        }
        
        // Adicionar registo de totais
        textoFicheiroPSX = textoFicheiroPSX + registoTotalPSX;
        
        return textoFicheiroPSX;
        
    }
    
    public static String montarCabecalhoDoFicheiroPSX(String contaADebitar, String tipoFicheiro, String moedaAMovimentar, String referenciaFicheiro, String dataProcessamento) {
        
        // Only the reference is cut (to its first 20 characters); the account, currency and date
        // are copied as given, so their lengths decide where each later field starts.
        if(referenciaFicheiro.length() > 20) {
            referenciaFicheiro = referenciaFicheiro.substring(0, 20);
        }
        
        // Any tipoFicheiro not listed keeps "08". The detail records default to "12", and the
        // detail and total records must give each listed type the same code as here, so the three
        // lists must be kept in step by hand.
        String tipoOperacao = "08";
        // Comparisons are exact and case-sensitive, so "salários" or "Salarios" falls through to
        // the default.
        if(tipoFicheiro.equals("Salários"))
            tipoOperacao = "08";
        else if(tipoFicheiro.equals("Fornecedores"))
            tipoOperacao = "09";
        else if(tipoFicheiro.equals("Outros Pagamentos"))
            tipoOperacao = "12";
        else if(tipoFicheiro.equals("Renda de casa") || tipoFicheiro.equals("Rendas"))
            tipoOperacao = "07";
        else if(tipoFicheiro.equals("Cobranças"))
            tipoOperacao = "55";
        else if(tipoFicheiro.equals("Operações cambiais"))
            tipoOperacao = "26";
        
        // The fixed prefix is 9 characters ("PS21", code, "00", "0"); with, for example, a
        // 21-character account, 3-character currency, 8-character date and 20-character reference
        // the text is 61 characters, and the next step pads it with 19 spaces to 80.
        String cabecalho =  "PS21" +                // Identificador
                            tipoOperacao +          // Tipo de operação
                            "00" +                  // Identificador do ficheiro
                            "0" +                   // Natureza NIB Cliente
                            contaADebitar +         // NIB
                            moedaAMovimentar +      // Moeda
                            dataProcessamento +     // Data de processamento
                            referenciaFicheiro;     // Referência do ficheiro
        
        cabecalho = adicionarEspacosAoRegisto(cabecalho);
                         
        return cabecalho;
        
    }
    
    
    /**
     * Returns one record per Excel row, in row order. No row is validated here: an IBAN shorter
     * than 21 characters, or NIB digits that are not numeric, make it throw, so callers must run
     * registoExcelValido or the error summary first.
     */
    public static String[] montarRegistosDoFicheiroPSX(String tipoFicheiro, File ficheiroExcel, String moeda) {
        
        // Chamar a função que retorna o array com os registos do ficheiro Excel
        RegistoFicheiroExcelParaPSX[] registosFicheiroExcel = GestorDeFicheiroExcelParaPSX.retornarRegistosFicheiroExcel(ficheiroExcel);
        
        String[] registosPSX = new String[registosFicheiroExcel.length]; 
        String registo = "";
        String categoria = "SALA";
        String motivo = "SALA";
        // Defaults for any tipoFicheiro not matched below. Among the matched types only "Salários"
        // keeps the SALA category and reason; all the others use CASH.
        String tipoOperacao = "12";
        
        // VARIÁVEIS DO REGISTO DETALHE PS22 -----------------------------------
        if(tipoFicheiro.equals("Rendas") || tipoFicheiro.equals("Renda de casa")) {
            tipoOperacao = "07";
            categoria = "CASH";
            motivo = "CASH";
        }
        else if(tipoFicheiro.equals("Salários")) {
            tipoOperacao = "08";
            categoria = "SALA";
            motivo = "SALA";
        }
        else if(tipoFicheiro.equals("Fornecedores")) {
            tipoOperacao = "09";
            categoria = "CASH";
            motivo = "CASH";
        }
        else if(tipoFicheiro.equals("Outros Pagamentos")) {
            tipoOperacao = "12";
            categoria = "CASH";
            motivo = "CASH";
        }
        else if(tipoFicheiro.equals("Cobranças")) {
            tipoOperacao = "55";
            categoria = "CASH";
            motivo = "CASH";
        }
        // ---------------------------------------------------------------------
        for(int r = 0; r < registosPSX.length; r++) {
        
            String ibanDestinatario = registosFicheiroExcel[r].getIbanDestino();
            // For a 25-character IBAN that passes ibanValido, taking the last 21 characters drops
            // the "AO06" prefix and keeps the rest as the NIB.
            String nibDestinatario = ibanDestinatario.substring(ibanDestinatario.length() - 21, ibanDestinatario.length());
            String tipoTransferencia = "1"; // Transferência normal por omissão

            // An amount containing a comma or dot is taken to end in a separator and two decimals,
            // so the last three characters are cut to get the whole part. For example,
            // "6000000,00" gives 6000000, which is above 5000000, so the type is "2", while
            // "5000000,00" stays "1". If parsing fails, for example on text that still has
            // thousands separators, the type stays "1".
            if((registosFicheiroExcel[r].getMontante().split(",").length > 1) || (registosFicheiroExcel[r].getMontante().split("\\.").length > 1)) {
                String montanteInteiro = registosFicheiroExcel[r].getMontante().substring(0, registosFicheiroExcel[r].getMontante().length() - 3);
                try {
                    if(Long.parseLong(montanteInteiro) <= 5000000)
                        tipoTransferencia = "1"; // Transferência normal
                    else
                        tipoTransferencia = "2"; // Transferência de grandes valores
                } catch (Exception e) {}
            }
            else {
                // Without a separator the whole text is read as the integer amount; a parse
                // failure again leaves the type at "1".
                try {
                    if(Long.parseLong(registosFicheiroExcel[r].getMontante()) <= 5000000)
                        tipoTransferencia = "1"; // Transferência normal
                    else
                        tipoTransferencia = "2"; // Transferência de grandes valores
                } catch (Exception e) {}
            }
            
            String importancia = registosFicheiroExcel[r].getMontante();
            // The amount becomes cents text and is then zero-filled to 13 digits: a value that is
            // "1234,5" after thousands removal becomes "123450" and then "0000000123450". A value
            // already longer than 13 digits is not cut, which shifts every later field in the
            // record.
            importancia = eliminarSeparadorDeCasasDecimais(importancia); // Removendo o separador decimal da importância
            importancia = adicionarZerosAEsquerda(importancia, 13);
            String texto_beneficiario = "";
            // Beneficiary is padded or cut to exactly 40 characters. An empty name becomes 40
            // spaces.
            if(registosFicheiroExcel[r].getBeneficiario().length() == 0) {
                texto_beneficiario = Utilidades.adicionarEspacosEmBranco("", 40);
            }
            else if(registosFicheiroExcel[r].getBeneficiario().length() > 40) {
                texto_beneficiario = registosFicheiroExcel[r].getBeneficiario().substring(0, 40);
            }
            else if(registosFicheiroExcel[r].getBeneficiario().length() <= 40) {
                texto_beneficiario = registosFicheiroExcel[r].getBeneficiario() + 
                Utilidades.adicionarEspacosEmBranco(registosFicheiroExcel[r].getBeneficiario(), 40);
            }
            
            String texto_referencia_ordenante = "FICHEIRO P/ OIC" + Utilidades.adicionarEspacosEmBranco("FICHEIRO P/ OIC", 20); // Referência do Ordenante
            String texto_morada_beneficiario = "Angola" + Utilidades.adicionarEspacosEmBranco("Angola", 80); // Morada do beneficiário composta apenas pelo país
            String texto_data_valor = Utilidades.adicionarEspacosEmBranco("", 8); // Data valor preenchida com espaços
            // The first four NIB digits are parsed as an int for the BIC lookup, so non-digit text
            // throws NumberFormatException here. The suffix added below depends only on the moeda
            // argument, not on the row.
            String texto_codigo_bic = Utilidades.retornarCodigoBIC(Integer.parseInt(nibDestinatario.substring(0, 4)));
            if(moeda.equals("AKZ")) {
                // Para AKZ, completar o código BIC com 3 espaços
                texto_codigo_bic = texto_codigo_bic + "   ";
            }
            else {
                // Para as outras moedas, completar o código BIC com "XXX"
                texto_codigo_bic = texto_codigo_bic + "XXX";
            }
            
            // Fields are placed by position, so their order must not change. The beneficiary
            // reference from the Excel row is inserted without padding or cutting, so its length
            // moves every field after it.
            registo =   "PS22" +                                // Identificador do registo
                        tipoOperacao +                          // Tipo de Operação
                        "00" +                                  // (2)n Campo fixo a zeros ( "00" )
                        "0" +                                   // (1)n Natureza do NIB do beneficiário ( "0" )
                        nibDestinatario +                       // (21)n NIB do beneficiário
                        importancia +                           // (13)n Importância a creditar (sem separador decimal)
                        texto_referencia_ordenante +            // (20)a Referência do ordenante
                        registosFicheiroExcel[r].getReferenciaTransferencia() +    // Referência do beneficiário
                        "  " +                                  // (2)a Área Não utilizada ("  ")
                        tipoTransferencia +                     // (1)n Tipo de Transferência
                        texto_beneficiario +                    // (40)a Nome do beneficiário
                        texto_morada_beneficiario +             // (80)a Morada do beneficiário
                        texto_codigo_bic +                      // Código BIC do Banco do beneficiário
                        ibanDestinatario +                      // Código IBAN do beneficiário
                        Utilidades.adicionarEspacosEmBranco(ibanDestinatario, 34) + // Completar o IBAN com espaços até 34 caracteres
                        categoria +                             // (4)a Categoria
                        motivo +                                // (4)a Motivo
                        "SHA" +                                 // (3)a Códigos de Custos SHA
                        "NOR" +                                 // (3)a Canal
                        texto_data_valor +                      // (8) Data Valor (em branco)
                        preencher132Espacos();                  // Preencher o fim do registo com 132 espaços
                            
            // The 132 trailing spaces alone exceed 80 characters, so this padding never changes a
            // detail record.
            registo = adicionarEspacosAoRegisto(registo);
            registosPSX[r] = registo;
            
        }
        
        return registosPSX;
        
    }
    
    /**
     * Reads the Excel rows again and builds the PS29 totals record. An amount that is still not a
     * plain number after removerSeparadorDeCasasDecimais makes Long.parseLong throw
     * NumberFormatException, which is not caught here.
     */
    public static String montarRegistoDeTotalPSX(String tipoFicheiro, File ficheiroExcel) {
        
        // Chamar a função que retorna o array com os registos do ficheiro Excel
        RegistoFicheiroExcelParaPSX[] registosFicheiroExcel = GestorDeFicheiroExcelParaPSX.retornarRegistosFicheiroExcel(ficheiroExcel);
        
        String registoTotalPSX = "";
        // The default matches the detail records and the list matches montarCabecalhoDoFicheiroPSX,
        // so "Cobranças" and "Rendas" carry the same code in all three records.
        String tipoOperacao = "12";
        
        // VARIÁVEIS DO REGISTO TOTAL POR TIPO DE OPERAÇÃO ---------------------
        if(tipoFicheiro.equals("Salários"))
            tipoOperacao = "08";
        else if(tipoFicheiro.equals("Fornecedores"))
            tipoOperacao = "09";
        else if(tipoFicheiro.equals("Outros Pagamentos"))
            tipoOperacao = "12";
        else if(tipoFicheiro.equals("Renda de casa") || tipoFicheiro.equals("Rendas"))
            tipoOperacao = "07";
        else if(tipoFicheiro.equals("Cobranças"))
            tipoOperacao = "55";
        else if(tipoFicheiro.equals("Operações cambiais"))
            tipoOperacao = "26";
        // ---------------------------------------------------------------------
        
        long importanciaTotal = 0;
        // Every row is counted, so this always ends equal to the number of Excel rows, including
        // rows with invalid data.
        int quantidadeRegistos = 0;
        
        // SOMAR CADA IMPORTÂNCIA PARA O TOTAL
        for(int r = 0; r < registosFicheiroExcel.length; r++) {
            // Each amount is turned into whole cents before summing. For example, "100,00" gives
            // 10000 and "50,5" gives 5050, for a total of 15050.
            long importancia = Long.parseLong(removerSeparadorDeCasasDecimais(registosFicheiroExcel[r].getMontante()));
            importanciaTotal = importanciaTotal + importancia;
            quantidadeRegistos++;
        }
        
        String importanciaTotalString = String.valueOf(importanciaTotal);
        String quantidadeRegistosDetalhe = adicionarZerosAEsquerda(String.valueOf(quantidadeRegistos), 14);
        String importanciaTotalComZeros = adicionarZerosAEsquerda(importanciaTotalString, 13);
        String importanciaTotalComEspacos = adicionarEspacosAEsquerda(importanciaTotalString, 38);
        
        // The count always fits in 14 digits and the space-filled total in 38, so the record is
        // exactly 80 characters (4+2+2+1+6+14+13+38) whenever the total fits in 13 digits, and it
        // needs no padding. For two rows totalling 15050 it ends in "00000000000002",
        // "0000000015050", then 33 spaces followed by "15050".
        registoTotalPSX =   "PS29" +                                // Identificador do registo
                            tipoOperacao +                          // Tipo de operação
                            "00" +                                  // (2)n Campo fixo a zeros ( "00" )
                            "0" +                                   // (1)n Natureza do NIB do cliente ( "0" )
                            "000000" +                              // (6)n Sequência do registo de totais ( "000000" )
                            quantidadeRegistosDetalhe +             // (14)n Número de registos de detalhe
                            importanciaTotalComZeros +              // (13)n Soma dos valores dos registos detalhe
                            importanciaTotalComEspacos;             // (38) Soma dos valores, preenchida com espaços à esquerda
                        
        return registoTotalPSX;
        
    }
    
    /**
     * Pads only at the end and never cuts: a 61-character header gets 19 spaces, and an
     * 85-character text comes back unchanged.
     */
    public static String adicionarEspacosAoRegisto(String registoIncompleto) {
        
        String registoCompleto = registoIncompleto;
        
        if(registoIncompleto.length() < TAMANHODEREGISTODEFICHEIROPSX) {
            int espacosEmFalta = TAMANHODEREGISTODEFICHEIROPSX - registoIncompleto.length();
            for(int e = 0; e < espacosEmFalta; e++) {
                registoCompleto = registoCompleto + " ";
            }
        }
        
        return registoCompleto;
        
    }
    
    /**
     * Zero-fills on the left up to the required width and never cuts: ("42", 5) gives "00042" and
     * ("123456", 3) gives "123456". A minus sign is not treated specially, so ("-5", 4) gives
     * "00-5".
     */
    public static String adicionarZerosAEsquerda(String campo, int numeroExigidoDeCaracteres) {
        
        String zerosAEsquerda = "";
        
        if(campo.length() < numeroExigidoDeCaracteres) {
            int digitosEmFalta = numeroExigidoDeCaracteres - campo.length();
            for(int d = 0; d < digitosEmFalta; d++) {
                zerosAEsquerda = zerosAEsquerda + "0";
            }
        }
        return zerosAEsquerda + campo;
    }
    
    /**
     * Same rule with spaces instead of zeros: ("7", 3) gives "  7".
     */
    public static String adicionarEspacosAEsquerda(String campo, int numeroExigidoDeCaracteres) {
        
        String espacosAEsquerda = "";
        
        if(campo.length() < numeroExigidoDeCaracteres) {
            int digitosEmFalta = numeroExigidoDeCaracteres - campo.length();
            for(int d = 0; d < digitosEmFalta; d++) {
                espacosAEsquerda = espacosAEsquerda + " ";
            }
        }
        return espacosAEsquerda + campo;
    }
    
    /**
     * The part after the separator is kept whole, so "12,345" gives "12345". One decimal digit
     * gets a "0" appended, and no separator gets "00": "12,5" gives "1250" and "12" gives "1200"
     * (values as they are after thousands removal). Only the first two tokens are used, and
     * StringTokenizer drops empty tokens, so ",50" has a single comma token and takes the
     * no-separator path.
     */
    public static String eliminarSeparadorDeCasasDecimais(String valorInicial) {
        
        // Juntar a parte inteira com a parte decimal, sem separador (ponto ou vírgula), com duas casas decimais
        
        valorInicial = Utilidades.retirarSeparadoresDeMilhares(valorInicial);
        String valorFinal = "";
        StringTokenizer tokenCasasDecimaisSeparadasPorPonto = new StringTokenizer(valorInicial, ".");
        StringTokenizer tokenCasasDecimaisSeparadasPorVirgula = new StringTokenizer(valorInicial, ",");
        String parteInteira = "";
        String parteDecimal = "";
        
        // The thousands separators were removed above, so "1.234,56" splits on the comma and
        // becomes "123456".
        if(tokenCasasDecimaisSeparadasPorPonto.countTokens() > 1) {
            
            parteInteira = tokenCasasDecimaisSeparadasPorPonto.nextToken();
            parteDecimal = tokenCasasDecimaisSeparadasPorPonto.nextToken();
            
            valorFinal = parteInteira;
            valorFinal = valorFinal + parteDecimal;
            if(parteDecimal.length() == 1)
                valorFinal = valorFinal + "0";
            
        }
        else if(tokenCasasDecimaisSeparadasPorVirgula.countTokens() > 1) {
            
            parteInteira = tokenCasasDecimaisSeparadasPorVirgula.nextToken();
            parteDecimal = tokenCasasDecimaisSeparadasPorVirgula.nextToken();
            
            valorFinal = parteInteira;
            valorFinal = valorFinal + parteDecimal;
            if(parteDecimal.length() == 1)
                valorFinal = valorFinal + "0";
            
        }
        else {
            
            valorFinal = valorInicial;
            valorFinal = valorFinal + "00";
            
        }
        
        return valorFinal;
        
    }
    
    /**
     * Unlike the other two converters, this one does not remove thousands separators and keeps a
     * dot for comma input: "12,5" gives "12.50", "12.5" gives "1250" and "12" gives "1200". Input
     * with both separators goes through the dot branch, where only the first two dot tokens are
     * used.
     */
    public static String trocarSeparadorDeCasasDecimais(String valorInicial) {
        
        // Com vírgula, trocar o separador decimal por ponto; com ponto, remover o separador
        
        String valorFinal = "";
        StringTokenizer tokenCasasDecimaisSeparadasPorPonto = new StringTokenizer(valorInicial, ".");
        StringTokenizer tokenCasasDecimaisSeparadasPorVirgula = new StringTokenizer(valorInicial, ",");
        String parteInteira = "";
        String parteDecimal = "";
        
        if(tokenCasasDecimaisSeparadasPorPonto.countTokens() > 1) {
            
            parteInteira = tokenCasasDecimaisSeparadasPorPonto.nextToken();
            parteDecimal = tokenCasasDecimaisSeparadasPorPonto.nextToken();
            
            valorFinal = parteInteira;
            valorFinal = valorFinal + parteDecimal;
            if(parteDecimal.length() == 1)
                valorFinal = valorFinal + "0";
            
        }
        else if(tokenCasasDecimaisSeparadasPorVirgula.countTokens() > 1) {
            
            parteInteira = tokenCasasDecimaisSeparadasPorVirgula.nextToken();
            parteDecimal = tokenCasasDecimaisSeparadasPorVirgula.nextToken();
            
            valorFinal = parteInteira;
            valorFinal = valorFinal + "." + parteDecimal;
            if(parteDecimal.length() == 1)
                valorFinal = valorFinal + "0";
            
        }
        else {
            
            valorFinal = valorInicial;
            valorFinal = valorFinal + "00";
            
        }
        
        return valorFinal;
        
    }
    
    /**
     * Same steps and results as eliminarSeparadorDeCasasDecimais. The total record uses this
     * method and the detail records use that one, so the total matches the sum of the detail
     * amounts only while the two stay identical.
     */
    public static String removerSeparadorDeCasasDecimais(String valorInicial) {
        
        // Juntar a parte inteira com a parte decimal, removendo o separador (vírgula ou ponto), com duas casas decimais
        
        valorInicial = Utilidades.retirarSeparadoresDeMilhares(valorInicial);
        String valorFinal = "";
        StringTokenizer tokenCasasDecimaisSeparadasPorPonto = new StringTokenizer(valorInicial, ".");
        StringTokenizer tokenCasasDecimaisSeparadasPorVirgula = new StringTokenizer(valorInicial, ",");
        String parteInteira = "";
        String parteDecimal = "";
        
        if(tokenCasasDecimaisSeparadasPorPonto.countTokens() > 1) {
            
            parteInteira = tokenCasasDecimaisSeparadasPorPonto.nextToken();
            parteDecimal = tokenCasasDecimaisSeparadasPorPonto.nextToken();
            
            valorFinal = parteInteira;
            valorFinal = valorFinal + parteDecimal;
            if(parteDecimal.length() == 1)
                valorFinal = valorFinal + "0";
            
        }
        else if(tokenCasasDecimaisSeparadasPorVirgula.countTokens() > 1) {
            
            parteInteira = tokenCasasDecimaisSeparadasPorVirgula.nextToken();
            parteDecimal = tokenCasasDecimaisSeparadasPorVirgula.nextToken();
            
            valorFinal = parteInteira;
            valorFinal = valorFinal + parteDecimal;
            if(parteDecimal.length() == 1)
                valorFinal = valorFinal + "0";
            
        }
        else {
            
            valorFinal = valorInicial;
            valorFinal = valorFinal + "00";
            
        }
        
        return valorFinal;
        
    }
    
    /**
     * Asks for a destination through a save dialog parented to janela and writes the text as it
     * is. The chosen name is used as typed, so no ".ps2" extension is added, and an existing file
     * is overwritten without a prompt. Returns true only when the text was written.
     */
    public static boolean gravarFicheiroPSX(JInternalFrame janela, String textoFicheiroPSX, File ficheiroExcel) {
        
        boolean ficheiroCriado = true;
        JFileChooser fileChooser = new JFileChooser();
        
        // Define how to display files in the selected directory
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            
        // Define file types to be displayed in the selected directory
        ExampleFileFilter filter = new ExampleFileFilter();
        filter.addExtension("ps2");
        fileChooser.setFileFilter(filter);
            
        // Display the file dialog and wait for a user selection
        int result = fileChooser.showSaveDialog(janela);
            
        // Only CANCEL_OPTION returns early; any other result goes on to the name check below,
        // where a null selection gets the invalid-name message.
        if(result == JFileChooser.CANCEL_OPTION) {
            ficheiroCriado = false; // O utilizador cancelou a criação do ficheiro
            return ficheiroCriado;
        }
                
        File filename = fileChooser.getSelectedFile();                
            
        if(filename != null && !filename.getName().equals("")) {
                    
            // Criar o ficheiro PSX no endereço definido pelo utilizador
            try (BufferedWriter bw = new BufferedWriter(new FileWriter(filename))) {
                
                bw.write(textoFicheiroPSX);
                bw.flush();
                bw.close();
                
            }
            catch(IOException ioexc) {
                // A write failure prints the stack trace, shows an error dialog with no parent and
                // makes the method return false.
                ioexc.printStackTrace();
                ficheiroCriado = false;
               JOptionPane.showMessageDialog(null, "Erro ao criar o ficheiro", "Erro", JOptionPane.ERROR_MESSAGE);
            }
                    
        }
        else {
            ficheiroCriado = false;
            JOptionPane.showMessageDialog(null, "O Nome do ficheiro e inválido", "O nome do ficheiro e inválido", JOptionPane.ERROR_MESSAGE);
        }
        
        return ficheiroCriado;
        
    }
    
    /**
     * Computes 98 minus (100 times nib, mod 97): for nib 1 that is 98 − 3 = 95. For any
     * non-negative nib whose product fits in a long, the result lies between 2 and 98.
     */
    public static long calcularCheckDigit(long nib) {
        return 98 - ((100 * nib) % 97);
    }
    
    /**
     * Always returns exactly 20 characters: the first 20 of referencia, or referencia followed by
     * spaces, so "ABC" gives "ABC" and 17 spaces. A null referencia throws.
     */
    public static String setReferenciaOrdenanteRegistoMovimento(String referencia) {
        String r="";
        int i;
        for(i=0;i<20 && i<referencia.length();i++)
                r+=referencia.charAt(i);
        if(i<20)
            for(int resto=i;resto<20;resto++)
                r+=" ";
        return r;
    }
    
    /**
     * Same rule with width 15: "REF-0001" gives "REF-0001" and 7 spaces, and an 18-character
     * reference is cut to its first 15 characters.
     */
    public static String setReferenciaTransferenciaRegistoMovimento(String referencia) {
        String r="";
        int i;
        for(i=0;i<15 && i<referencia.length();i++)
                r+=referencia.charAt(i);
        if(i<15)
            for(int resto=i;resto<15;resto++)
                r+=" ";
        return r;
    }
    
    /**
     * The config path is relative to the working directory, and the file must hold one serialized
     * object. Any non-null String, even an empty one, counts as filled; a missing or unreadable
     * file returns false after printing the stack trace. A stored object that is not a String
     * throws ClassCastException, which is not caught.
     */
    public static boolean ficheiroConfiguracaoSistemaPreenchido() {
        
        File fileConfig = new File("config\\config.txt");
        
        try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(fileConfig))) {
                
            String dadosFicheiroConfiguracaoSistema = (String)input.readObject();
            input.close();

            if(dadosFicheiroConfiguracaoSistema == null) {
                return false;
            }
            else {
                return true;
            }
            
        }
        catch(IOException ioExc) {
        	ioExc.printStackTrace();
            return false;
        }
        catch(ClassNotFoundException cnfExc) {
        	cnfExc.printStackTrace();
            return false;
        }
        
    }
    
    /**
     * Reads the config file twice, once inside ficheiroConfiguracaoSistemaPreenchido and once
     * here, and returns the text before the first "\n". A file written with "\r\n" line ends
     * leaves "\r" at the end of the name, and a read failure in either place gives "".
     */
    public static String getNomeEmpresa() {
        
        String nomeEmpresa = "";
        
        if(ficheiroConfiguracaoSistemaPreenchido()) {
            
            File fileConfig = new File("config\\config.txt");
        
            try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(fileConfig))) {

                String dadosFicheiroConfiguracaoSistema = (String)input.readObject();
                input.close();

                // O nome da empresa é a primeira linha do ficheiro
                String[] linhas = dadosFicheiroConfiguracaoSistema.split("\n");
                return linhas[0];

            }
            catch(IOException ioExc) {
                ioExc.printStackTrace();
                return nomeEmpresa;
            }
            catch(ClassNotFoundException cnfExc) {
                cnfExc.printStackTrace();
                return nomeEmpresa;
            }
            
        }
        else {
            return nomeEmpresa;
        }
        
    }
    
    /**
     * Built one space at a time; the count is fixed at 132, and the result fills the end of each
     * detail record.
     */
    public static String preencher132Espacos() {
        String espacos = "";
        for(int i = 0; i < 132; i++) {
            espacos = espacos + " ";
        }
        return espacos;
    }
    
    /**
     * Checks stop at the first failure, in the order beneficiary, IBAN, amount; the summary
     * methods below run all three instead. A null IBAN or amount throws, since those two checks
     * call length() directly.
     */
    public static boolean registoExcelValido(RegistoFicheiroExcelParaPSX registo) {
        
        boolean valido = true;
        
        if(! beneficiarioValido(registo.getBeneficiario())) {
            valido = false;
        }
        else if(! ibanValido(registo.getIbanDestino())) {
            valido = false;
        }
        else if(! montanteValido(registo.getMontante())) {
            valido = false;
        }
        
        return valido;
        
    }
    
    public static boolean beneficiarioValido(String beneficiario) {
        
        boolean valido = true;
        
        // A single space is rejected, but two or more spaces pass, since only the exact text " "
        // is compared.
        if((beneficiario == null) || (beneficiario.length() == 0) || (beneficiario.equals(" "))) {
            valido = false;
        }
        
        return valido;
        
    }
    
    /**
     * Prefixes "AO06" to check the NIB as an IBAN body; a 21-character NIB gives a 25-character
     * IBAN, the length ibanValido requires.
     */
    public static boolean nibValido(String nib) {
        
        boolean valido = true;
        
        if(nib.length() != 21) {
            valido = false;
        }
        else if(! Validacao.validarIBAN("AO06" + nib)) {
            valido = false;
        }
        
        return valido;
        
    }
    
    public static boolean ibanValido(String iban) {
        
        boolean valido = true;
        
        // Length is checked first so the substring(0, 4) prefix check below cannot go out of
        // range. An IBAN that passes is 25 characters long and starts with "AO06", which is what
        // montarRegistosDoFicheiroPSX relies on when it takes the last 21 characters as the NIB.
        if(iban.length() != 25) {
            valido = false;
        }
        else if(! Validacao.validarIBAN(iban)) {
            valido = false;
        }
        else if(! iban.substring(0, 4).equals("AO06")) {
            valido = false;
        }
        
        return valido;
        
    }
    
    public static boolean montanteValido(String montante) {
        
        boolean valido = true;
        
        // Lengths 4 to 17 allow "1,00" up to 14 integer digits plus the comma and two decimals.
        if((montante.length() == 0) || (montante.length() < 4) || (montante.length() > 17)) {
            valido = false;
        }
        else if(! Validacao.validarCampoNumerico(montante, "", ",", "")) {
            valido = false;
        }
        else if((montante.equals("0")) || (montante.equals("0,00")) || (montante.equals("0.00"))) {
            valido = false;
        }
        else if(montante.split(",").length != 2) {
            valido = false;
        }
        else if(! (montante.charAt(montante.length() - 3) + "").equals(",")) {
            valido = false;
        }
        else {
            // The last two characters must also parse as an int.
            try {
                Integer.parseInt(montante.substring(montante.length() - 2));
            } catch(Exception e) {
                valido = false;
            }
        }
        
        return valido;
        
    }
    
    /**
     * Runs all three checks on every row, so one line can list several errors, each ending in ",
     * ". Row index 0 is reported as "Linha 2", since the line number is the index plus two. An
     * empty array gives the no-errors text.
     */
    public static String retornarTextoResumoErrosFicheiroExcel(RegistoFicheiroExcelParaPSX[] rgs) {
        
        String textoResumoErros = "";
        boolean registosComErro = false;
        
        String textoErrosRegistos = "";
        
        // Percorrer os registos do ficheiro Excel buscando erros linha a linha
        for(int i = 0; i < rgs.length; i++) {
            
            boolean registoComErros = false;
            String textoErroBeneficiario = "";
            String textoErroIBAN = "";
            String textoErroMontante = "";
            
            if(! beneficiarioValido(rgs[i].getBeneficiario())) {
                textoErroBeneficiario = "Beneficiário inválido, ";
                registoComErros = true;
                registosComErro = true;
            }
            if(! ibanValido(rgs[i].getIbanDestino())) {
                textoErroIBAN = "IBAN inválido, ";
                registoComErros = true;
                registosComErro = true;
            }
            if(! montanteValido(rgs[i].getMontante())) {
                textoErroMontante = "Formato de valor inválido, ";
                registoComErros = true;
                registosComErro = true;
            }
            
            if(registoComErros)
                textoErrosRegistos = textoErrosRegistos + "Linha " + (i + 2) + ": " + textoErroBeneficiario + textoErroIBAN + textoErroMontante + "\r\n";
            
        }
        
        if(registosComErro) {
            textoResumoErros = "Foram identificados os seguintes erros no ficheiro Excel: \r\n\r\n" + textoErrosRegistos;
        }
        else {
            textoResumoErros = "Ficheiro Excel sem erros.";
        }
        
        return textoResumoErros;
        
    }
    
    /**
     * Single-row version: returns "Ok", or the error texts followed by "\r\n". textoErrosRegisto
     * stays empty, so the result starts directly with the first error.
     */
    public static String retornarTextoResumoErrosRegistoFicheiroExcel(RegistoFicheiroExcelParaPSX rgs) {
        
        boolean registoComErros = false;
        String textoErrosRegisto = "";
        String textoErroBeneficiario = "";
        String textoErroIBAN = "";
        String textoErroMontante = "";
        
        if(! beneficiarioValido(rgs.getBeneficiario())) {
            textoErroBeneficiario = "Beneficiário inválido, ";
            registoComErros = true;
        }
        if(! ibanValido(rgs.getIbanDestino())) {
            textoErroIBAN = "IBAN inválido, ";
            registoComErros = true;
        }
        if(! montanteValido(rgs.getMontante())) {
            textoErroMontante = "Formato do valor inválido, ";
            registoComErros = true;
        }
        
        if(registoComErros)
            return textoErrosRegisto + textoErroBeneficiario + textoErroIBAN + textoErroMontante + "\r\n";
        else
            return "Ok";
        
    }
    
    /**
     * Re-reads the Excel rows. Nature "31" or "32" requires every destination to start with
     * "AO060006" and to have "31" or "32" at indexes 20 and 21; nature "30" checks only
     * destinations with that prefix, which must have "30" there. Any other nature returns true
     * without checking the IBANs. The loops do not stop at the first mismatch, and an IBAN shorter
     * than 22 characters throws.
     */
    public static boolean validarContaADebitarCoerenteComIBANsDestino(String naturezaContaADebitar, File ficheiroExcel) {
        
        boolean coerente = true;
        RegistoFicheiroExcelParaPSX[] registosFicheiroExcel = GestorDeFicheiroExcelParaPSX.retornarRegistosFicheiroExcel(ficheiroExcel);
        
        if(naturezaContaADebitar.equals("31") || naturezaContaADebitar.equals("32")) {
            // Characters 4 to 7 of the IBAN are the first four NIB digits, the same digits
            // montarRegistosDoFicheiroPSX passes to retornarCodigoBIC; indexes 20 and 21 are NIB
            // digits 16 and 17.
            for(int r = 0; r < registosFicheiroExcel.length; r++) {
                // O destino tem de ser uma conta da mesma Instituição Financeira
                if(! registosFicheiroExcel[r].getIbanDestino().substring(0, 8).equals("AO060006")) {
                    coerente = false;
                }
                // A carteira de destino tem de ser 31 ou 32
                if(! ((registosFicheiroExcel[r].getIbanDestino().charAt(20) + "" + registosFicheiroExcel[r].getIbanDestino().charAt(21)).equals("31") || (registosFicheiroExcel[r].getIbanDestino().charAt(20) + "" + registosFicheiroExcel[r].getIbanDestino().charAt(21)).equals("32")))
                    coerente = false;
            }
        }
        else if(naturezaContaADebitar.equals("30")) {
            for(int r = 0; r < registosFicheiroExcel.length; r++) {
                // Se o registo tiver conta da mesma Instituição Financeira, a carteira de destino tem de ser 30
                if(registosFicheiroExcel[r].getIbanDestino().substring(0, 8).equals("AO060006")) {
                    if(! (registosFicheiroExcel[r].getIbanDestino().charAt(20) + "" + registosFicheiroExcel[r].getIbanDestino().charAt(21)).equals("30"))
                        coerente = false;
                }
            }
        }
        
        return coerente;
        
    }
    
}
