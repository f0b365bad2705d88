/*
 * Builds an internal frame where the user edits a company name and up to ten pairs of account
 * number and description, and stores them in config\config.txt as one serialized string. The
 * constructor reads that string back and splits it on newlines into the name followed by
 * number/description pairs. It pre-fills the text fields and adds rows 2 to 10 to a grid just for
 * pairs present in the file, plus one blank row when requested. The save button first runs
 * validarCamposConfiguracaoDadosEmpresa, which highlights the first problem it finds, and then
 * calls gravarFicheiroConfiguracaoDadosEmpresa. The add and cancel buttons, and the save button
 * after a write attempt, replace the caller's panel content with a fresh instance, so the display
 * is rebuilt from the file.
 */
package brileria;

import brileria.util.Validacao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * The frame is an internal frame, and the constructor does not place it anywhere itself; the
 * caller and the button handlers below add instances at BorderLayout.CENTER of painelExterior.
 */
public class InterfaceConfiguracaoDadosEmpresa extends JInternalFrame {
		
	/**
	 * Panel supplied by the caller. The constructor puts the logo label in its SOUTH area, and the
	 * handlers clear it and put a new instance in its CENTER area, so both uses pass BorderLayout
	 * constraints to it.
	 */
	JPanel painelExterior = null;
	
	JLabel labelLogoBfa;
	
	Icon bfaLogo;
	
	/**
	 * Alias of this, used by the constructor to set the frame icon.
	 */
	JInternalFrame janela = this;
	
	/**
	 * painelFundo wraps painelDadosEmpresa in a single grid cell with an empty border, and
	 * painelDadosEmpresa holds the form rows.
	 */
	JPanel painelFundo, painelDadosEmpresa;
	
	JLabel labelNomeEmpresa;
	
	JTextField campoNomeEmpresa;
	
	JLabel labelColunaNIBsEmpresa, labelColunaDescricaoNIBsEmpresa;
	
	/**
	 * One number field and one description field for each account slot from 1 to 10. All twenty
	 * are created in the constructor whether or not their row is added to the grid, so validation,
	 * the reset method and the save handler can read them all. A field whose row is left out has
	 * empty text, because rows 2 to 10 are left out only when no value for that slot was read from
	 * the file.
	 */
	JTextField campoNIB1, campoDescricaoNIB1, campoNIB2, campoDescricaoNIB2, campoNIB3, campoDescricaoNIB3,
	campoNIB4, campoDescricaoNIB4, campoNIB5, campoDescricaoNIB5, campoNIB6, campoDescricaoNIB6, campoNIB7, campoDescricaoNIB7,
	campoNIB8, campoDescricaoNIB8, campoNIB9, campoDescricaoNIB9, campoNIB10, campoDescricaoNIB10;
	
	/**
	 * Initialised to false and returned by getFecharJanela.
	 */
	boolean fecharJanela = false;
	
