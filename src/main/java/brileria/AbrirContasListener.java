/*
 * Swaps the main window's shared panel to the account-configuration screen. The panel is reset to
 * the cover and logo, the screen is built around that panel, and then the screen replaces the
 * cover above the logo.
 */
package brileria;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AbrirContasListener implements ActionListener{

	final JanelaPrincipal janelaPrincipal;
	
	AbrirContasListener( JanelaPrincipal janelaPrincipal ){
		this.janelaPrincipal = janelaPrincipal;
	}
	
	public void actionPerformed(ActionEvent evento)
	{
		janelaPrincipal.painelPrincipal.removeAll();
		janelaPrincipal.painelPrincipal.add(janelaPrincipal.labelCapaGestorFicheiro,BorderLayout.CENTER);
		janelaPrincipal.painelPrincipal.add(janelaPrincipal.labelLogoBfa,BorderLayout.SOUTH);
		janelaPrincipal.painelPrincipal.repaint();
		
		InterfaceConfiguracaoDadosEmpresa contas = new InterfaceConfiguracaoDadosEmpresa(janelaPrincipal.painelPrincipal, false);
		
		janelaPrincipal.painelPrincipal.removeAll();
		janelaPrincipal.painelPrincipal.add(contas,BorderLayout.CENTER);
		janelaPrincipal.painelPrincipal.add(janelaPrincipal.labelLogoBfa,BorderLayout.SOUTH);
		// The new children need a layout pass before they appear, and repaint alone would only
		// redraw the old layout.
		janelaPrincipal.painelPrincipal.revalidate();
		janelaPrincipal.painelPrincipal.repaint();
	
	}
	
}
