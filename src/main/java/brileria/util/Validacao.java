/*
 * Checks input fields: presence, allowed characters, yyyyMMdd dates not earlier than today,
 * account number length, an NDC check digit, and IBAN or NIB validity through Apache Commons
 * Validator's IBANCheckDigit. validarData reuses validarCampoNumerico to reject non-digits before
 * parsing. validarNDC pads the number to nine digits with ajustarNDC, splits off the last two as
 * check digits and compares them with calcularCheckDigitsNDC computed over the first seven.
 * validarNIB prepends a fixed four-character prefix and delegates to validarIBAN. All methods are
 * static and stateless.
 */
package brileria.util;

import java.util.Calendar;

import org.apache.commons.validator.routines.checkdigit.IBANCheckDigit;

public class Validacao {
    public static boolean validarCampoPreenchido(String valorCampo)
    {
        boolean campoPreenchido=true;
        // Only an empty string fails; null counts as filled.
        if(valorCampo!=null && valorCampo.length()==0)
        {
            campoPreenchido=false;
        }
        
        return campoPreenchido;
    }
    
    public static boolean validarCampoNumerico(String valorCampo,String ponto,String virgula,String hifen)
    {
        boolean campoNumerico=true;
        
        // ponto, virgula and hifen are extra allowed characters, so passing "" for each allows
        // digits only.
        String caracteresNumericos="0123456789"+ponto+virgula+hifen;
        
        // A null or empty value skips the loop and stays numeric.
        if(valorCampo!=null && valorCampo.length()>0)
        {
                for(int c=0;c<valorCampo.length();c++)
                {
                            boolean coincide=false;
                            for(int cn=0;cn<caracteresNumericos.length();cn++)
                            {
                                if(valorCampo.charAt(c)==caracteresNumericos.charAt(cn))
                                {
                                    coincide=true;
                                    break;
                                }
                            }

                            // There is no early exit; a single unmatched character is enough to
                            // make the result false.
                            if(coincide==false)
                            {
                                campoNumerico=false;
                            }
                    
                }
            
        }
        
        return campoNumerico;
    }
    
    public static boolean dataValida(String valorCampo)
    {
        boolean dataValida=false;
        
        if(valorCampo!=null && valorCampo.length()>0 && valorCampo.length()==8)
        {
            if(validarData(valorCampo))dataValida=true;
        }
        
        return dataValida;
    }
    
    public static boolean validarData(String data) {
        // Both checks run before parseInt, so parsing cannot meet letters or signs, and eight
        // digits always fit in an int.
        if(data.length()!=8 || !validarCampoNumerico(data,"","","")) return false;
        String dia="",mes="",ano="";
        
        for (int a=0; a<4; a++)
            ano+=data.charAt(a);
        for (int m=4; m<6; m++)
            mes+=data.charAt(m);
        for(int d=6; d<8; d++)
            dia+=data.charAt(d);
        
        int a=Integer.parseInt(ano);
        int m=Integer.parseInt(mes);
        int d=Integer.parseInt(dia);
        
        final int dataInt=Integer.parseInt(data);
        final Calendar c=Calendar.getInstance();
        // Day and month are padded so that today becomes a fixed-width yyyyMMdd integer, which
        // makes the numeric comparison with dataInt follow calendar order.
        final String diaActual=c.get(Calendar.DAY_OF_MONTH)<10?"0"+c.get(Calendar.DAY_OF_MONTH):""+c.get(Calendar.DAY_OF_MONTH);
        final String mesActual=(c.get(Calendar.MONTH)+1)<10?"0"+(c.get(Calendar.MONTH)+1):""+(c.get(Calendar.MONTH)+1);
        
                final int dataActual=Integer.parseInt(""+c.get(Calendar.YEAR)+mesActual+diaActual);

                // Dates earlier than today are rejected, so only today or a future date in
                // yyyyMMdd form passes. Non-digit input was already rejected above.
                if(dataInt<dataActual) return false;
                else c.set(a, m-1, d);
            
        // Calendar is lenient by default, so set rolls impossible dates forward, for instance day
        // 30 of month 02 lands in March; reading the fields back rejects such dates.
        if(a == c.get(Calendar.YEAR)
        && m == c.get(Calendar.MONTH)+1
        && d == c.get(Calendar.DAY_OF_MONTH)) return true;
        else return false;
    }
    
    public static boolean numeroDeContaValido(String numeroConta)
    {
        boolean numeroDeContaValido=true;
        
        // Only a length above eleven fails; null and short values pass.
        if(numeroConta!=null && numeroConta.length()>11)
            numeroDeContaValido=false;
        
        return numeroDeContaValido;
    }

    public static boolean validarNDC(int ndc) {
        String ndc_final_s = ajustarNDC(ndc);

        // After padding to nine digits, the last two digits are the stored check digits and the
        // first seven are the digits they protect.
        String cd_inicial_s = ndc_final_s.substring(7);
        String ndc_sem_check_digit = ndc_final_s.substring(0, 7);

        int cd_ndc = calcularCheckDigitsNDC(ndc_sem_check_digit);

        if (cd_ndc == Integer.parseInt(cd_inicial_s))
        {
            return true;
        }
        else
        {
            return false;
        }

    }

    public static String ajustarNDC(int ndc) {
        String ndc_inicial_s = Integer.toString(ndc);
        // A number with more than nine digits gives a negative count, so no zeros are added.
        int numero_zeros_a_esquerda = 9 - ndc_inicial_s.length();
        String zeros_a_esquerda = "";

        for (int i = 0; i < numero_zeros_a_esquerda; i++) {
            zeros_a_esquerda += "0";
        }

        return zeros_a_esquerda + ndc_inicial_s;
    }

    public static int calcularCheckDigitsNDC(String ndc) {
        int pesos[] = new int[7];
        pesos[0] = 30;
        pesos[1] = 3;
        pesos[2] = 90;
        pesos[3] = 27;
        pesos[4] = 9;
        pesos[5] = 81;
        pesos[6] = 76;

        int[] digitos_ndc = new int[ndc.length()];

        int somatorio_produto_posicoes_pelos_pesos = 0;

        for (int i = 0; i < ndc.length(); i++) {
            digitos_ndc[i] = Integer.parseInt(ndc.substring(i, i + 1));

            somatorio_produto_posicoes_pelos_pesos += (digitos_ndc[i] * pesos[i]);
        }

        // Each of the seven digits is multiplied by the weight at its position, and the result
        // lies between 1 and 98. For example, "0000001" sums to 76, giving 98 - 76 = 22.
        return 98 - (somatorio_produto_posicoes_pelos_pesos % 97);
    }

    public static boolean validarIBAN(String iban)
    {
        // A new validator is created on every call.
        IBANCheckDigit icd=new IBANCheckDigit();
        return icd.isValid(iban);
    }
    
    public static boolean validarNIB(String nib)
    {
        // The nib is checked as the remainder of an IBAN that follows the fixed four-character
        // prefix.
        return validarIBAN("AO06"+nib);
    }
    
}
