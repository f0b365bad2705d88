/*
 * Builds and shows the main frame and routes its toolbar buttons. The shared painelPrincipal holds
 * either the cover image or one working screen in CENTER, usually with the logo in SOUTH. Each
 * screen switch clears it, shows the cover, builds the new screen, then swaps that screen in and
 * revalidates. Converting is allowed only when ficheiroConfiguracaoSistemaPreenchido reads a
 * non-null String from the config file. The manual opens through an external Windows command, and
 * exiting ends the JVM.
 */
package brileria;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * Main window: a toolbar with configure, convert, manual and exit buttons over a panel that swaps
 * between the cover image and the active screen.
 */
public class JanelaPrincipal extends JFrame{
	
	/**
	 * An alias of this frame, which this class uses only to set the window icon.
	 */
	JFrame janela = this;
	Container contentor;
	JPanel painelPrincipal;
	
	Icon capaGestorFicheiro;
	JLabel labelCapaGestorFicheiro;
	Icon bfaLogo;
	JLabel labelLogoBfa;
	
	
	/**
	 * The screen size is read once, when the object is built, and serves only to centre the
	 * window, so later resolution changes are not seen.
	 */
	int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
	int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	
	public JanelaPrincipal()
	{
		super("APLICATIVO BFA PAGAMENTOS");
		
		URL urlLogoBFA = this.getClass().getResource("/imagens/LogoBFA.png");
		ImageIcon logoBFA = new ImageIcon(urlLogoBFA);
		janela.setIconImage(logoBFA.getImage());

		contentor = getContentPane();
		
		JToolBar barraBotoes = new JToolBar();
		barraBotoes.setFloatable(false);
		// JFrame.add forwards to the content pane, so the toolbar sits at the top of the same
		// BorderLayout that holds painelPrincipal in CENTER.
		add(barraBotoes,BorderLayout.PAGE_START);
		
		JButton botaoGerirContas = new JButton("Configurar Conta(s)");
		botaoGerirContas.setToolTipText("Configurar a(s) conta(s) da Empresa.");
		botaoGerirContas.setBorderPainted(false);
		botaoGerirContas.setFocusPainted(false);
		URL urlIconeConfiguracao = this.getClass().getResource("/imagens/IconeConfiguracao.png");
		ImageIcon iconeConfiguracao = new ImageIcon(urlIconeConfiguracao);
		botaoGerirContas.setIcon(iconeConfiguracao);
		
		JButton botaoConverterFicheiro = new JButton("Converter Ficheiro");
		botaoConverterFicheiro.setToolTipText("Converter um ficheiro Excel para o formato de ficheiro de Pagamentos do BFA.");
		botaoConverterFicheiro.setBorderPainted(false);
		botaoConverterFicheiro.setFocusPainted(false);
		URL urlIconeExcel = this.getClass().getResource("/imagens/IconeExcel.png");
		ImageIcon iconeExcel = new ImageIcon(urlIconeExcel);
		botaoConverterFicheiro.setIcon(iconeExcel);
		
		// Unlike the other three buttons, the manual button gets no icon.
		JButton botaoManual = new JButton("Manual");
		botaoManual.setToolTipText("Abrir o manual do utilizador.");
		botaoManual.setBorderPainted(false);
		botaoManual.setFocusPainted(false);
		
		JButton botaoSair = new JButton("Sair");
		botaoSair.setToolTipText("Sair do aplicativo.");
		botaoSair.setBorderPainted(false);
		botaoSair.setFocusPainted(false);
		URL urlIconeSair = this.getClass().getResource("/imagens/IconeSair.png");
		ImageIcon iconeSair = new ImageIcon(urlIconeSair);
		botaoSair.setIcon(iconeSair);
		
		barraBotoes.add(botaoGerirContas);
		barraBotoes.add(botaoConverterFicheiro);
		barraBotoes.add(botaoManual);
		barraBotoes.add(botaoSair);
		
		painelPrincipal = new JPanel();
		painelPrincipal.setLayout(new BorderLayout());
		painelPrincipal.setBackground(Color.white);
		
		URL urlCapa = this.getClass().getResource("/imagens/CapaGestorPS2.png");
		URL urlLogo = this.getClass().getResource("/imagens/bfalogo.jpg");
		
		capaGestorFicheiro = new ImageIcon(urlCapa);
		// The labels are kept as fields so each screen switch can put the same cover and logo back
		// without reloading the images.
		labelCapaGestorFicheiro = new JLabel("",capaGestorFicheiro,SwingConstants.CENTER);
		bfaLogo = new ImageIcon(urlLogo);
		labelLogoBfa = new JLabel("",bfaLogo,SwingConstants.LEFT);
		
		painelPrincipal.add(labelCapaGestorFicheiro,BorderLayout.CENTER);
		painelPrincipal.add(labelLogoBfa,BorderLayout.SOUTH);
		
		contentor.add(painelPrincipal,BorderLayout.CENTER);
		
		int windowWidth = 1000;
		int windowHeight = 600;
		// This centres the 1000x600 window. On a 1920x1080 screen the top-left corner is (960 -
		// 500, 540 - 300) = (460, 240).
		setLocation(screenWidth/2 - windowWidth/2, screenHeight/2 - windowHeight/2);
		setSize(windowWidth,windowHeight);
		setVisible(true);
		setResizable(true);
		
		
		botaoConverterFicheiro.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent evento)
			{
				// Conversion depends on the config-file check, which rereads the file on every
				// click.
				if(ficheiroConfiguracaoSistemaPreenchido()) {
				
					painelPrincipal.removeAll();
					painelPrincipal.add(labelCapaGestorFicheiro,BorderLayout.CENTER);
					painelPrincipal.add(labelLogoBfa,BorderLayout.SOUTH);
					painelPrincipal.repaint();
					// This screen receives the whole content pane, not painelPrincipal as the
					// configuration screen does.
					InterfaceCriacaoFicheiro janelaCriacaoFicheiro = new InterfaceCriacaoFicheiro(contentor);
					
					painelPrincipal.removeAll();
					painelPrincipal.add(janelaCriacaoFicheiro,BorderLayout.CENTER);
					painelPrincipal.add(labelLogoBfa,BorderLayout.SOUTH);
					painelPrincipal.revalidate();
					painelPrincipal.repaint();
				
				}else {
					JOptionPane.showMessageDialog(null,"Antes de converter o(s) seu(s) ficheiro(s), deve configurar primeiro as contas da sua empresa no aplicativo.\nPara o efeito, aceda ao menu \"Configurar Conta(s)\", e preencha os dados solicitados.");
				}
				
			}
		}
		);
		
		botaoManual.addActionListener(new AbrirManualListener(this));
		
		botaoSair.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent evento)
			{
				// Ends the JVM at once with status 0, skipping any window-closing handling.
				System.exit(0);
				
			}
		}
		);
		
		botaoGerirContas.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent evento)
			{
				painelPrincipal.removeAll();
				painelPrincipal.add(labelCapaGestorFicheiro,BorderLayout.CENTER);
				painelPrincipal.add(labelLogoBfa,BorderLayout.SOUTH);
				painelPrincipal.repaint();
				
				InterfaceConfiguracaoDadosEmpresa janelaContas = new InterfaceConfiguracaoDadosEmpresa(painelPrincipal,false);
				
				// Only the configuration screen goes back in. The logo label is not re-added on
				// this path, unlike in the cover reset above.
				painelPrincipal.removeAll();
				painelPrincipal.add(janelaContas,BorderLayout.CENTER);
				painelPrincipal.revalidate();
				painelPrincipal.repaint();
			
			}
		}
		);
		
	}
	
	
	public void mostrarJanelaComManualDoConversor()
    {
        try
        {
            // exec returns once the process starts, so the catch sees only a failure to launch it.
            // The command's own outcome, such as a missing PDF, is not checked.
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler pdf\\Manual do Utilizador - PS2 v16102012.pdf");
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null,"Não foi possivel abrir o manual de utilizador.\nPor favor verifique se tem instalado, no seu computador, um programa para abrir ficheiros PDF.");
        }

    }
	
	public boolean ficheiroConfiguracaoSistemaPreenchido() {
		
		// This is a relative path with a Windows separator, resolved against the working
		// directory, so the program must be started from the folder that holds config.
		File fileConfig = new File("config\\config.txt");
	
    	// Returns true only when the file's first serialized object is a non-null String. A
    	// missing or unreadable file, or an unknown class, prints the stack trace and returns
    	// false.
    	try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(fileConfig)))
        {    	                              
        	String dadosFicheiroConfiguracaoSistema = (String) input.readObject();
			input.close(); 
			
			if ( dadosFicheiroConfiguracaoSistema == null ) {
				return false;
			}
			
			return true;
        }
        catch (IOException ioExc )
        {
            ioExc.printStackTrace();
            return false;
        }
        catch (ClassNotFoundException cnfExc )
        {
            cnfExc.printStackTrace();
            return false;
        }
        
	}
	
	public static void main(String[] args)
	{
		// The constructor already makes the window visible, so the close operation is set just
		// after the window appears.
		JanelaPrincipal jp = new JanelaPrincipal();
	    jp.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

	}


}
