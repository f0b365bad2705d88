/*
 * Colours PS2 table cells by validity. Model columns 1 to 5 go through GestorDeFicheiroPS2's
 * beneficiario, ndc, natureza, sequencia and montante validators, black when valid and red when
 * not. Column 6 is green only for "OK" and red otherwise, and other columns are black.
 */
package brileria;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class MyTableCellRendererPS2 extends DefaultTableCellRenderer{
	
	 public MyTableCellRendererPS2()
	 {
	 }
	 
	    @Override
	    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
	    {
	        Component cr = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	        // The value is the view's own, and the column is turned into the model's, so moved
	        // columns are still checked by their own rule.
	        column = table.convertColumnIndexToModel(column);
	        // A null cell becomes empty text, so each validator receives a non-null string.
	        String s = value == null ? "" : value.toString();
	        
	        if(column == 1 && GestorDeFicheiroPS2.beneficiarioValido(s)){
	        	cr.setForeground(Color.BLACK);
	        }
	        else if(column == 1 && !GestorDeFicheiroPS2.beneficiarioValido(s)){
	        	cr.setForeground(Color.RED);
	        }
	        else if(column == 2 && GestorDeFicheiroPS2.ndcValido(s)){
	        	cr.setForeground(Color.BLACK);
	        }
	        else if(column == 2 && !GestorDeFicheiroPS2.ndcValido(s)){
	        	cr.setForeground(Color.RED);
	        }
	        else if(column == 3 && GestorDeFicheiroPS2.naturezaValida(s)){
	        	cr.setForeground(Color.BLACK);
	        }
	        else if(column == 3 && !GestorDeFicheiroPS2.naturezaValida(s)){
	        	cr.setForeground(Color.RED);
	        }
	        else if(column == 4 && GestorDeFicheiroPS2.sequenciaValida(s)){
	        	cr.setForeground(Color.BLACK);
	        }
	        else if(column == 4 && !GestorDeFicheiroPS2.sequenciaValida(s)){
	        	cr.setForeground(Color.RED);
	        }
	        else if(column == 5 && GestorDeFicheiroPS2.montanteValido(s)){
	        	cr.setForeground(Color.BLACK);
	        }
	        else if(column == 5 && !GestorDeFicheiroPS2.montanteValido(s)){
	        	cr.setForeground(Color.RED);
	        }
	        else if(column == 6 && s.equals("OK")){
	        	cr.setForeground(Color.GREEN);
	        }
	        else if(column == 6 && !s.equals("OK")){
	        	cr.setForeground(Color.RED);
	        }
	        else{
	            // The same component paints every cell, so each path must set a colour or the
	            // previous cell's colour would carry over.
	            cr.setForeground(Color.BLACK);
	        }
	        
	        return cr;
	    }

}