	/**
	 * Reads the file, builds and fills the fields, lays out the grid, sizes and shows the frame,
	 * and then wires the three buttons. painelPrincipal receives the logo and, through the
	 * handlers, replacement instances of this frame.
	 */
	public InterfaceConfiguracaoDadosEmpresa(JPanel painelPrincipal, boolean mostrarNovoNIB) {
		super("Configuração dos dados da Empresa");
		
		// The image must be on the classpath. getResource returns null for a missing resource, and
		// new ImageIcon(URL) dereferences its argument, so a missing icon ends the constructor
		// with an exception.
		URL urlIconeConfiguracao = getClass().getResource("/imagens/IconeConfiguracao.png");
		
		ImageIcon iconeConfiguracao = new ImageIcon(urlIconeConfiguracao);
		
		janela.setFrameIcon(iconeConfiguracao);
		
		
		/*
		 
		 Os NIBs já registados no ficheiro de configuração são sempre mostrados.
		 
		 Se o argumento mostrarNovoNIB for true, é mostrado também um campo vazio
		 a seguir ao último NIB registado, para adicionar uma nova conta.
		 
		 */
		
		Container painelConteudo = getContentPane();

		// Stored in a field so the anonymous listeners below can swap the frame shown in the
		// caller's panel after the constructor has returned.
		painelExterior = painelPrincipal;
		
		URL urlLogo = getClass().getResource("/imagens/bfalogo.jpg");
		bfaLogo = new ImageIcon(urlLogo);
		labelLogoBfa = new JLabel("", bfaLogo, JLabel.LEFT);
		// The logo goes to the caller's panel, outside this frame's own content pane.
		painelExterior.add(labelLogoBfa, BorderLayout.SOUTH);
		
		
		// Every value starts as null. A slot stays null when the file is missing or unreadable or
		// holds fewer pairs, and that null later decides whether the slot's row is added to the
		// grid.
		String nomeEmpresa = null, NIB1 = null, NIB2 = null, NIB3 = null,
		 NIB4 = null, NIB5 = null, NIB6 = null, NIB7 = null, NIB8 = null,
		  NIB9 = null, NIB10 = null, descricaoNIB1 = null, descricaoNIB2 = null,
		   descricaoNIB3 = null, descricaoNIB4 = null, descricaoNIB5 = null,
		    descricaoNIB6 = null, descricaoNIB7 = null, descricaoNIB8 = null,
		     descricaoNIB9 = null, descricaoNIB10 = null;
		
        // When the file exists it is opened three times here: once by this check, and twice inside
        // getDadosDoFicheiroConfiguracaoDadosEmpresa, which repeats the check and then reads the
        // data.
        if (ficheiroConfiguracaoDadosEmpresaPreenchido()) {
			
			// Obter dados do ficheiro de configuracao de dados da empresa
			
			String[] dadosFicheiro = getDadosDoFicheiroConfiguracaoDadosEmpresa();
			
    		// Null here means the repeated check or the read failed after the first check
    		// succeeded, and in that case every slot and the name stay null.
    		if (dadosFicheiro != null) {
				
				// Preencher campos da janela com dados de empresa se o ficheiro estiver preenchido
				
				nomeEmpresa = dadosFicheiro[0];
				
				// The array holds the name at index 0 and then pairs, so its length is 1 + 2n for
				// n accounts, and the branches match odd lengths from 3 to 21 (one to ten
				// accounts). Example: the stored string "X\nA\nDa\nB\nDb\n" splits into 5
				// elements, giving NIB1=A, descricaoNIB1=Da, NIB2=B and descricaoNIB2=Db. A length
				// of 1, an even length or a length above 21 matches no branch, so just the name is
				// filled.
				if (dadosFicheiro.length == 3) {
					NIB1 = dadosFicheiro[1];
					descricaoNIB1 = dadosFicheiro[2];
				}
				
				else if (dadosFicheiro.length == 5) {
					NIB1 = dadosFicheiro[1];
					descricaoNIB1 = dadosFicheiro[2];
					
					NIB2 = dadosFicheiro[3];
					descricaoNIB2 = dadosFicheiro[4];
				}
				
				else if (dadosFicheiro.length == 7) {
					NIB1 = dadosFicheiro[1];
					descricaoNIB1 = dadosFicheiro[2];
					
					NIB2 = dadosFicheiro[3];
					descricaoNIB2 = dadosFicheiro[4];
					
					NIB3 = dadosFicheiro[5];
					descricaoNIB3 = dadosFicheiro[6];
				}
				
				else if (dadosFicheiro.length == 9) {
					NIB1 = dadosFicheiro[1];
					descricaoNIB1 = dadosFicheiro[2];
					
					NIB2 = dadosFicheiro[3];
					descricaoNIB2 = dadosFicheiro[4];
					
					NIB3 = dadosFicheiro[5];
					descricaoNIB3 = dadosFicheiro[6];
					
					NIB4 = dadosFicheiro[7];
					descricaoNIB4 = dadosFicheiro[8];
				}
				
				else if (dadosFicheiro.length == 11) {
					// Pair k is read from indices 2k-1 and 2k; in this branch k runs up to 5,
					// which ends at index 10.
					NIB1 = dadosFicheiro[1];
					descricaoNIB1 = dadosFicheiro[2];
					
					NIB2 = dadosFicheiro[3];
					descricaoNIB2 = dadosFicheiro[4];
					
					NIB3 = dadosFicheiro[5];
					descricaoNIB3 = dadosFicheiro[6];
					
					NIB4 = dadosFicheiro[7];
					descricaoNIB4 = dadosFicheiro[8];
					
					NIB5 = dadosFicheiro[9];
					descricaoNIB5 = dadosFicheiro[10];
				}
				
				else if (dadosFicheiro.length == 13) {
					NIB1 = dadosFicheiro[1];
					descricaoNIB1 = dadosFicheiro[2];
					
					NIB2 = dadosFicheiro[3];
					descricaoNIB2 = dadosFicheiro[4];
					
					NIB3 = dadosFicheiro[5];
					descricaoNIB3 = dadosFicheiro[6];
					
					NIB4 = dadosFicheiro[7];
					descricaoNIB4 = dadosFicheiro[8];
					
					NIB5 = dadosFicheiro[9];
					descricaoNIB5 = dadosFicheiro[10];
					
					NIB6 = dadosFicheiro[11];
					descricaoNIB6 = dadosFicheiro[12];
				}
				
				else if (dadosFicheiro.length == 15) {
					NIB1 = dadosFicheiro[1];
					descricaoNIB1 = dadosFicheiro[2];
					
					NIB2 = dadosFicheiro[3];
					descricaoNIB2 = dadosFicheiro[4];
					
					NIB3 = dadosFicheiro[5];
					descricaoNIB3 = dadosFicheiro[6];
					
					NIB4 = dadosFicheiro[7];
					descricaoNIB4 = dadosFicheiro[8];
					
					NIB5 = dadosFicheiro[9];
					descricaoNIB5 = dadosFicheiro[10];
					
					NIB6 = dadosFicheiro[11];
					descricaoNIB6 = dadosFicheiro[12];
					
					NIB7 = dadosFicheiro[13];
					descricaoNIB7 = dadosFicheiro[14];
				}
				
				else if (dadosFicheiro.length == 17) {
					NIB1 = dadosFicheiro[1];
					descricaoNIB1 = dadosFicheiro[2];
					
					NIB2 = dadosFicheiro[3];
					descricaoNIB2 = dadosFicheiro[4];
					
					NIB3 = dadosFicheiro[5];
					descricaoNIB3 = dadosFicheiro[6];
					
					NIB4 = dadosFicheiro[7];
					descricaoNIB4 = dadosFicheiro[8];
					
					NIB5 = dadosFicheiro[9];
					descricaoNIB5 = dadosFicheiro[10];
					
					NIB6 = dadosFicheiro[11];
					descricaoNIB6 = dadosFicheiro[12];
					
					NIB7 = dadosFicheiro[13];
					descricaoNIB7 = dadosFicheiro[14];
					
					NIB8 = dadosFicheiro[15];
					descricaoNIB8 = dadosFicheiro[16];
				}
				
				else if (dadosFicheiro.length == 19) {
					NIB1 = dadosFicheiro[1];
					descricaoNIB1 = dadosFicheiro[2];
					
					NIB2 = dadosFicheiro[3];
					descricaoNIB2 = dadosFicheiro[4];
					
					NIB3 = dadosFicheiro[5];
					descricaoNIB3 = dadosFicheiro[6];
					
					NIB4 = dadosFicheiro[7];
					descricaoNIB4 = dadosFicheiro[8];
					
					NIB5 = dadosFicheiro[9];
					descricaoNIB5 = dadosFicheiro[10];
					
					NIB6 = dadosFicheiro[11];
					descricaoNIB6 = dadosFicheiro[12];
					
					NIB7 = dadosFicheiro[13];
					descricaoNIB7 = dadosFicheiro[14];
					
					NIB8 = dadosFicheiro[15];
					descricaoNIB8 = dadosFicheiro[16];
					
					NIB9 = dadosFicheiro[17];
					descricaoNIB9 = dadosFicheiro[18];
				}
				
				else if (dadosFicheiro.length == 21) {
					NIB1 = dadosFicheiro[1];
					descricaoNIB1 = dadosFicheiro[2];
					
					NIB2 = dadosFicheiro[3];
					descricaoNIB2 = dadosFicheiro[4];
					
					NIB3 = dadosFicheiro[5];
					descricaoNIB3 = dadosFicheiro[6];
					
					NIB4 = dadosFicheiro[7];
					descricaoNIB4 = dadosFicheiro[8];
					
					NIB5 = dadosFicheiro[9];
					descricaoNIB5 = dadosFicheiro[10];
					
					NIB6 = dadosFicheiro[11];
					descricaoNIB6 = dadosFicheiro[12];
					
					NIB7 = dadosFicheiro[13];
					descricaoNIB7 = dadosFicheiro[14];
					
					NIB8 = dadosFicheiro[15];
					descricaoNIB8 = dadosFicheiro[16];
					
					NIB9 = dadosFicheiro[17];
					descricaoNIB9 = dadosFicheiro[18];
					
					// Length 21 is the largest case handled, so a file with more than ten pairs
					// matches no branch and fills just the name.
					NIB10 = dadosFicheiro[19];
					descricaoNIB10 = dadosFicheiro[20];
				}
				
			}
			
		}
		
		// A one-by-one grid makes the form panel fill painelFundo. The EmptyBorder leaves 20
		// pixels above and below and 40 at each side.
		painelFundo = new JPanel();
		painelFundo.setLayout(new GridLayout(1,1));
		painelFundo.setBorder(new EmptyBorder(20, 40, 20, 40));
		
		painelDadosEmpresa = new JPanel();
		// Twenty rows of two cells hold the name row, a spacer row, the header row, up to ten
		// account rows and the button, spacer and instruction rows added below. GridLayout fills
		// cells strictly in add order, so the order of the add calls below defines the layout.
		painelDadosEmpresa.setLayout(new GridLayout(20,2));
		
		labelNomeEmpresa = new JLabel("   Nome da Empresa");
		labelNomeEmpresa.setFont(new Font("Arial", Font.BOLD, 12));
		
		labelColunaNIBsEmpresa = new JLabel("   NIB (NBA) - Conta(s) da Empresa no BFA");
		labelColunaNIBsEmpresa.setFont(new Font("Arial", Font.BOLD, 12));
		
		labelColunaDescricaoNIBsEmpresa = new JLabel("   Descrição da conta");
		labelColunaDescricaoNIBsEmpresa.setFont(new Font("Arial", Font.BOLD, 12));
		
		campoNomeEmpresa = new JTextField();
		campoNomeEmpresa.setToolTipText("Nome da Empresa (tamanho máximo: 35 caracteres)");
		
		// Fields are filled only when a value was read, so on a first run with no file every field
		// starts empty.
		if (nomeEmpresa != null) {
			campoNomeEmpresa.setText(nomeEmpresa);
		}
		
		// Slots 1 to 10 repeat the same create, tooltip and conditional setText steps. The field
		// objects exist even when their row never joins the grid, so later code reading them gets
		// an empty string rather than a null reference.
		campoNIB1 = new JTextField();
		campoNIB1.setToolTipText("NIB 1 da Empresa (tamanho fixo: 21 caracteres)");
		
		if (NIB1 != null) {
			campoNIB1.setText(NIB1);
		}
		
		campoDescricaoNIB1 = new JTextField();
		campoDescricaoNIB1.setToolTipText("Descrição do NIB 1 da Empresa (tamanho maximo: 35 caracteres)");
		
		if (descricaoNIB1 != null) {
			campoDescricaoNIB1.setText(descricaoNIB1);
		}
		
		campoNIB2 = new JTextField();
		campoNIB2.setToolTipText("NIB 2 da Empresa (tamanho fixo: 21 caracteres)");
		
		if (NIB2 != null) {
			campoNIB2.setText(NIB2);
		}
		
		campoDescricaoNIB2 = new JTextField();
		campoDescricaoNIB2.setToolTipText("Descrição do NIB 2 da Empresa (tamanho maximo: 35 caracteres)");
		
		if (descricaoNIB2 != null) {
			campoDescricaoNIB2.setText(descricaoNIB2);
		}
		
		campoNIB3 = new JTextField();
		campoNIB3.setToolTipText("NIB 3 da Empresa (tamanho fixo: 21 caracteres)");
		
		if (NIB3 != null) {
			campoNIB3.setText(NIB3);
		}
		
		campoDescricaoNIB3 = new JTextField();
		campoDescricaoNIB3.setToolTipText("Descrição do NIB 3 da Empresa (tamanho maximo: 35 caracteres)");
		
		if (descricaoNIB3 != null) {
			campoDescricaoNIB3.setText(descricaoNIB3);
		}
		
		campoNIB4 = new JTextField();
		campoNIB4.setToolTipText("NIB 4 da Empresa (tamanho fixo: 21 caracteres)");
		
		if (NIB4 != null) {
			campoNIB4.setText(NIB4);
		}
		
		campoDescricaoNIB4 = new JTextField();
		campoDescricaoNIB4.setToolTipText("Descrição do NIB 4 da Empresa (tamanho maximo: 35 caracteres)");
		
		if (descricaoNIB4 != null) {
			campoDescricaoNIB4.setText(descricaoNIB4);
		}
		
		campoNIB5 = new JTextField();
		campoNIB5.setToolTipText("NIB 5 da Empresa (tamanho fixo: 21 caracteres)");
		
		if (NIB5 != null) {
			campoNIB5.setText(NIB5);
		}
		
		campoDescricaoNIB5 = new JTextField();
		campoDescricaoNIB5.setToolTipText("Descrição do NIB 5 da Empresa (tamanho maximo: 35 caracteres)");
		
		if (descricaoNIB5 != null) {
			campoDescricaoNIB5.setText(descricaoNIB5);
		}
		
		campoNIB6 = new JTextField();
		campoNIB6.setToolTipText("NIB 6 da Empresa (tamanho fixo: 21 caracteres)");
		
		if (NIB6 != null) {
			campoNIB6.setText(NIB6);
		}
		
		campoDescricaoNIB6 = new JTextField();
		campoDescricaoNIB6.setToolTipText("Descrição do NIB 6 da Empresa (tamanho maximo: 36 caracteres)");
		
		if (descricaoNIB6 != null) {
			campoDescricaoNIB6.setText(descricaoNIB6);
		}
		
		campoNIB7 = new JTextField();
		campoNIB7.setToolTipText("NIB 7 da Empresa (tamanho fixo: 21 caracteres)");
		
		if (NIB7 != null) {
			campoNIB7.setText(NIB7);
		}
		
		campoDescricaoNIB7 = new JTextField();
		campoDescricaoNIB7.setToolTipText("Descrição do NIB 7 da Empresa (tamanho maximo: 37 caracteres)");
		
		if (descricaoNIB7 != null) {
			campoDescricaoNIB7.setText(descricaoNIB7);
		}
		
		campoNIB8 = new JTextField();
		campoNIB8.setToolTipText("NIB 8 da Empresa (tamanho fixo: 21 caracteres)");
		
		if (NIB8 != null) {
			campoNIB8.setText(NIB8);
		}
		
		campoDescricaoNIB8 = new JTextField();
		campoDescricaoNIB8.setToolTipText("Descrição do NIB 8 da Empresa (tamanho maximo: 38 caracteres)");
		
		if (descricaoNIB8 != null) {
			campoDescricaoNIB8.setText(descricaoNIB8);
		}
		
		campoNIB9 = new JTextField();
		campoNIB9.setToolTipText("NIB 9 da Empresa (tamanho fixo: 21 caracteres)");
		
		if (NIB9 != null) {
			campoNIB9.setText(NIB9);
		}
		
		campoDescricaoNIB9 = new JTextField();
		campoDescricaoNIB9.setToolTipText("Descrição do NIB 9 da Empresa (tamanho maximo: 39 caracteres)");
		
		if (descricaoNIB9 != null) {
			campoDescricaoNIB9.setText(descricaoNIB9);
		}
		
		campoNIB10 = new JTextField();
		campoNIB10.setToolTipText("NIB 10 da Empresa (tamanho fixo: 21 caracteres)");
		
		if (NIB10 != null) {
			campoNIB10.setText(NIB10);
		}
		
		campoDescricaoNIB10 = new JTextField();
		campoDescricaoNIB10.setToolTipText("Descrição do NIB 10 da Empresa (tamanho maximo: 310 caracteres)");
		
		if (descricaoNIB10 != null) {
			campoDescricaoNIB10.setText(descricaoNIB10);
		}
		
		// The add button gets an icon but no text, so the tooltip is its only label.
		JButton botaoAdicionarConta = new JButton();
		URL urlIconeAdicionarConta = getClass().getResource("/imagens/IconeAdicionar.png");
		ImageIcon iconeAdicionarConta = new ImageIcon(urlIconeAdicionarConta);
		botaoAdicionarConta.setIcon(iconeAdicionarConta);
		botaoAdicionarConta.setToolTipText("Adicionar conta da Empresa.");
		
		JPanel painelBotoesEsquerdaLinhaBotaoAdicionarConta = new JPanel();
		
		// Two blank panels fill the left half of the add-button row, leaving that half empty.
		painelBotoesEsquerdaLinhaBotaoAdicionarConta.setLayout(new GridLayout(1,2));
		
		JPanel painelBotoesDireitaLinhaBotaoAdicionarConta = new JPanel();
		
		painelBotoesDireitaLinhaBotaoAdicionarConta.setLayout(new GridLayout(1,2));
		
		
		JPanel espaco1AEsquerdaDoBotaoAdicionarConta = new JPanel();
		JPanel espaco2AEsquerdaDoBotaoAdicionarConta = new JPanel();
		JPanel espaco3AEsquerdaDoBotaoAdicionarConta = new JPanel();
		JPanel espaco4AEsquerdaDoBotaoAdicionarConta = new JPanel();
		
		
				
		painelBotoesEsquerdaLinhaBotaoAdicionarConta.add(espaco1AEsquerdaDoBotaoAdicionarConta);
		painelBotoesEsquerdaLinhaBotaoAdicionarConta.add(espaco2AEsquerdaDoBotaoAdicionarConta);
		
		// This panel was given GridLayout(1,2), but GridLayout with a non-zero row count derives
		// the column count from the number of components. Its three components therefore lay out
		// as three equal columns, with the add button in the last one at the far right of the row.
		painelBotoesDireitaLinhaBotaoAdicionarConta.add(espaco3AEsquerdaDoBotaoAdicionarConta);
		painelBotoesDireitaLinhaBotaoAdicionarConta.add(espaco4AEsquerdaDoBotaoAdicionarConta);
		
		painelBotoesDireitaLinhaBotaoAdicionarConta.add(botaoAdicionarConta);
		
		// The save button carries both text and icon; its listener is attached near the end of the
		// constructor.
		JButton botaoGravarConfiguracao = new JButton("Gravar");
		URL urlIconeGravar = getClass().getResource("/imagens/IconeGravar.png");
		ImageIcon iconeGravar = new ImageIcon(urlIconeGravar);
		botaoGravarConfiguracao.setIcon(iconeGravar);
		botaoGravarConfiguracao.setToolTipText("Gravar a configuração dos dados da empresa.");

		
		JButton botaoCancelar = new JButton("Cancelar");
		URL urlIconeSair = getClass().getResource("/imagens/IconeCancelar.png");
		ImageIcon iconeSair = new ImageIcon(urlIconeSair);
		botaoCancelar.setIcon(iconeSair);
		botaoCancelar.setToolTipText("Cancelar a configuração dos dados da empresa.");
		
		
		JPanel painelBotoesEsquerdaLinhaBotoesGravarECancelar = new JPanel();
		
		painelBotoesEsquerdaLinhaBotoesGravarECancelar.setLayout(new GridLayout(1,2));
		
		JPanel painelBotoesDireitaLinhaBotoesGravarECancelar = new JPanel();
		
		painelBotoesDireitaLinhaBotoesGravarECancelar.setLayout(new GridLayout(1,2));
		
		
		JPanel espacoAEsquerdaDoBotaoGravar = new JPanel();
		JPanel espacoADireitaDoBotaoCancelar = new JPanel();
		
		// Gravar fills the right half of the left cell and Cancelar the left half of the right
		// cell, which places the two buttons side by side at the middle of the row.
		painelBotoesEsquerdaLinhaBotoesGravarECancelar.add(espacoAEsquerdaDoBotaoGravar);
		painelBotoesEsquerdaLinhaBotoesGravarECancelar.add(botaoGravarConfiguracao);
		
		painelBotoesDireitaLinhaBotoesGravarECancelar.add(botaoCancelar);
		painelBotoesDireitaLinhaBotoesGravarECancelar.add(espacoADireitaDoBotaoCancelar);
		
		JLabel instrucoesLinha1 = new JLabel("Para alterar a informação basta que posicione o cursor sobre o ");
		
		JLabel instrucoesLinha2 = new JLabel("conteúdo da célula e altere. Seguidamente seleccione \"Gravar\".");
		
		// Grey text sets the two instruction lines apart from the editable fields.
		instrucoesLinha1.setForeground(Color.GRAY);
		instrucoesLinha2.setForeground(Color.GRAY);
		
		// Each label sits in its own FlowLayout panel, so it keeps its natural width and is
		// centred in its grid cell instead of being stretched.
		JPanel painelDeInstrucoesLinha1 = new JPanel();
		painelDeInstrucoesLinha1.add(instrucoesLinha1);
		
		JPanel painelDeInstrucoesLinha2 = new JPanel();
		painelDeInstrucoesLinha2.add(instrucoesLinha2);
		
		// Blank panels serve as spacer cells, because GridLayout fills cells in sequence and an
		// empty cell needs a component.
		JPanel espaco1 = new JPanel(); 
		JPanel espaco2 = new JPanel(); 
		JPanel espaco3 = new JPanel();
		JPanel espaco4 = new JPanel();
		JPanel espaco5 = new JPanel();
		JPanel espaco6 = new JPanel();
		JPanel espaco7 = new JPanel();
		JPanel espaco8 = new JPanel();
		JPanel espaco9 = new JPanel();
		JPanel espaco10 = new JPanel();
		
		// Cells fill row by row from left to right: the name label and field, a blank row, the two
		// column headers, and then account row 1, which is added unconditionally.
		painelDadosEmpresa.add(labelNomeEmpresa);
		painelDadosEmpresa.add(campoNomeEmpresa);
		painelDadosEmpresa.add(espaco1);
		painelDadosEmpresa.add(espaco2);
		painelDadosEmpresa.add(labelColunaNIBsEmpresa);
		painelDadosEmpresa.add(labelColunaDescricaoNIBsEmpresa);
		painelDadosEmpresa.add(campoNIB1);
		painelDadosEmpresa.add(campoDescricaoNIB1);
		
		// Rows 2 to 10 follow one rule: row i is added when slot i came from the file, or when
		// mostrarNovoNIB is true and slot i-1 came from the file while slot i did not. Example: a
		// file with three accounts and mostrarNovoNIB true adds rows 2 and 3 with stored values
		// and a blank row 4, and row 5 is skipped because NIB4 is null. With no file NIB1 is null,
		// so nothing beyond row 1 appears even when mostrarNovoNIB is true.
		if (NIB2 != null) {
			painelDadosEmpresa.add(campoNIB2);
			painelDadosEmpresa.add(campoDescricaoNIB2);
		}
		
		else if (mostrarNovoNIB == true && NIB1 != null && NIB2 == null) {
			painelDadosEmpresa.add(campoNIB2);
			painelDadosEmpresa.add(campoDescricaoNIB2);
		}
		
		if (NIB3 != null) {
			painelDadosEmpresa.add(campoNIB3);
			painelDadosEmpresa.add(campoDescricaoNIB3);
		}
		
		else if (mostrarNovoNIB == true && NIB2 != null && NIB3 == null) {
			painelDadosEmpresa.add(campoNIB3);
			painelDadosEmpresa.add(campoDescricaoNIB3);
		}
		
		if (NIB4 != null) {
			painelDadosEmpresa.add(campoNIB4);
			painelDadosEmpresa.add(campoDescricaoNIB4);
		}
		
		else if (mostrarNovoNIB == true && NIB3 != null && NIB4 == null) {
			painelDadosEmpresa.add(campoNIB4);
			painelDadosEmpresa.add(campoDescricaoNIB4);
		}
		
		if (NIB5 != null) {
			painelDadosEmpresa.add(campoNIB5);
			painelDadosEmpresa.add(campoDescricaoNIB5);
		}
		
		else if (mostrarNovoNIB == true && NIB4 != null && NIB5 == null) {
			painelDadosEmpresa.add(campoNIB5);
			painelDadosEmpresa.add(campoDescricaoNIB5);
		}
		
		if (NIB6 != null) {
			painelDadosEmpresa.add(campoNIB6);
			painelDadosEmpresa.add(campoDescricaoNIB6);
		}
		
		else if (mostrarNovoNIB == true && NIB5 != null && NIB6 == null) {
			painelDadosEmpresa.add(campoNIB6);
			painelDadosEmpresa.add(campoDescricaoNIB6);
		}
		
		if (NIB7 != null) {
			painelDadosEmpresa.add(campoNIB7);
			painelDadosEmpresa.add(campoDescricaoNIB7);
		}
		
		else if (mostrarNovoNIB == true && NIB6 != null && NIB7 == null) {
			painelDadosEmpresa.add(campoNIB7);
			painelDadosEmpresa.add(campoDescricaoNIB7);
		}
		
		if (NIB8 != null) {
			painelDadosEmpresa.add(campoNIB8);
			painelDadosEmpresa.add(campoDescricaoNIB8);
		}
		
		else if (mostrarNovoNIB == true && NIB7 != null && NIB8 == null) {
			painelDadosEmpresa.add(campoNIB8);
			painelDadosEmpresa.add(campoDescricaoNIB8);
		}
		
		if (NIB9 != null) {
			painelDadosEmpresa.add(campoNIB9);
			painelDadosEmpresa.add(campoDescricaoNIB9);
		}
		
		else if (mostrarNovoNIB == true && NIB8 != null && NIB9 == null) {
			painelDadosEmpresa.add(campoNIB9);
			painelDadosEmpresa.add(campoDescricaoNIB9);
		}
		
		// With ten stored accounts every slot is in use, so the add button produces no blank row.
		if (NIB10 != null) {
			painelDadosEmpresa.add(campoNIB10);
			painelDadosEmpresa.add(campoDescricaoNIB10);
		}
		
		else if (mostrarNovoNIB == true && NIB9 != null && NIB10 == null) {
			painelDadosEmpresa.add(campoNIB10);
			painelDadosEmpresa.add(campoDescricaoNIB10);
		}
		
		// The trailing cells hold the add-button row, spacer rows, the save and cancel row and the
		// two instruction lines, each line paired with a blank cell.
		painelDadosEmpresa.add(painelBotoesEsquerdaLinhaBotaoAdicionarConta);
		painelDadosEmpresa.add(painelBotoesDireitaLinhaBotaoAdicionarConta);
		painelDadosEmpresa.add(espaco3);
		painelDadosEmpresa.add(espaco4);
		painelDadosEmpresa.add(painelBotoesEsquerdaLinhaBotoesGravarECancelar);
		painelDadosEmpresa.add(painelBotoesDireitaLinhaBotoesGravarECancelar);
		painelDadosEmpresa.add(espaco5);
		painelDadosEmpresa.add(espaco6);
		painelDadosEmpresa.add(painelBotoesEsquerdaLinhaBotoesGravarECancelar);
		painelDadosEmpresa.add(painelBotoesDireitaLinhaBotoesGravarECancelar);
		painelDadosEmpresa.add(espaco7);
		painelDadosEmpresa.add(espaco8);
		painelDadosEmpresa.add(painelDeInstrucoesLinha1);
		painelDadosEmpresa.add(espaco9);
		painelDadosEmpresa.add(painelDeInstrucoesLinha2);
		painelDadosEmpresa.add(espaco10);
		
		
		// The single form panel becomes the only cell of painelFundo.
		painelFundo.add(painelDadosEmpresa);
		
		// NORTH of the content pane's BorderLayout stretches the form to the frame's width but
		// keeps its preferred height.
		painelConteudo.add(painelFundo, BorderLayout.NORTH);
		
		// The frame is sized to 550 by 250 pixels before it is shown, and the setResizable(false)
		// call that follows stops the user from resizing it.
		setSize(550, 250);
		setVisible(true);
		setResizable(false);
		
		botaoAdicionarConta.addActionListener(new ActionListener() {
			// The add handler builds a new instance with mostrarNovoNIB true. That instance
			// rereads the file, so text typed but not saved in this frame does not carry over to
			// the new one.
			public void actionPerformed(ActionEvent event) {
				InterfaceConfiguracaoDadosEmpresa janelaContas = new InterfaceConfiguracaoDadosEmpresa(painelExterior, true);
				painelExterior.removeAll();
				painelExterior.add(janelaContas, BorderLayout.CENTER);																
				// After children are swapped, revalidate triggers a new layout pass and repaint
				// redraws the panel; without them the old frame can stay on screen.
				painelExterior.revalidate();
				painelExterior.repaint();
			}
		});
		
		
		botaoGravarConfiguracao.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				
			// Text is taken from all twenty account fields, including those whose rows are not in
			// the grid. Those fields hold empty strings, and the writer skips a slot whose number
			// is empty.
			String nomeEmpresa = campoNomeEmpresa.getText();
				
			String NIB1 = campoNIB1.getText();
			String descricaoNIB1 = campoDescricaoNIB1.getText();
			String NIB2 = campoNIB2.getText();
			String descricaoNIB2 = campoDescricaoNIB2.getText();
			String NIB3 = campoNIB3.getText();
			String descricaoNIB3 = campoDescricaoNIB3.getText();
			String NIB4 = campoNIB4.getText();
			String descricaoNIB4 = campoDescricaoNIB4.getText();
			String NIB5 = campoNIB5.getText();
			String descricaoNIB5 = campoDescricaoNIB5.getText();
			String NIB6 = campoNIB6.getText();
			String descricaoNIB6 = campoDescricaoNIB6.getText();
			String NIB7 = campoNIB7.getText();
			String descricaoNIB7 = campoDescricaoNIB7.getText();
			String NIB8 = campoNIB8.getText();
			String descricaoNIB8 = campoDescricaoNIB8.getText();
			String NIB9 = campoNIB9.getText();
			String descricaoNIB9 = campoDescricaoNIB9.getText();
			String NIB10 = campoNIB10.getText();
			String descricaoNIB10 = campoDescricaoNIB10.getText();

					
				// 1 - Validar os campos introduzidos
	
					if (validarCamposConfiguracaoDadosEmpresa() == true) {
						
	
	
	// 2 - Gravar os dados se a validação for bem sucedida
						
						if (gravarFicheiroConfiguracaoDadosEmpresa(nomeEmpresa, NIB1, descricaoNIB1, NIB2, descricaoNIB2, NIB3, descricaoNIB3, NIB4,
				        descricaoNIB4, NIB5, descricaoNIB5, NIB6, descricaoNIB6, NIB7, descricaoNIB7, NIB8, descricaoNIB8, NIB9, descricaoNIB9, NIB10,
			            descricaoNIB10) == true) {
							
						// JOptionPane.showMessageDialog blocks until the user dismisses it, so the
						// reload below waits for that.
						JOptionPane.showMessageDialog(null, "Configurações registadas com sucesso.\n");
								
						// Reabrir a janela com os dados que foram gravados
					
						InterfaceConfiguracaoDadosEmpresa janelaContas = new InterfaceConfiguracaoDadosEmpresa(painelExterior, false);
								
						// Reloading from the file after a successful write shows the stored order,
						// in which empty slots between filled ones are closed up. If slots 1 and 3
						// were filled and slot 2 was empty, the file holds two pairs, and slot 3's
						// values come back in row 2.
						painelExterior.removeAll();
								
						painelExterior.add(janelaContas, BorderLayout.CENTER);
						painelExterior.revalidate();
						painelExterior.repaint();
						
						} else {
				
						// On a failed write the frame is still rebuilt from the file, so the view
						// returns to whatever was stored before, or to empty fields when no file
						// can be read.
						JOptionPane.showMessageDialog(null, "Não foi possível gravar o ficheiro de configurações, por favor verifique se tem permissões " +
						"de escrita ou contacte um administrador de sistemas.\n");
						
						InterfaceConfiguracaoDadosEmpresa janelaContas = new InterfaceConfiguracaoDadosEmpresa(painelExterior, false);
								
						painelExterior.removeAll();
								
						painelExterior.add(janelaContas, BorderLayout.CENTER);
						painelExterior.revalidate();
						painelExterior.repaint();
						
						}
						
					} 
			}
		});
	
		
		botaoCancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				
				// Limpar a janela actual e reabrir a interface de configuração inicial
				
				InterfaceConfiguracaoDadosEmpresa janelaContas = new InterfaceConfiguracaoDadosEmpresa(painelExterior, false);
								
				// Cancel rebuilds from the file without writing, which drops unsaved edits and any
				// blank row opened by the add button.
				painelExterior.removeAll();
								
				painelExterior.add(janelaContas, BorderLayout.CENTER);
				painelExterior.revalidate();
				painelExterior.repaint();
				
			}
		});
	}
	
	
	// Método para obter o valor de fecharJanela
	
	public boolean getFecharJanela() {
		return fecharJanela;
	}
	
	
	// Método para validação dos campos de configuração da Empresa
	
	public boolean validarCamposConfiguracaoDadosEmpresa() {
	
	// The checks form one else-if chain, so a call reports at most one problem: the first match in
	// the order name, at least one number, format of each filled number, number/description
	// pairing, then duplicates. The flag starts true, and each branch in the chain sets it to
	// false.
	boolean dadosCorrectos = true;
	
	// Resetting first clears the orange marks left by the previous attempt, so just the fields
	// flagged by this call are highlighted.
	resetValidacoes();
	
	// Validacao.validarCampoPreenchido decides what counts as filled, and a false result for the
	// name blocks saving even when the accounts pass.
	if (Validacao.validarCampoPreenchido(campoNomeEmpresa.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha o campo \"Nome da Empresa\".");
		campoNomeEmpresa.requestFocus();
		campoNomeEmpresa.setBackground(Color.orange);
	} 
	
	
	else if (Validacao.validarCampoPreenchido(campoNIB1.getText()) == false &&
				Validacao.validarCampoPreenchido(campoNIB2.getText()) == false &&
				Validacao.validarCampoPreenchido(campoNIB3.getText()) == false &&
				Validacao.validarCampoPreenchido(campoNIB4.getText()) == false &&
				Validacao.validarCampoPreenchido(campoNIB5.getText()) == false &&
				Validacao.validarCampoPreenchido(campoNIB6.getText()) == false &&
				Validacao.validarCampoPreenchido(campoNIB7.getText()) == false &&
				Validacao.validarCampoPreenchido(campoNIB8.getText()) == false &&
				Validacao.validarCampoPreenchido(campoNIB9.getText()) == false &&
				Validacao.validarCampoPreenchido(campoNIB10.getText()) == false) {
					// Reached when all ten number fields fail validarCampoPreenchido. Focus goes
					// to slot 1, the row that is added unconditionally.
					dadosCorrectos = false;
					JOptionPane.showMessageDialog(null, "Por favor, preencha pelo menos um NIB.");
					campoNIB1.requestFocus();
					campoNIB1.setBackground(Color.orange);
					} 

	else if (Validacao.validarCampoPreenchido(campoNIB1.getText()) == true && Validacao.validarNIB(campoNIB1.getText()) == false) {
		// Format checks walk the slots in order and skip empty ones, so a gap between filled slots
		// passes. Example: slot 1 valid, slot 2 empty and slot 3 failing Validacao.validarNIB
		// reports NIB 3.
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 1 é inválido. Por favor, corrija.");
		campoNIB1.requestFocus();
		campoNIB1.setBackground(Color.orange);
		} 

	else if (Validacao.validarCampoPreenchido(campoNIB2.getText()) == true && Validacao.validarNIB(campoNIB2.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 2 é inválido. Por favor, corrija.");
		campoNIB2.requestFocus();
		campoNIB2.setBackground(Color.orange);
		} 

	else if (Validacao.validarCampoPreenchido(campoNIB3.getText()) == true && Validacao.validarNIB(campoNIB3.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 3 é inválido. Por favor, corrija.");
		campoNIB3.requestFocus();
		campoNIB3.setBackground(Color.orange);
		} 
	
	else if (Validacao.validarCampoPreenchido(campoNIB4.getText()) == true && Validacao.validarNIB(campoNIB4.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 4 é inválido. Por favor, corrija.");
		campoNIB4.requestFocus();
		campoNIB4.setBackground(Color.orange);
		} 

	else if (Validacao.validarCampoPreenchido(campoNIB5.getText()) == true && Validacao.validarNIB(campoNIB5.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 5 é inválido. Por favor, corrija.");
		campoNIB5.requestFocus();
		campoNIB5.setBackground(Color.orange);
		} 

	else if (Validacao.validarCampoPreenchido(campoNIB6.getText()) == true && Validacao.validarNIB(campoNIB6.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 6 é inválido. Por favor, corrija.");
		campoNIB6.requestFocus();
		campoNIB6.setBackground(Color.orange);
		} 
	
	else if (Validacao.validarCampoPreenchido(campoNIB7.getText()) == true && Validacao.validarNIB(campoNIB7.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 7 é inválido. Por favor, corrija.");
		campoNIB7.requestFocus();
		campoNIB7.setBackground(Color.orange);
		} 
	
	else if (Validacao.validarCampoPreenchido(campoNIB8.getText()) == true && Validacao.validarNIB(campoNIB8.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 8 é inválido. Por favor, corrija.");
		campoNIB8.requestFocus();
		campoNIB8.setBackground(Color.orange);
		} 
	
	else if (Validacao.validarCampoPreenchido(campoNIB9.getText()) == true && Validacao.validarNIB(campoNIB9.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 9 é inválido. Por favor, corrija.");
		campoNIB9.requestFocus();
		campoNIB9.setBackground(Color.orange);
		} 
	
	else if (Validacao.validarCampoPreenchido(campoNIB10.getText()) == true && Validacao.validarNIB(campoNIB10.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 10 é inválido. Por favor, corrija.");
		campoNIB10.requestFocus();
		campoNIB10.setBackground(Color.orange);
		}
	
	
	else if (Validacao.validarCampoPreenchido(campoNIB1.getText()) == true && Validacao.validarCampoPreenchido(campoDescricaoNIB1.getText()) == false) {
		// Pairing checks run slot by slot. For each slot a filled number needs a filled
		// description, and the reverse, with slot 1's two checks before slot 2's.
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha a descrição do NIB 1.");
		campoDescricaoNIB1.requestFocus();
		campoDescricaoNIB1.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB1.getText()) == false && Validacao.validarCampoPreenchido(campoDescricaoNIB1.getText()) == true) {
		// Rejecting a description without a number means that, once validation passes, each slot
		// is either filled in both fields or empty in both, as judged by validarCampoPreenchido.
		// This keeps the writer's number-and-description pairs in step.
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha o NIB 1.");
		campoDescricaoNIB1.requestFocus();
		campoDescricaoNIB1.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB2.getText()) == true && Validacao.validarCampoPreenchido(campoDescricaoNIB2.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha a descrição do NIB 2.");
		campoDescricaoNIB2.requestFocus();
		campoDescricaoNIB2.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB2.getText()) == false && Validacao.validarCampoPreenchido(campoDescricaoNIB2.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha o NIB 2.");
		campoDescricaoNIB2.requestFocus();
		campoDescricaoNIB2.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB3.getText()) == true && Validacao.validarCampoPreenchido(campoDescricaoNIB3.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha a descrição do NIB 3.");
		campoDescricaoNIB3.requestFocus();
		campoDescricaoNIB3.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB3.getText()) == false && Validacao.validarCampoPreenchido(campoDescricaoNIB3.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha o NIB 3.");
		campoDescricaoNIB3.requestFocus();
		campoDescricaoNIB3.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB4.getText()) == true && Validacao.validarCampoPreenchido(campoDescricaoNIB4.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha a descrição do NIB 4.");
		campoDescricaoNIB4.requestFocus();
		campoDescricaoNIB4.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB4.getText()) == false && Validacao.validarCampoPreenchido(campoDescricaoNIB4.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha o NIB 4.");
		campoDescricaoNIB4.requestFocus();
		campoDescricaoNIB4.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB5.getText()) == true && Validacao.validarCampoPreenchido(campoDescricaoNIB5.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha a descrição do NIB 5.");
		campoDescricaoNIB5.requestFocus();
		campoDescricaoNIB5.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB5.getText()) == false && Validacao.validarCampoPreenchido(campoDescricaoNIB5.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha o NIB 5.");
		campoDescricaoNIB5.requestFocus();
		campoDescricaoNIB5.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB6.getText()) == true && Validacao.validarCampoPreenchido(campoDescricaoNIB6.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha a descrição do NIB 6.");
		campoDescricaoNIB6.requestFocus();
		campoDescricaoNIB6.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB6.getText()) == false && Validacao.validarCampoPreenchido(campoDescricaoNIB6.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha o NIB 6.");
		campoDescricaoNIB6.requestFocus();
		campoDescricaoNIB6.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB7.getText()) == true && Validacao.validarCampoPreenchido(campoDescricaoNIB7.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha a descrição do NIB 7.");
		campoDescricaoNIB7.requestFocus();
		campoDescricaoNIB7.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB7.getText()) == false && Validacao.validarCampoPreenchido(campoDescricaoNIB7.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha o NIB 7.");
		campoDescricaoNIB7.requestFocus();
		campoDescricaoNIB7.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB8.getText()) == true && Validacao.validarCampoPreenchido(campoDescricaoNIB8.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha a descrição do NIB 8.");
		campoDescricaoNIB8.requestFocus();
		campoDescricaoNIB8.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB8.getText()) == false && Validacao.validarCampoPreenchido(campoDescricaoNIB8.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha o NIB 8.");
		campoDescricaoNIB8.requestFocus();
		campoDescricaoNIB8.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB9.getText()) == true && Validacao.validarCampoPreenchido(campoDescricaoNIB9.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha a descrição do NIB 9.");
		campoDescricaoNIB9.requestFocus();
		campoDescricaoNIB9.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB9.getText()) == false && Validacao.validarCampoPreenchido(campoDescricaoNIB9.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha o NIB 9.");
		campoDescricaoNIB9.requestFocus();
		campoDescricaoNIB9.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB10.getText()) == true && Validacao.validarCampoPreenchido(campoDescricaoNIB10.getText()) == false) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha a descrição do NIB 10.");
		campoDescricaoNIB10.requestFocus();
		campoDescricaoNIB10.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB10.getText()) == false && Validacao.validarCampoPreenchido(campoDescricaoNIB10.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "Por favor, preencha o NIB 10.");
		campoDescricaoNIB10.requestFocus();
		campoDescricaoNIB10.setBackground(Color.orange);
		}
	
	// Validar se um NIB não é igual a outro NIB
	
		else if (Validacao.validarCampoPreenchido(campoNIB1.getText()) == true &&
		campoNIB1.getText().equals(campoNIB2.getText()) == true) {
		// Duplicate checks cover all 45 pairs of slots (9 + 8 + ... + 1), each comparing a slot
		// with every later one. The earlier slot must be filled, so two empty slots are not
		// reported. The comparison uses String.equals, so a difference in spacing or letter case
		// counts as two distinct numbers. Both fields turn orange and focus goes to the later
		// slot.
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 1 e o NIB 2 são iguais, por favor corrija.");
		campoNIB2.requestFocus();
		campoNIB1.setBackground(Color.orange);
		campoNIB2.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB1.getText()) == true &&
		campoNIB1.getText().equals(campoNIB3.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 1 e o NIB 3 são iguais, por favor corrija.");
		campoNIB3.requestFocus();
		campoNIB1.setBackground(Color.orange);
		campoNIB3.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB1.getText()) == true &&
		campoNIB1.getText().equals(campoNIB4.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 1 e o NIB 4 são iguais, por favor corrija.");
		campoNIB4.requestFocus();
		campoNIB1.setBackground(Color.orange);
		campoNIB4.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB1.getText()) == true &&
		campoNIB1.getText().equals(campoNIB5.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 1 e o NIB 5 são iguais, por favor corrija.");
		campoNIB5.requestFocus();
		campoNIB1.setBackground(Color.orange);
		campoNIB5.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB1.getText()) == true &&
		campoNIB1.getText().equals(campoNIB6.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 1 e o NIB 6 são iguais, por favor corrija.");
		campoNIB6.requestFocus();
		campoNIB1.setBackground(Color.orange);
		campoNIB6.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB1.getText()) == true &&
		campoNIB1.getText().equals(campoNIB7.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 1 e o NIB 7 são iguais, por favor corrija.");
		campoNIB7.requestFocus();
		campoNIB1.setBackground(Color.orange);
		campoNIB7.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB1.getText()) == true &&
		campoNIB1.getText().equals(campoNIB8.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 1 e o NIB 8 são iguais, por favor corrija.");
		campoNIB8.requestFocus();
		campoNIB1.setBackground(Color.orange);
		campoNIB8.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB1.getText()) == true &&
		campoNIB1.getText().equals(campoNIB9.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 1 e o NIB 9 são iguais, por favor corrija.");
		campoNIB9.requestFocus();
		campoNIB1.setBackground(Color.orange);
		campoNIB9.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB1.getText()) == true &&
		campoNIB1.getText().equals(campoNIB10.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 1 e o NIB 10 são iguais, por favor corrija.");
		campoNIB10.requestFocus();
		campoNIB1.setBackground(Color.orange);
		campoNIB10.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB2.getText()) == true &&
		campoNIB2.getText().equals(campoNIB3.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 2 e o NIB 3 são iguais, por favor corrija.");
		campoNIB3.requestFocus();
		campoNIB2.setBackground(Color.orange);
		campoNIB3.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB2.getText()) == true &&
		campoNIB2.getText().equals(campoNIB4.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 2 e o NIB 4 são iguais, por favor corrija.");
		campoNIB4.requestFocus();
		campoNIB2.setBackground(Color.orange); 
		campoNIB4.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB2.getText()) == true &&
		campoNIB2.getText().equals(campoNIB5.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 2 e o NIB 5 são iguais, por favor corrija.");
		campoNIB5.requestFocus();
		campoNIB2.setBackground(Color.orange); 
		campoNIB5.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB2.getText()) == true &&
		campoNIB2.getText().equals(campoNIB6.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 2 e o NIB 6 são iguais, por favor corrija.");
		campoNIB6.requestFocus();
		campoNIB2.setBackground(Color.orange);
		campoNIB6.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB2.getText()) == true &&
		campoNIB2.getText().equals(campoNIB7.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 2 e o NIB 7 são iguais, por favor corrija.");
		campoNIB7.requestFocus();
		campoNIB2.setBackground(Color.orange);
		campoNIB7.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB2.getText()) == true &&
		campoNIB2.getText().equals(campoNIB8.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 2 e o NIB 8 são iguais, por favor corrija.");
		campoNIB8.requestFocus();
		campoNIB2.setBackground(Color.orange);
		campoNIB8.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB2.getText()) == true &&
		campoNIB2.getText().equals(campoNIB9.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 2 e o NIB 9 são iguais, por favor corrija.");
		campoNIB9.requestFocus();
		campoNIB2.setBackground(Color.orange);
		campoNIB9.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB2.getText()) == true &&
		campoNIB2.getText().equals(campoNIB10.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 2 e o NIB 10 são iguais, por favor corrija.");
		campoNIB10.requestFocus();
		campoNIB2.setBackground(Color.orange);
		campoNIB10.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB3.getText()) == true &&
		campoNIB3.getText().equals(campoNIB4.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 3 e o NIB 4 são iguais, por favor corrija.");
		campoNIB4.requestFocus();
		campoNIB3.setBackground(Color.orange);
		campoNIB4.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB3.getText()) == true &&
		campoNIB3.getText().equals(campoNIB5.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 3 e o NIB 5 são iguais, por favor corrija.");
		campoNIB5.requestFocus();
		campoNIB3.setBackground(Color.orange);
		campoNIB5.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB3.getText()) == true &&
		campoNIB3.getText().equals(campoNIB6.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 3 e o NIB 6 são iguais, por favor corrija.");
		campoNIB6.requestFocus();
		campoNIB3.setBackground(Color.orange); 
		campoNIB6.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB3.getText()) == true &&
		campoNIB3.getText().equals(campoNIB7.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 3 e o NIB 7 são iguais, por favor corrija.");
		campoNIB7.requestFocus();
		campoNIB3.setBackground(Color.orange); 
		campoNIB7.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB3.getText()) == true &&
		campoNIB3.getText().equals(campoNIB8.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 3 e o NIB 8 são iguais, por favor corrija.");
		campoNIB8.requestFocus();
		campoNIB3.setBackground(Color.orange); 
		campoNIB8.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB3.getText()) == true &&
		campoNIB3.getText().equals(campoNIB9.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 3 e o NIB 9 são iguais, por favor corrija.");
		campoNIB9.requestFocus();
		campoNIB3.setBackground(Color.orange); 
		campoNIB9.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB3.getText()) == true &&
		campoNIB3.getText().equals(campoNIB10.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 3 e o NIB 10 são iguais, por favor corrija.");
		campoNIB10.requestFocus();
		campoNIB3.setBackground(Color.orange);
		campoNIB10.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB4.getText()) == true &&
		campoNIB4.getText().equals(campoNIB5.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 4 e o NIB 5 são iguais, por favor corrija.");
		campoNIB5.requestFocus();
		campoNIB4.setBackground(Color.orange);
		campoNIB5.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB4.getText()) == true &&
		campoNIB4.getText().equals(campoNIB6.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 4 e o NIB 6 são iguais, por favor corrija.");
		campoNIB6.requestFocus();
		campoNIB4.setBackground(Color.orange);
		campoNIB6.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB4.getText()) == true &&
		campoNIB4.getText().equals(campoNIB7.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 4 e o NIB 7 são iguais, por favor corrija.");
		campoNIB7.requestFocus();
		campoNIB4.setBackground(Color.orange);
		campoNIB7.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB4.getText()) == true &&
		campoNIB4.getText().equals(campoNIB8.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 4 e o NIB 8 são iguais, por favor corrija.");
		campoNIB8.requestFocus();
		campoNIB4.setBackground(Color.orange);
		campoNIB8.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB4.getText()) == true &&
		campoNIB4.getText().equals(campoNIB9.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 4 e o NIB 9 são iguais, por favor corrija.");
		campoNIB9.requestFocus();
		campoNIB4.setBackground(Color.orange);
		campoNIB9.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB4.getText()) == true &&
		campoNIB4.getText().equals(campoNIB10.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 4 e o NIB 10 são iguais, por favor corrija.");
		campoNIB10.requestFocus();
		campoNIB4.setBackground(Color.orange);
		campoNIB10.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB5.getText()) == true &&
		campoNIB5.getText().equals(campoNIB6.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 5 e o NIB 6 são iguais, por favor corrija.");
		campoNIB6.requestFocus();
		campoNIB5.setBackground(Color.orange);
		campoNIB6.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB5.getText()) == true &&
		campoNIB5.getText().equals(campoNIB7.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 5 e o NIB 7 são iguais, por favor corrija.");
		campoNIB7.requestFocus();
		campoNIB5.setBackground(Color.orange);
		campoNIB7.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB5.getText()) == true &&
		campoNIB5.getText().equals(campoNIB8.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 5 e o NIB 8 são iguais, por favor corrija.");
		campoNIB8.requestFocus();
		campoNIB5.setBackground(Color.orange);
		campoNIB8.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB5.getText()) == true &&
		campoNIB5.getText().equals(campoNIB9.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 5 e o NIB 9 são iguais, por favor corrija.");
		campoNIB9.requestFocus();
		campoNIB5.setBackground(Color.orange);
		campoNIB9.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB5.getText()) == true &&
		campoNIB5.getText().equals(campoNIB10.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 5 e o NIB 10 são iguais, por favor corrija.");
		campoNIB10.requestFocus();
		campoNIB5.setBackground(Color.orange);
		campoNIB10.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB6.getText()) == true &&
		campoNIB6.getText().equals(campoNIB7.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 6 e o NIB 7 são iguais, por favor corrija.");
		campoNIB7.requestFocus();
		campoNIB6.setBackground(Color.orange);
		campoNIB7.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB6.getText()) == true &&
		campoNIB6.getText().equals(campoNIB8.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 6 e o NIB 8 são iguais, por favor corrija.");
		campoNIB8.requestFocus();
		campoNIB6.setBackground(Color.orange);
		campoNIB8.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB6.getText()) == true &&
		campoNIB6.getText().equals(campoNIB9.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 6 e o NIB 9 são iguais, por favor corrija.");
		campoNIB9.requestFocus();
		campoNIB6.setBackground(Color.orange);
		campoNIB9.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB6.getText()) == true &&
		campoNIB6.getText().equals(campoNIB10.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 6 e o NIB 10 são iguais, por favor corrija.");
		campoNIB10.requestFocus();
		campoNIB6.setBackground(Color.orange);
		campoNIB10.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB7.getText()) == true &&
		campoNIB7.getText().equals(campoNIB8.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 7 e o NIB 8 são iguais, por favor corrija.");
		campoNIB8.requestFocus();
		campoNIB7.setBackground(Color.orange);
		campoNIB8.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB7.getText()) == true &&
		campoNIB7.getText().equals(campoNIB9.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 7 e o NIB 9 são iguais, por favor corrija.");
		campoNIB9.requestFocus();
		campoNIB7.setBackground(Color.orange);
		campoNIB9.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB7.getText()) == true &&
		campoNIB7.getText().equals(campoNIB10.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 7 e o NIB 10 são iguais, por favor corrija.");
		campoNIB10.requestFocus();
		campoNIB7.setBackground(Color.orange);
		campoNIB10.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB8.getText()) == true &&
		campoNIB8.getText().equals(campoNIB9.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 8 e o NIB 9 são iguais, por favor corrija.");
		campoNIB9.requestFocus();
		campoNIB8.setBackground(Color.orange);
		campoNIB9.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB8.getText()) == true &&
		campoNIB8.getText().equals(campoNIB10.getText()) == true) {
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 8 e o NIB 10 são iguais, por favor corrija.");
		campoNIB10.requestFocus();
		campoNIB8.setBackground(Color.orange);
		campoNIB10.setBackground(Color.orange);
		} else if (Validacao.validarCampoPreenchido(campoNIB9.getText()) == true &&
		campoNIB9.getText().equals(campoNIB10.getText()) == true) {
		// Slots 9 and 10 are the last pair compared, and the chain ends here.
		dadosCorrectos = false;
		JOptionPane.showMessageDialog(null, "O NIB 9 e o NIB 10 são iguais, por favor corrija.");
		campoNIB10.requestFocus();
		campoNIB9.setBackground(Color.orange);
		campoNIB10.setBackground(Color.orange);
		}
	
		// True exactly when no branch in the chain matched.
		return dadosCorrectos;
		}
	
	
	// Método para gravação dos dados em ficheiro
	
	public boolean gravarFicheiroConfiguracaoDadosEmpresa(String nomeEmpresa, String NIB1, String descricaoNIB1, String NIB2, String descricaoNIB2,
	String NIB3, String descricaoNIB3, String NIB4, String descricaoNIB4, String NIB5, String descricaoNIB5, String NIB6,
	String descricaoNIB6, String NIB7, String descricaoNIB7, String NIB8, String descricaoNIB8, String NIB9, String descricaoNIB9,
	String NIB10, String descricaoNIB10) {
		
		// Builds one string: the name line, then for each slot with a non-empty number a number
		// line and a description line, each ended by \n. Example: name X, slot 1 = A/Da, slot 2
		// empty and slot 3 = C/Dc give "X\nA\nDa\nC\nDc\n". The reader splits that into 5 elements
		// and shows the accounts as rows 1 and 2.
		String dadosFicheiroConfiguracaoSistema = "" + nomeEmpresa + "\n";
    	
    	
    	// Adicionar respectiva(s) conta(s) aos dados do ficheiro
    	
        if (NIB1 != null && NIB1.length() > 0) {
        // The description is written with its number and is not checked here; validation before
        // the call keeps the two filled together.
        dadosFicheiroConfiguracaoSistema += "" + NIB1 +
    	"\n" + descricaoNIB1 + "\n";
    	}
        
        if (NIB2 != null && NIB2.length() > 0) {
        	dadosFicheiroConfiguracaoSistema += "" + NIB2 +
        	"\n" + descricaoNIB2 + "\n";
        	}
        
        if (NIB3 != null && NIB3.length() > 0) {
        	dadosFicheiroConfiguracaoSistema += "" + NIB3 +
        	"\n" + descricaoNIB3 + "\n";
        	}
        
        if (NIB4 != null && NIB4.length() > 0) {
        	dadosFicheiroConfiguracaoSistema += "" + NIB4 +
        	"\n" + descricaoNIB4 + "\n";
        	}
        
        if (NIB5 != null && NIB5.length() > 0) {
        	dadosFicheiroConfiguracaoSistema += "" + NIB5 +
        	"\n" + descricaoNIB5 + "\n";
        	}

        if (NIB6 != null && NIB6.length() > 0) {
        	dadosFicheiroConfiguracaoSistema += "" + NIB6 +
        	"\n" + descricaoNIB6 + "\n";
        	}
        
        if (NIB7 != null && NIB7.length() > 0) {
        	dadosFicheiroConfiguracaoSistema += "" + NIB7 +
        	"\n" + descricaoNIB7 + "\n";
        	}
        
        if (NIB8 != null && NIB8.length() > 0) {
        	dadosFicheiroConfiguracaoSistema += "" + NIB8 +
        	"\n" + descricaoNIB8 + "\n";
        	}
        
        if (NIB9 != null && NIB9.length() > 0) {
        	dadosFicheiroConfiguracaoSistema += "" + NIB9 +
        	"\n" + descricaoNIB9 + "\n";
        	}
        
        if (NIB10 != null && NIB10.length() > 0) {
        	dadosFicheiroConfiguracaoSistema += "" + NIB10 +
        	"\n" + descricaoNIB10 + "\n";
        	}
            
        
        
	    try {    
						   
	    		// Criar a pasta "config" e o ficheiro de configuração "config.txt" se não existirem
	    		
	    		new File("config").mkdir();
	    		
	    		// mkdir and createNewFile return false when the folder or file already exists, and
	    		// both results are ignored, so a repeat save goes on normally. The relative path
	    		// resolves against the process's working directory.
	    		new File("config\\config.txt").createNewFile();
		    	
		    	File ficheiroConfig = new File("config\\config.txt");
				
				// Guardar dados do ficheiro no ficheiro de configuração
				
				ObjectOutputStream saida = new ObjectOutputStream(new FileOutputStream(ficheiroConfig));
	            
				// The content is stored with Java object serialization as a single String, not as
				// plain text lines, so it must be read back with ObjectInputStream.readObject, as
				// the two methods below do. Opening the FileOutputStream has already truncated any
				// previous content.
				saida.writeObject(dadosFicheiroConfiguracaoSistema);
				
				saida.flush();
				
				saida.close();
				
				// True is returned after the stream is closed. An IOException from creating the
				// file or from opening, writing, flushing or closing the stream goes to the catch
				// below instead.
				return true;
	            
			}
			
	        
	        
			 // Mostrar o erro em consola e devolver false se ocorrer uma excepção I/O
	    	
			catch (IOException ioExc) {
				// The stack trace goes to standard error, and the false result makes the save
				// handler show its dialog about write permissions.
				ioExc.printStackTrace();
				
				return false;
				
			}
	
	}
	
	
	// Métodos de manipulação do ficheiro de configuração de dados da Empresa

	public boolean ficheiroConfiguracaoDadosEmpresaPreenchido() {
		
    	 // Opens and deserializes the whole file just to decide whether it holds a String. A
    	 // missing file raises FileNotFoundException, a kind of IOException, so on a first run
    	 // this prints a stack trace and returns false.
    	 File fileConfig = new File("config\\config.txt");
		 
         try {
    		 
    		 	// Obter dados do ficheiro de configuração existente
    		 
	            ObjectInputStream entrada = new ObjectInputStream(new FileInputStream(fileConfig));
	            
				// The cast relies on the stored object being a String, which is what
				// gravarFicheiroConfiguracaoDadosEmpresa writes.
				String dadosFicheiroConfiguracaoSistema = (String)entrada.readObject();
				
				entrada.close();
	            
	            
	            // Devolver true se o ficheiro existir e está preenchido ou senão devolver false
				
			if (dadosFicheiroConfiguracaoSistema == null) {
				// Any non-null String counts as filled, including an empty one.
				return false;
			} else {
				return true;
			}

			} 
             // Mostrar o erro em consola e devolver false se ocorrer uma excepção I/O
			
            catch ( IOException ioExc ) {
            	ioExc.printStackTrace();
            	return false;
            } 
            
            // Mostrar o erro em consola e devolver false se ocorrer uma excepção de classe não encontrada
            
            catch (ClassNotFoundException cnfExc) {
            	// readObject throws ClassNotFoundException when the class of the stored object
            	// cannot be loaded; this is handled the same way as an I/O error.
            	cnfExc.printStackTrace(); 
            	return false;
            }
    }
		
		/**
		 * Returns the stored string split on \n, or null when the check fails or the read throws.
		 * String.split drops trailing empty strings, so the newline written after the last
		 * description adds no element, which keeps the length at 1 + 2n for n accounts.
		 */
		public String[] getDadosDoFicheiroConfiguracaoDadosEmpresa() {
		
			// Repeats the existence check so that a missing or unreadable file makes this method
			// return null, with the stack trace printed by the check itself.
			if (ficheiroConfiguracaoDadosEmpresaPreenchido() == true) {
			
			 	  File fileConfigEmpresa = new File("config\\config.txt");
			 
		            try {
		           	 
		            // Obter dados do respectivo ficheiro de configuração existente
		           	 
			           ObjectInputStream entrada = new ObjectInputStream(new FileInputStream(fileConfigEmpresa));
		               
						String dadosFicheiroConfiguracaoDadosEmpresa = (String)entrada.readObject();
						
						entrada.close();
						
						// A string with no newline yields a one-element array holding the whole
						// text, which the constructor treats as a name with no accounts.
						String[] linhas = dadosFicheiroConfiguracaoDadosEmpresa.split("\n");
						
						return linhas;
						
				        
				    } 
				    
	                // Mostrar o erro em consola e devolver null se ocorrer uma excepção I/O
					
		            catch ( IOException ioExc ) {
		           	// Null on failure is what the constructor tests before it reads any index.
		           	ioExc.printStackTrace();
		           	return null; 
		           }
		            
		            
		           // Mostrar o erro em consola e devolver null se ocorrer uma excepção de classe não encontrada
		            
		            catch (ClassNotFoundException cnfExc) {
		           	cnfExc.printStackTrace();
		           	return null;
		           }

				}
		        
			// Reached when the check fails; callers see the same null as after a read error.
			return null;
			 
		}
	
	
	// Método para reset da cor do fundo dos campos de texto
	
	public void resetValidacoes() {
			
		// Focus moves to the name field first, and whichever validation branch fails then moves it
		// to the field at fault. After a call in which every check passes, focus stays on the
		// name.
		campoNomeEmpresa.requestFocus();
		
		// All 21 backgrounds are reset to white, including the fields whose rows are not in the
		// grid.
		campoNomeEmpresa.setBackground(Color.white);
		campoNIB1.setBackground(Color.white);
		campoDescricaoNIB1.setBackground(Color.white);
		campoNIB2.setBackground(Color.white);
		campoDescricaoNIB2.setBackground(Color.white);
		campoNIB3.setBackground(Color.white);
		campoDescricaoNIB3.setBackground(Color.white);
		campoNIB4.setBackground(Color.white);
		campoDescricaoNIB4.setBackground(Color.white);
		campoNIB5.setBackground(Color.white);
		campoDescricaoNIB5.setBackground(Color.white);
		campoNIB6.setBackground(Color.white);
		campoDescricaoNIB6.setBackground(Color.white);
		campoNIB7.setBackground(Color.white);
		campoDescricaoNIB7.setBackground(Color.white);
		campoNIB8.setBackground(Color.white);
		campoDescricaoNIB8.setBackground(Color.white);
		campoNIB9.setBackground(Color.white);
		campoDescricaoNIB9.setBackground(Color.white);
		campoNIB10.setBackground(Color.white);
		campoDescricaoNIB10.setBackground(Color.white);

	}
	
	
}
