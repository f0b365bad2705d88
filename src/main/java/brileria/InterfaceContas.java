/*
 * Provides an internal Swing window for registering and deleting accounts. The accounts live in
 * config\\accounts.txt as one serialized String whose lines alternate between an account code
 * (client number, nature and sequence joined) and its description. The constructor shows the
 * company designation from config\\config.txt, builds the form and lists the stored accounts with
 * a delete button each. Saving validates the form, then reads the whole file, appends the new pair
 * and rewrites it. Deleting rewrites the file without the chosen pair. A successful save, a delete
 * or a cancel disposes the window.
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Keeps the form fields as instance fields so that the anonymous listeners and the validation
 * methods can still read them and change their colour after the constructor returns.
 */
public class InterfaceContas extends JInternalFrame {

    /**
     * The anonymous listeners use this reference to dispose the frame, because inside them this
     * refers to the listener object, not the window.
     */
    final JInternalFrame janela = this;
    //Painéis
    JPanel painelDadosContas,  painelDesignacaoEmpresa,
            painelDadosContaADebitar, painelItemsContaADebitar,
            painelNumeroCliente, painelNaturezaESequencia, painelDescricaoConta, painelContasRegistadas;
    //Label's
    JLabel labelContaDebitar, labelDescricaoConta, labelDesignacaoEmpresa;
    //Campos de texto
    JTextField campoDesignacaoEmpresa, campoNumeroCliente, campoNatureza, campoSequencia, campoDescricaoConta;
    //Area de texto para apresentar as contas já registadas
    JTextArea dadosContas;

    //Variável que controla se a janela deve ser fechada ou nao
    boolean fecharJanela = false;

