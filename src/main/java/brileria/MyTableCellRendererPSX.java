/*
 * Colours PSX table cells by validity. Model columns 1, 2 and 3 go through GestorDeFicheiroPSX's
 * beneficiario, nib and montante validators, black when valid and red when not. Column 5 is green
 * only for exactly "OK" and red otherwise. Columns 0, 4 and any others are black.
 */
package brileria;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class MyTableCellRendererPSX extends DefaultTableCellRenderer {
	
	 public MyTableCellRendererPSX()
	 {
	 }
	 
	    @Override
	    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
	    {
	        Component cr = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	        
	        // An empty (null) cell is checked as empty text; moved columns keep their model index.
	        column = table.convertColumnIndexToModel(column);
	        String s = value == null ? "" : value.toString();
	        
	        if(column == 1 && GestorDeFicheiroPSX.beneficiarioValido(s)){
	        	cr.setForeground(Color.BLACK);
	        }
	        else if(column == 1 && !GestorDeFicheiroPSX.beneficiarioValido(s)){
	        	cr.setForeground(Color.RED);
	        }
	        else if(column == 2 && GestorDeFicheiroPSX.nibValido(s)){
	        	cr.setForeground(Color.BLACK);
	        }
	        else if(column == 2 && !GestorDeFicheiroPSX.nibValido(s)){
	        	cr.setForeground(Color.RED);
	        }
	        else if(column == 3 && GestorDeFicheiroPSX.montanteValido(s)){
	        	cr.setForeground(Color.BLACK);
	        }
	        else if(column == 3 && !GestorDeFicheiroPSX.montanteValido(s)){
	        	cr.setForeground(Color.RED);
	        }
	        else if(column == 5 && s.equals("OK")){
	        	cr.setForeground(Color.GREEN);
	        }
	        else if(column == 5 && !s.equals("OK")){
	        	cr.setForeground(Color.RED);
	        }
	        else{
	            cr.setForeground(Color.BLACK);
	        }
	        
	        return cr;
	    }

}
