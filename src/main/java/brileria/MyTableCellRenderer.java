/*
 * Colours table text by status. In column 5 a model value of "OK" is green and any other value is
 * red, while all other cells are black.
 */
package brileria;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class MyTableCellRenderer extends DefaultTableCellRenderer {
	
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
    {
        Component tableCellRendererComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The text comes from the model at the view's row and column indexes, not from the value
        // argument.
        String s = table.getModel().getValueAt(row, column).toString();
        
        if(s.equals("OK") && column == 5){
        	tableCellRendererComponent.setForeground(Color.GREEN);
        }
        else if(!s.equals("OK") && column == 5){
        	tableCellRendererComponent.setForeground(Color.RED);
        }
        else{
            tableCellRendererComponent.setForeground(Color.BLACK);
        }
        
        return tableCellRendererComponent;
    }

}
