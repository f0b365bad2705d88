/*
 * Builds fixed-width text pieces and formats values for file output. Three padding helpers return
 * only the fill characters needed to bring a text up to a width. The date helper joins year,
 * two-digit month and two-digit day into a yyyyMMdd string. A switch maps an integer bank code to
 * an eight-character BIC string. Amounts become digit strings with two implied decimal places:
 * thousands separators are stripped first, then the integer and decimal parts are joined. All
 * methods are static and share no state.
 */
package brileria.util;

import java.util.Calendar;
import java.util.StringTokenizer;

public class Utilidades {
     /**
      * Returns only the padding, not the text with it, so callers append the result themselves;
      * for example "ab" with size 5 gives three spaces. A null text, or one already at or beyond
      * size, gives an empty string.
      */
     public static String adicionarEspacosEmBranco(String texto,int size) {
        String espacos="";
          if(texto!=null && texto.length()<size) {
            for(int i=texto.length();i<size;i++) {
                espacos+=" ";
            }
            return  espacos;
        }
        else
            return espacos;
    }
    
     /**
      * Follows the same rule as the space version but fills with "0"; for example "7" with size 3
      * gives "00".
      */
     public static String adicionarEspacosEmComZeros(String texto,int size) {
        String espacos="";
          if(texto!=null && texto.length()<size) {
            for(int i=texto.length();i<size;i++) {
                espacos+="0";
            }
            return  espacos;
        }
        else
            return espacos;
    }
    
     /**
      * Follows the same rule as the space version but fills with "_".
      */
     public static String adicionarEspacosComUnderscore(String texto,int size) {
        String espacos="";
          if(texto!=null && texto.length()<size) {
            for(int i=texto.length();i<size;i++) {
                espacos+="_";
            }
            return  espacos;
        }
        else
            return espacos;
    }
     
     public static String getDataActualnoFormatoAS400()
    {
        String dataActual=null;
        
           Calendar c = Calendar.getInstance(); 
           // Calendar months are zero-based, hence the +1; the fifth of March gives the year
           // followed by "03" and "05".
           dataActual =""+c.get(Calendar.YEAR) + Utilidades.adicionarZeroAEsquerda(c.get(Calendar.MONTH)+1) + Utilidades.adicionarZeroAEsquerda(c.get(Calendar.DAY_OF_MONTH));
        
        
        return dataActual;
    }
     
     public static String adicionarZeroAEsquerda(int n)
    {
        String ns=Integer.toString(n);
        // Pads only single-character results, so 7 becomes "07" while 12 stays "12".
        if(ns.length()<2)
            ns="0"+ns;
        
        return ns;
    }
    
 
  public static String retornarCodigoBIC(int codigo_banco)
    {
        String codigoBIC="           ";
        // Every listed case and the default yield eight characters, so an unlisted code gives
        // eight spaces rather than an error.
        switch(codigo_banco)
        {
            case 4:
                codigoBIC="BCGTAOLU";break;
            case 5:  
                codigoBIC="BCIDAOLU";break;
            case 6:  
                codigoBIC="BFMXAOLU";break;
            case 10:  
                codigoBIC="BPCLAOLU";break;
            case 34:  
                codigoBIC="BCOMAOLU";break;
            case 40: 
                codigoBIC="BAIPAOLU";break;
            case 43:
                codigoBIC="COMLAOLU";break;
            case 44: 
                codigoBIC="SOLOAOLU";break;
            case 45:
                codigoBIC="BESCAOLU";break;
            case 47:
                codigoBIC="BRDKAOLU";break;
            case 48:
                codigoBIC="NOSAAOLU";break;
            case 51:
                codigoBIC="BCCBAOLU";break;
            case 52:
                codigoBIC="BNICAOLU";break;
            case 53:
                codigoBIC="ANCEAOLU";break;
            case 54:
                codigoBIC="BDAAAOLU";break;
            case 55:
                codigoBIC="PRTLAOLU";break;
            case 56:
                codigoBIC="VTBLAOLU";break;
            case 57:
                codigoBIC="BQCAAOLU";break;
            case 58:
                codigoBIC="FBCOAOLU";break;
            case 59:
                codigoBIC="BCHUAOLU";break;
            case 60:
                codigoBIC="SBICAOLU";break;
            case 62:
                codigoBIC="BVBXAOLU";break;
            default:
                codigoBIC="        ";break;
        }
        return codigoBIC;
    }

  /**
   * Only the last separator, "." or ",", is the decimal one; the ones before it separate thousands
   * and are removed, e.g. "1.234,56" gives "1234,56" and "1.234.56" gives "1234.56".
   */
  public static String retirarSeparadoresDeMilhares(String valor)
    {
        // lastIndexOf returns -1 when a character is absent, so the max is the later separator and
        // is -1 only if neither appears. A null valor throws NullPointerException here.
        int indexSeparadorDecimal=Math.max(valor.lastIndexOf("."),valor.lastIndexOf(","));
        if(indexSeparadorDecimal<0)
            return valor;
        // The second substring starts at the separator, so the decimal separator itself is kept.
        return valor.substring(0,indexSeparadorDecimal).replace(".","").replace(",","")+valor.substring(indexSeparadorDecimal);
    }

  public static String formatarMontanteParaFormatoFicheiroPS2(String valorInicial)
    {
        valorInicial=retirarSeparadoresDeMilhares(valorInicial);
        String valorFinal="";
        // Both tokenizers are built up front, but only the first one that splits the value into
        // more than one token is consumed.
        StringTokenizer tokenCasasDecimaisSeparadasPorPonto=new StringTokenizer(valorInicial,".");
        StringTokenizer tokenCasasDecimaisSeparadasPorVirgula=new StringTokenizer(valorInicial,",");
        
        String parteInteira="";
        String parteDecimal="";
        
        // Only the first two tokens are used; the thousands separators were removed above, so
        // "1.234.56" gives "123456".
        if(tokenCasasDecimaisSeparadasPorPonto.countTokens()>1)
        {
            parteInteira=tokenCasasDecimaisSeparadasPorPonto.nextToken();
            parteDecimal=tokenCasasDecimaisSeparadasPorPonto.nextToken();
            valorFinal+=parteInteira;
            valorFinal+=parteDecimal;
            
            // A single decimal digit means tenths, so a zero is appended; "3.5" gives "350".
            if(parteDecimal.length()==1)
                valorFinal+="0";
        }
        else if(tokenCasasDecimaisSeparadasPorVirgula.countTokens()>1)
        {
            // Reached only when no point remains, so "1.234,5" becomes "1234,5" and then "123450".
            parteInteira=tokenCasasDecimaisSeparadasPorVirgula.nextToken();
            parteDecimal=tokenCasasDecimaisSeparadasPorVirgula.nextToken();
            valorFinal+=parteInteira;
            valorFinal+=parteDecimal;
            
            if(parteDecimal.length()==1)
                valorFinal+="0";
        }
        else
        {
            // With no separator found the value is taken as whole units, so "12" becomes "1200".
            valorFinal=valorInicial;
            valorFinal+="00";
        }
        
        return valorFinal;
    }
}