    /**
     * The contentor is captured by the cancel listener, which adds the cover panel to it after
     * this window is disposed.
     */
    public InterfaceContas(final Container contentor) {
        super("Configuracao de Contas");
        //Carregar ícone da Janela
        URL urlIcone = getClass().getResource("/imagens/IconeConfiguracao.png");
        // The icon is loaded from the classpath under /imagens, not from the working directory.
        ImageIcon iconeJanela = new ImageIcon(urlIcone);
        janela.setFrameIcon(iconeJanela);

        //Verificar se o ficheiro de configuração da empresa foi preenchido, pois este contém os dados que são requeridos para registo de Contas (como é o caso da informação sobre a empresa)
        //Se o ficheiro foi preenchido obtem-se a designação da empresa e a mesma é apresentada no campo de texto Designacao da Empresa.
        String designacaoEmpresa = null;
        // The designation is taken only when config\\config.txt holds a readable String. Otherwise
        // the field stays empty. getDadosDoFicheiroConfiguracaoSistema runs the same check again
        // and can return null, hence the second null test.
        if (ficheiroConfiguracaoSistemaPreenchido()) {
            String[]dadosDoFicheiroConfiguracaoSistema = getDadosDoFicheiroConfiguracaoSistema();
            if (dadosDoFicheiroConfiguracaoSistema != null) {
                // Index 0 is the first line of the config text, which this window shows as the
                // company designation.
                designacaoEmpresa = dadosDoFicheiroConfiguracaoSistema[0];
                
            }

        }

        Container contentPane = this.getContentPane();
        //Construção dos painéis
        painelDadosContas = new JPanel();
        // Eleven rows in a single column, of which eight are filled below. Empty JPanels act as
        // spacers, and the rows left over stay blank at the bottom.
        painelDadosContas.setLayout(new GridLayout(11,1));
        painelDesignacaoEmpresa = new JPanel();
        painelDesignacaoEmpresa.setLayout(new GridLayout(1,2));
        painelDadosContaADebitar = new JPanel();
        painelDadosContaADebitar.setLayout(new GridLayout(1,2));
        painelItemsContaADebitar = new JPanel();
        painelItemsContaADebitar.setLayout(new GridLayout(1,3));
        painelNumeroCliente = new JPanel();
        painelNumeroCliente.setLayout(new GridLayout(1,1));
        painelNaturezaESequencia = new JPanel();
        painelNaturezaESequencia.setLayout(new GridLayout(1,2));
        painelDescricaoConta = new JPanel();
        painelDescricaoConta.setLayout(new GridLayout(1,2));
        labelDesignacaoEmpresa = new JLabel("   Designacao da Empresa");
        labelDesignacaoEmpresa.setFont(new Font("Arial", Font.BOLD,12));
        labelContaDebitar = new JLabel("   Nova Conta");
        labelContaDebitar.setFont(new Font("Arial", Font.BOLD,12));
        labelDescricaoConta = new JLabel("   Descricao da conta");
        labelDescricaoConta.setFont(new Font("Arial", Font.BOLD,12));

        //Campos de texto
        campoDesignacaoEmpresa = new JTextField();
        campoDesignacaoEmpresa.setToolTipText("Designacao da Empresa (tamanho maximo: 35 caracteres)");
        if(designacaoEmpresa != null){
            campoDesignacaoEmpresa.setText(designacaoEmpresa);
        }
        // Read-only, because the designation comes only from the configuration file and is never
        // saved by this window.
        campoDesignacaoEmpresa.setEditable(false);
        campoNumeroCliente = new JTextField();
        campoNumeroCliente.setToolTipText("Numero de Cliente (tamanho maximo: 9 digitos)");
        campoNatureza = new JTextField();
        campoNatureza.setToolTipText("Natureza (tamanho fixo: 2 digitos)");
        campoSequencia = new JTextField();
        campoSequencia.setToolTipText("Sequencia (tamanho fixo: 1 digito)");
        campoDescricaoConta = new JTextField();
        campoDescricaoConta.setToolTipText("Descricao da conta (tamanho fixo: 35 caracteres)");

        //Adição de componentes aos painéis
        painelDesignacaoEmpresa.add(labelDesignacaoEmpresa);
        painelDesignacaoEmpresa.add(campoDesignacaoEmpresa);
        painelNumeroCliente.add(campoNumeroCliente);
        painelNaturezaESequencia.add(campoNatureza);
        painelNaturezaESequencia.add(campoSequencia);
        // The client number and the nature/sequence pair sit side by side, forming the three-part
        // account code entry.
        painelItemsContaADebitar.add(painelNumeroCliente);
        painelItemsContaADebitar.add(painelNaturezaESequencia);
        painelDadosContaADebitar.add(labelContaDebitar);
        painelDadosContaADebitar.add(painelItemsContaADebitar);
        painelDescricaoConta.add(labelDescricaoConta);
        painelDescricaoConta.add(campoDescricaoConta);

        // An empty panel used as top spacing above the designation row.
        JPanel painelEspacoSuperior1 = new JPanel();
        painelDadosContas.add(painelEspacoSuperior1);
        painelDadosContas.add(painelDesignacaoEmpresa);
        painelDadosContas.add(painelDadosContaADebitar);
        painelDadosContas.add(painelDescricaoConta);

        painelContasRegistadas = new JPanel();
        // Fills the lower panel from the accounts file. The constructor then places that panel in
        // the lower half of the content pane.
        montarPainelContasRegistadas();

        
        JPanel painelEspacoInferior = new JPanel();
        painelDadosContas.add(painelEspacoInferior);
        JButton botaoGravar = new JButton("Gravar Conta");
        JButton botaoCancelar = new JButton("Cancelar");
        JPanel painelBotoes = new JPanel();
        // Four columns with empty panels at both ends, so the two buttons sit in the middle.
        painelBotoes.setLayout(new GridLayout(1, 4));
        JPanel painelEspacoBotao1 = new JPanel();
        JPanel painelEspacoBotao2 = new JPanel();
        painelBotoes.add(painelEspacoBotao1);
        painelBotoes.add(botaoGravar);
        painelBotoes.add(botaoCancelar);
        painelBotoes.add(painelEspacoBotao2);
        painelDadosContas.add(painelBotoes);
        JPanel painelEspacoFinal1 = new JPanel();
        painelDadosContas.add(painelEspacoFinal1);
        JPanel painelEspacoFinal2 = new JPanel();
        painelDadosContas.add(painelEspacoFinal2);

        //Preenchimento do content pane da janela
        contentPane.setLayout(new GridLayout(2,1));
        contentPane.add(painelDadosContas);
        contentPane.add(painelContasRegistadas);

        if(fecharJanela)return;
        
        //Propriedades da janela
        this.setLocation(125,280);
        this.setSize(550, 300);
        this.setVisible(true);
        this.setResizable(false);

        //Adicionar listeners aos botões de gravar e cancelar
        //Listener do botão de gravar

        
        botaoGravar.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                //obtenção dos valorees inseridos nos campos de contas
                String textoNumeroCliente = campoNumeroCliente.getText();
                String numeroCliente = "";

                // A 9-character entry loses its first character, so the stored code keeps at most
                // 8 client digits. For example, "123456789" with nature "31" and sequence "2"
                // gives the code line "23456789312". Shorter entries are used as typed.
                if(textoNumeroCliente.length()==9){
                numeroCliente = textoNumeroCliente.substring(1);
                //Com 9 caracteres, o primeiro é removido e o resultado é utilizado na formação do registo de conta
                }else{
                numeroCliente = textoNumeroCliente;

                }
                // These values are read before validation, but the validation method reads the
                // fields again itself, so nothing here is passed to it.
                String natureza = campoNatureza.getText();
                String sequencia = campoSequencia.getText();
                String descricaoConta = campoDescricaoConta.getText();

                //Validação do formulário de registo de uma conta (as mensagens de erro são apresentadas pelo método de validação)
                if (validarFormularioDeRegistoDeConta()) {
                    //Gravar registo de conta
                    if (gravarFicheiroContas(numeroCliente, natureza, sequencia, descricaoConta)) {
                        //Mensagem de sucesso
                        fecharJanela = true;
                        // The window closes after a successful save without rebuilding the list. A
                        // newly opened window shows the added account.
                        JOptionPane.showMessageDialog(null, "Conta registada com sucesso.\n");
                        janela.dispose();
                    } else {
                        //Mensagem de insucesso
                        JOptionPane.showMessageDialog(null, "Nao foi possivel gravar o ficheiro de configuracoes, por favor verifique se tem permissoes de escrita ou contacte o administrador de sistemas.\n");
                    }
                }
            }
        });

        //Listener do botão de cancelar
        botaoCancelar.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                // Cancelling disposes this window and then puts the cover screen back into the
                // container given to the constructor.
                fecharJanela = true;
                janela.dispose();

                // Builds a white cover panel with the cover image centred and the logo along the
                // bottom edge.
                JPanel painelCapa = new JPanel();
                painelCapa.setLayout(new BorderLayout());
                painelCapa.setBackground(Color.white);

                //Obtenção da capa
                URL urlCapa = getClass().getResource("/imagens/CapaGestorPS2.png");
                //Obtenção do logotipo
                URL urlLogotipo = getClass().getResource("/imagens/bfalogo.jpg");

                ImageIcon iconeCapa = new ImageIcon(urlCapa);
                JLabel labelCapa = new JLabel("", iconeCapa, SwingConstants.CENTER);
                ImageIcon iconeLogotipo = new ImageIcon(urlLogotipo);
                JLabel labelLogotipo = new JLabel("", iconeLogotipo, SwingConstants.LEFT);

                painelCapa.add(labelCapa, BorderLayout.CENTER);
                painelCapa.add(labelLogotipo, BorderLayout.SOUTH);
                // BorderLayout.CENTER places the panel in the centre only when contentor uses a
                // BorderLayout. revalidate recomputes the layout so that the new panel appears.
                contentor.add(painelCapa, BorderLayout.CENTER);
                contentor.revalidate();
                painelCapa.repaint();
            }
        });
    }


    /**
     * Builds one row per stored account, showing its code and description together with a delete
     * button.
     */
    public void montarPainelContasRegistadas(){
         //Construir o painel com as contas registadas e o respectivo botão de apagar
         String[] contas = getDadosDoFicheiroContas();
         // The list is built only when the file yields an array whose first line has more than
         // five characters. Otherwise the lower panel stays empty. A code line such as
         // "23456789312", with 11 characters, passes this check.
         if(contas!=null && contas[0].length()>5){

             JPanel painelContas = new JPanel();
             int tamanhoArray = contas.length;
             // Rows are sized from the array length plus two, the extra two being for the blank
             // title spacer and the title label.
             painelContas.setLayout(new GridLayout((tamanhoArray+2), 1));
             JPanel painelTitulo = new JPanel();
             JLabel labelTitulo = new JLabel("Contas da empresa");
             labelTitulo.setFont(new Font("Arial", Font.BOLD,12));
             JPanel painelTituloLabel = new JPanel();
             painelTituloLabel.setLayout(new GridLayout(1, 1));
             painelTituloLabel.add(labelTitulo);
             painelContas.add(painelTitulo);
             painelContas.add(painelTituloLabel);
             //Loop pelos dados obtidos do ficheiro de contas do sistema
             for (int i = 0; i < contas.length; i++) {
                 // Only even indexes start a row: contas[i] is the code and contas[i+1] is its
                 // description, shown together as "code-description".
                 if(i%2==0){
                     JPanel painelLinha = new JPanel();
                     painelLinha.setLayout(new GridLayout(1,2));
                     JPanel painelAcoes = new JPanel();
                     painelAcoes.setLayout(new GridLayout(1, 2));

                     JTextField campoConta = new JTextField();
                     campoConta.setText(contas[i] + "-" + contas[i+1]);
                     campoConta.setName("campoConta" + i);
                     campoConta.setEditable(false);
                     JButton botaoApagarConta = new JButton("Apagar");
                     // The button's name stores the even index of its pair. The delete listener
                     // parses it back to know which pair to leave out.
                     botaoApagarConta.setName("" + i);
                     JPanel painelAcaoVazia = new JPanel();

                     //Adicionar o botao de apagar aos painéis
                     painelAcoes.add(botaoApagarConta);
                     painelAcoes.add(painelAcaoVazia);
                     //Preencher o painel apropriado
                     painelLinha.add(campoConta);
                     painelLinha.add(painelAcoes);
                     painelContas.add(painelLinha);

                     //Listener do botão de apagar conta
                     botaoApagarConta.addActionListener(new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // The remaining pairs are gathered into this string and written back
                            // as a single object, the same shape that getDadosDoFicheiroContas
                            // reads.
                            String line = "";
                            try {
                                //Ficheiro onde as contas são registadas - accounts.txt
                                File file2 = new File("config\\accounts.txt");

                                // Opening the FileOutputStream truncates the file. The remaining
                                // content is therefore rebuilt from the contas array captured when
                                // the list was built, not from a fresh read.
                                try (ObjectOutputStream fileWriter = new ObjectOutputStream(new FileOutputStream(file2))) {
                                // When only one pair exists, the stream gets its header and no
                                // object. Later reads then fail, and ficheiroContasPreenchido
                                // reports false, so the list no longer appears.
                                if(contas.length==2){
                                 //limpar o ficheiro
                                 fileWriter.writeBytes("");
                                }else{
                                    // This loop's i is local to the listener and separate from the
                                    // loop that built the rows. For contas = [A, dA, B, dB, C, dC]
                                    // and button name "2", the pairs at 0 and 4 are kept, giving
                                    // "A\ndA\nC\ndC\n".
                                    for (int i = 0; i < contas.length; i++) {
                                        if(i%2 == 0){
                                            if(i!= Integer.parseInt(botaoApagarConta.getName())){
                                                line += contas[i] + "\n";
                                                line += contas[i+1] + "\n";
                                            }
                                        }
                                    }
                                    //As contas restantes são gravadas num único objecto, tal como são lidas
                                    fileWriter.writeObject(line);
                                }

                                fileWriter.flush();
                                fileWriter.close();
                                }
                                // The rows on screen are not rebuilt. The window is closed, so
                                // that reopening it reads the file's new content.
                                fecharJanela = true;
                                JOptionPane.showMessageDialog(null, "Conta apagada com sucesso.\n");
                                janela.dispose();

                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                                // The message warns that the file may be incomplete, since it was
                                // already truncated when the output stream opened.
                                JOptionPane.showMessageDialog(null, "Não foi possível apagar a conta. O ficheiro de contas pode ter ficado incompleto.\n");
                            }
                        }
                    });
                 }
             }
         painelContasRegistadas.add(painelContas, BorderLayout.NORTH);
         }
    }

    //Método que valida os campos para registo de uma conta
    public boolean validarFormularioDeRegistoDeConta() {
        // The checks run as one else-if chain, so only the first failure is reported. They run in
        // this order: fields filled, digits only, lengths of 9, 2 and 1, allowed values, then the
        // client number check. The failing field gets focus and a cyan background.
        boolean valido = true;
        // Clears the colours left by an earlier failed attempt before checking again.
        resetValidacoes();
        //Validar campo numero cliente
        if (!Validacao.validarCampoPreenchido(campoNumeroCliente.getText())) {
            valido = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha o numero de cliente no campo \"Conta\".");
            campoNumeroCliente.requestFocus();
            campoNumeroCliente.setBackground(Color.cyan);
        //Validar campo natureza
        } else if (!Validacao.validarCampoPreenchido(campoNatureza.getText())) {
            valido = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha a natureza no campo \"Conta\".");
            campoNatureza.requestFocus();
            campoNatureza.setBackground(Color.cyan);
        //Validar campo sequência
        } else if (!Validacao.validarCampoPreenchido(campoSequencia.getText())) {
            valido = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha a sequencia no campo \"Conta\".");
            campoSequencia.requestFocus();
            campoSequencia.setBackground(Color.cyan);
        //Validar campo descrição da conta
        } else if (!Validacao.validarCampoPreenchido(campoDescricaoConta.getText())) {
            valido = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha o campo \"Descricao da conta\".");
            campoDescricaoConta.requestFocus();
            campoDescricaoConta.setBackground(Color.cyan);

        // ***** VALIDAR SE OS CAMPOS SÃO NUMÉRICOS

        //Campo número de cliente deve ser numérico
        } else if (!Validacao.validarCampoNumerico(campoNumeroCliente.getText(), "", "", "")) {
            valido = false;
            JOptionPane.showMessageDialog(null, "O campo \"Conta\" so permite numeros.");
            campoNumeroCliente.requestFocus();
            campoNumeroCliente.setBackground(Color.cyan);
        //Campo natureza deve ser numérico
        } else if (!Validacao.validarCampoNumerico(campoNatureza.getText(), "", "", "")) {
            valido = false;
            JOptionPane.showMessageDialog(null, "O campo \"Conta\" so permite numeros.");
            campoNatureza.requestFocus();
            campoNatureza.setBackground(Color.cyan);
        //Campo sequência deve ser numérico
        } else if (!Validacao.validarCampoNumerico(campoSequencia.getText(), "", "", "")) {
            valido = false;
            JOptionPane.showMessageDialog(null, "O campo \"Conta\" so permite numeros.");
            campoSequencia.requestFocus();
            campoSequencia.setBackground(Color.cyan);

        //Validar se número de cliente, natureza e sequência não contém mais do que os respectivos carateres (9, 2 e 1 respectivamente)
        } else if (campoNumeroCliente.getText().length() > 9) {
            valido = false;
            JOptionPane.showMessageDialog(null, "O numero de cliente no campo \"Conta\" nao permite mais do que 9 caracteres.\nPor favor, corrija o numero de cliente da conta.");
            campoNumeroCliente.requestFocus();
            campoNumeroCliente.setBackground(Color.cyan);
        //Número da natureza não deve ter mais do que 2 digitos
        } else if (campoNatureza.getText().length() > 2) {
            valido = false;
            JOptionPane.showMessageDialog(null, "A natureza no campo \"Conta\" nao permite mais do que 2 caracteres.\nPor favor, corrija a natureza da conta.");
            campoNatureza.requestFocus();
            campoNatureza.setBackground(Color.cyan);
        //A sequência não deve ter mais do que 1 digito.
        } else if (campoSequencia.getText().length() > 1) {
            valido = false;
            JOptionPane.showMessageDialog(null, "A sequencia no campo \"Conta\" nao permite mais do que 1 caracter.\nPor favor, corrija a sequencia da conta");
            campoSequencia.requestFocus();
            campoSequencia.setBackground(Color.cyan);

        //Número de natureza deve estar entre uns determinados valores pré-determinados
        } else if (!campoNatureza.getText().equals("30") && !campoNatureza.getText().equals("31") && !campoNatureza.getText().equals("32")) {
            valido = false;
            JOptionPane.showMessageDialog(null, "O valor da natureza no campo \"Conta\" nao esta correcto.\nValores possiveis: 30, 31 ou 32\nPor favor, corrija a natureza da conta.");
            campoNatureza.requestFocus();
            campoNatureza.setBackground(Color.cyan);
        //Número de sequência deve estar entre uns determinados valores pré-determinados
        } else if (!(campoSequencia.getText().equals("1") || campoSequencia.getText().equals("2") || campoSequencia.getText().equals("3") || campoSequencia.getText().equals("4") || campoSequencia.getText().equals("5") || campoSequencia.getText().equals("6") || campoSequencia.getText().equals("7") || campoSequencia.getText().equals("8") || campoSequencia.getText().equals("9"))) {
            valido = false;
            JOptionPane.showMessageDialog(null, "O valor da sequencia no campo \"Conta\" nao esta correcto." +
                    "\nValores possiveis: 1, 2, 3, 4, 5, 6, 7, 8 e 9." + "\nPor favor corrija a sequencia da conta.");
            campoSequencia.requestFocus();
            campoSequencia.setBackground(Color.cyan);
        //Validar se o número de cliente a debitar é um número válido de cliente
        } else if (!Validacao.validarNDC(Integer.parseInt(campoNumeroCliente.getText()))) {
            valido = false;
            JOptionPane.showMessageDialog(null, "O \"Numero de cliente\" do campo \"Conta\" nao corresponde a um numero valido de cliente XPTO.");
            campoNumeroCliente.requestFocus();
            campoNumeroCliente.setBackground(Color.cyan);
        }

        // True only when no branch of the chain fired.
        return valido;
    }

    //Método que grava um registo de uma conta no ficheiro de contas
    public boolean gravarFicheiroContas(String numeroCliente, String natureza, String sequencia, String descricaoConta) {
        // Rewrites the whole file each time: the lines read beforehand, then the new code line and
        // description line, serialized together as one String.
        File file = new File("config\\accounts.txt");
        String conteudoAnterior = "";

        // The old content must be read before the FileOutputStream below truncates the file. An
        // absent or unreadable file starts from empty content.
        if (ficheiroContasPreenchido()) {
            //Obter o conteúdo anterior
            String[] dadosDoFicheiroContas = getDadosDoFicheiroContas();
            for (int i = 0; i < dadosDoFicheiroContas.length; i++) {
                conteudoAnterior += dadosDoFicheiroContas[i] + "\n";
            }
        }
        // For example, prior content "A\ndA\n" with client "23456789", nature "31", sequence "2"
        // and description "Desc" becomes "A\ndA\n23456789312\nDesc\n".
        String conteudoComNova = conteudoAnterior + numeroCliente + natureza + sequencia + "\n";
        String conteudoFinal = conteudoComNova + descricaoConta + "\n";
        try {
            //Criar a pasta "config" e o ficheiro de contas, caso estes ainda nao estejam criados.
            new File("config").mkdir();
            new File("config\\accounts.txt").createNewFile();
            file = new File("config\\accounts.txt");

            try (ObjectOutputStream fileWriter = new ObjectOutputStream(new FileOutputStream(file))) {
            fileWriter.writeObject(conteudoFinal);
            fileWriter.close();
            }
            // Reached only after writeObject succeeded. Any IOException on the way returns false,
            // and the caller then shows the failure message.
            return true;

        } catch (IOException ioException) {
            ioException.printStackTrace();
            return false;
        }
    }

    //Método que verifica se o ficheiro de contas está preenchido
    public boolean ficheiroContasPreenchido() {
        // Treats the file as filled when it opens as an object stream and its first object is a
        // non-null String. A missing file, a missing header or a missing object raises an
        // IOException, which is printed and gives false.
        File file2 = new File("config\\accounts.txt");
        String line;
        try {
            ObjectInputStream fileReader = new ObjectInputStream(new FileInputStream(file2));
            line = (String)fileReader.readObject();
            fileReader.close();
            if (line == null) {
                return false;
            }
            return true;
            
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    //Método que obtem os dados do ficheiro de contas
    public String[] getDadosDoFicheiroContas() {
        // The file is read twice, once by this check and again below. The result is the text split
        // on newlines, with codes at even indexes and descriptions at odd ones. Trailing empty
        // strings are dropped, so "A\ndA\n" gives [A, dA].
        if (ficheiroContasPreenchido()) {
            File file = new File("config\\accounts.txt");
            String dadosDoFicheiroContas;
            try {
                ObjectInputStream fileReader = new ObjectInputStream(new FileInputStream(file));
                dadosDoFicheiroContas = (String) fileReader.readObject();
                fileReader.close();
                String[] array = dadosDoFicheiroContas.split("\n");
                return array;
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            }

        }
        // Null both when the file is not filled and when the second read fails. Callers test for
        // null before indexing.
        return null;
    }



        //Método que obtem os dados do ficheiro de contas, de uma forma legível
    public String getStringDadosDoFicheiroContas() {
        // Joins each code and its description with a tab and ends the pair with a newline. For
        // example, [A, dA, B, dB] becomes "A\tdA\nB\tdB\n".
        if (ficheiroContasPreenchido()) {
            File file = new File("config\\accounts.txt");
            String dadosDoFicheiroContas;
            try {
                ObjectInputStream fileReader = new ObjectInputStream(new FileInputStream(file));
                dadosDoFicheiroContas = (String) fileReader.readObject();
                fileReader.close();
                String[] array = dadosDoFicheiroContas.split("\n");
                String interfaceContas = "";
                for (int i = 0; i < array.length; i++) {
                    if (i % 2 == 0) {
                        interfaceContas += array[i];
                    } else {
                        interfaceContas += "\t";
                        interfaceContas += array[i] + "\n";
                    }
                }
                return interfaceContas;

            } catch (IOException ioException) {
                ioException.printStackTrace();
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            }

        }
        // Null when the file is not filled or cannot be read.
        return null;
    }



    //Métodos utilitários
    public boolean ficheiroConfiguracaoSistemaPreenchido() {
        // Same test as ficheiroContasPreenchido, applied to config\\config.txt: filled means its
        // first object is a non-null String.
        File file2 = new File("config\\config.txt");
        String line;
        try {
            ObjectInputStream fileReader = new ObjectInputStream(new FileInputStream(file2));
            line = (String) fileReader.readObject();
            fileReader.close();
            if (line == null) {
                return false;
            }
            return true;
            
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return false;
    }
    /**
     * Returns the config text split into lines, or null. The constructor uses index 0 as the
     * company designation.
     */
    public String[] getDadosDoFicheiroConfiguracaoSistema() {
        if (ficheiroConfiguracaoSistemaPreenchido()) {
            File file = new File("config\\config.txt");
            String dadosDoFicheiroConfiguracao;
            try {
                ObjectInputStream fileReader = new ObjectInputStream(new FileInputStream(file));
                dadosDoFicheiroConfiguracao = (String) fileReader.readObject();
                fileReader.close();
                String[] array = dadosDoFicheiroConfiguracao.split("\n");
                return array;
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Sets the four editable fields back to white and moves focus to the client number field. The
     * validation chain then moves focus to whichever field fails.
     */
    public void resetValidacoes() {
        campoNumeroCliente.requestFocus();
        campoNumeroCliente.setBackground(Color.white);
        campoNatureza.setBackground(Color.white);
        campoSequencia.setBackground(Color.white);
        campoDescricaoConta.setBackground(Color.white);
    }
}
