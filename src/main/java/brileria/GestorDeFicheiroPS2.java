package brileria;

import brileria.util.Utilidades;
import brileria.util.Validacao;

import java.io.File;

import javax.swing.JInternalFrame;

public class GestorDeFicheiroPS2 {
    
    /**
     * Builds the PS2 text: the header, one 80-character detail record per Excel row, then the
     * totals record. Lines are separated by "\n", and there is none after the totals. An Excel
     * file with no rows gives only the header and a totals record with count 0 and sum 0.
     */
    public static String criarTextoFicheiroPS2(String contaADebitar, String tipoFicheiro, String referenciaFicheiro, String dataProcessamento, String moedaAMovimentar, File ficheiroExcel) {
        
        // Montar cabeçalho do ficheiro PS2 (o mesmo registo do ficheiro PSX)
        String cabecalhoPS2 = GestorDeFicheiroPSX.montarCabecalhoDoFicheiroPSX(contaADebitar, tipoFicheiro, moedaAMovimentar, referenciaFicheiro, dataProcessamento);
        
        // O tipo de operação dos registos de detalhe e de totais é o do cabeçalho
        String tipoOperacao = cabecalhoPS2.substring(4, 6);
        
        RegistoFicheiroExcel[] registosFicheiroExcel = GestorDeFicheiroExcel.retornarRegistosFicheiroExcel(ficheiroExcel);
        
        // Both references are computed once and repeated on every detail record. Their widths (20
        // and 15) keep each detail record at 80 characters.
        String referenciaOrdenante = GestorDeFicheiroPSX.setReferenciaOrdenanteRegistoMovimento(referenciaFicheiro);
        String referenciaTransferencia = GestorDeFicheiroPSX.setReferenciaTransferenciaRegistoMovimento(GestorDeFicheiroPSX.getNomeEmpresa());
        
        String textoFicheiroPS2 = cabecalhoPS2 + "\n";
        long importanciaTotal = 0;
        
        for(int r = 0; r < registosFicheiroExcel.length; r++) {
            
            // NIB do beneficiário: banco (4), balcão (4), número de cliente (8), natureza (2), sequência (1)
            // e dígitos de controlo (2). Um número de cliente de 9 caracteres perde o primeiro.
            String numeroCliente = registosFicheiroExcel[r].getNumeroCliente();
            // A 9-character client number keeps only its last 8, e.g. "123456776" becomes
            // "23456776". The width-8 prefix added next applies to shorter numbers.
            if(numeroCliente.length() == 9) {
                numeroCliente = numeroCliente.substring(1);
            }
            numeroCliente = Utilidades.adicionarEspacosEmComZeros(numeroCliente, 8) + numeroCliente;
            // Example: "0006" + "0000" + "23456776" + "30" + "1" gives 19 digits. Parsing drops
            // the leading zeros without changing the value the check digits are computed from.
            String nibSemCheckDigit = "0006" + "0000" + numeroCliente + registosFicheiroExcel[r].getNatureza() + registosFicheiroExcel[r].getSequencia();
            long checkDigit = GestorDeFicheiroPSX.calcularCheckDigit(Long.parseLong(nibSemCheckDigit));
            
            // The amount becomes digits with no decimal separator, e.g. "1500.5" gives "150050".
            // It is summed as a long, so the totals hold 150050 + 200000 = 350050.
            String importancia = Utilidades.formatarMontanteParaFormatoFicheiroPS2(registosFicheiroExcel[r].getValor());
            importanciaTotal = importanciaTotal + Long.parseLong(importancia);
            
            // Widths 4+2+2+1+19+2+13+20+15+2 add up to 80. Changing any field width breaks the
            // record length.
            String registo =    "PS22" +                                // Identificador do registo
                                tipoOperacao +                          // Tipo de Operação
                                "00" +                                  // (2)n Campo fixo a zeros ( "00" )
                                "0" +                                   // (1)n Natureza do NIB do beneficiário ( "0" )
                                nibSemCheckDigit +                      // (19)n NIB do beneficiário sem dígitos de controlo
                                GestorDeFicheiroPSX.adicionarZerosAEsquerda(String.valueOf(checkDigit), 2) + // (2)n Dígitos de controlo
                                GestorDeFicheiroPSX.adicionarZerosAEsquerda(importancia, 13) + // (13)n Importância (sem separador decimal)
                                referenciaOrdenante +                   // (20)a Referência do ordenante
                                referenciaTransferencia +               // (15)a Referência da transferência (nome da empresa)
                                "  ";                                   // (2)a Área não utilizada
            
            textoFicheiroPS2 = textoFicheiroPS2 + registo + "\n";
            
        }
        
        // Adicionar registo de totais
        String registoTotalPS2 =    "PS29" +                            // Identificador do registo
                                    tipoOperacao +                      // Tipo de operação
                                    "00" +                              // (2)n Campo fixo a zeros ( "00" )
                                    "0" +                               // (1)n Natureza do NIB do cliente ( "0" )
                                    "000000" +                          // (6)n Sequência do registo de totais
                                    GestorDeFicheiroPSX.adicionarZerosAEsquerda(String.valueOf(registosFicheiroExcel.length), 14) + // (14)n Número de registos de detalhe
                                    GestorDeFicheiroPSX.adicionarZerosAEsquerda(String.valueOf(importanciaTotal), 13);  // (13)n Soma das importâncias
        
        // The totals fields add up to only 42 characters. adicionarEspacosAoRegisto pads the
        // record to 80.
        return textoFicheiroPS2 + GestorDeFicheiroPSX.adicionarEspacosAoRegisto(registoTotalPS2);
        
    }
    
