/*
 * Forwards any action event to the main window's manual-opening method without reading the event
 * itself.
 */
package brileria;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


final class AbrirManualListener implements ActionListener{

	final JanelaPrincipal janelaPrincipal;
	
	AbrirManualListener( JanelaPrincipal janelaPrincipal ){
		this.janelaPrincipal = janelaPrincipal;
	}
	
	public void actionPerformed(ActionEvent evento)
	{
		janelaPrincipal.mostrarJanelaComManualDoConversor();
	}
	
}
