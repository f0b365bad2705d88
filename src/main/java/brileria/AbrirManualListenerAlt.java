/*
 * Like the other manual listener, any action event calls the main window's manual-opening method
 * and the event is ignored.
 */
package brileria;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


final class AbrirManualListenerAlt implements ActionListener{

	final JanelaPrincipal janelaPrincipal;
	
	AbrirManualListenerAlt( JanelaPrincipal janelaPrincipal ){
		this.janelaPrincipal = janelaPrincipal;
	}
	
	public void actionPerformed(ActionEvent evento)
	{
		janelaPrincipal.mostrarJanelaComManualDoConversor();
	}
	
}