    public static boolean gravarFicheiroPS2(JInternalFrame janela, String textoFicheiroPS2, File ficheiroExcel) {
        return GestorDeFicheiroPSX.gravarFicheiroPSX(janela, textoFicheiroPS2, ficheiroExcel);
    }
    
    public static boolean registoExcelValido(RegistoFicheiroExcel registo) {
        // The checks short-circuit, so ndcValido's parseInt is reached only for a filled, numeric
        // value.
        return beneficiarioValido(registo.getNome()) && ndcValido(registo.getNumeroCliente()) && naturezaValida(registo.getNatureza())
                && sequenciaValida(registo.getSequencia()) && montanteValido(registo.getValor());
    }
    
    public static boolean beneficiarioValido(String beneficiario) {
        return GestorDeFicheiroPSX.beneficiarioValido(beneficiario);
    }
    
    public static boolean ndcValido(String ndc) {
        // The length limit of 9 runs before parseInt, which keeps the value within int range (at
        // most 999999999).
        return Validacao.validarCampoPreenchido(ndc) && Validacao.validarCampoNumerico(ndc, "", "", "") && ndc.length() <= 9
                && Validacao.validarNDC(Integer.parseInt(ndc));
    }
    
    public static boolean naturezaValida(String natureza) {
        // Only the exact strings "30", "31" and "32" pass; "030" or " 30" do not.
        return natureza.equals("30") || natureza.equals("31") || natureza.equals("32");
    }
    
    public static boolean sequenciaValida(String sequencia) {
        return sequencia.equals("1") || sequencia.equals("2");
    }
    
    public static boolean montanteValido(String montante) {
        return Validacao.validarCampoPreenchido(montante) && Validacao.validarCampoNumerico(montante, ".", ",", "");
    }
    
    public static String retornarTextoResumoErrosFicheiroExcel(RegistoFicheiroExcel[] rgs) {
        
        String textoErrosRegistos = "";
        
        // Percorrer os registos do ficheiro Excel buscando erros linha a linha
        for(int i = 0; i < rgs.length; i++) {
            if(! registoExcelValido(rgs[i]))
                textoErrosRegistos = textoErrosRegistos + "Linha " + (i + 2) + ": " + retornarTextoResumoErrosRegistoFicheiroExcel(rgs[i]);
        }
        
        if(textoErrosRegistos.length() > 0)
            return "Foram identificados os seguintes erros no ficheiro Excel: \r\n\r\n" + textoErrosRegistos;
        else
            return "Ficheiro Excel sem erros.";
        
    }
    
    /**
     * Unlike registoExcelValido, every check runs, so all faults are listed, each followed by ",
     * ". The result ends in "\r\n", or is "Ok" when nothing fails.
     */
    public static String retornarTextoResumoErrosRegistoFicheiroExcel(RegistoFicheiroExcel rgs) {
        
        String textoErrosRegisto = "";
        
        if(! beneficiarioValido(rgs.getNome()))
            textoErrosRegisto = textoErrosRegisto + "Nome inválido, ";
        if(! ndcValido(rgs.getNumeroCliente()))
            textoErrosRegisto = textoErrosRegisto + "Número de cliente inválido, ";
        if(! naturezaValida(rgs.getNatureza()))
            textoErrosRegisto = textoErrosRegisto + "Natureza inválida, ";
        if(! sequenciaValida(rgs.getSequencia()))
            textoErrosRegisto = textoErrosRegisto + "Sequência inválida, ";
        if(! montanteValido(rgs.getValor()))
            textoErrosRegisto = textoErrosRegisto + "Formato do valor inválido, ";
        
        if(textoErrosRegisto.length() > 0)
            return textoErrosRegisto + "\r\n";
        else
            return "Ok";
        
    }
    
}
