package brileria;

import brileria.util.Utilidades;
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
import java.io.IOException;
import java.io.ObjectInputStream;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class InterfaceCriacaoFicheiroPS2 extends JInternalFrame
{
    JInternalFrame janela = this;
    //Painéis usados na interface
    JPanel painelDadosCabecalhoPS2,
           painelDadosContaADebitar, 
           painelDadosTipoFicheiro,
           painelDadosMoeda,
           painelDadosReferencia,
           painelDadosDataProcessamento;
    //Etiquetas (labels) de descrição de campos de dados da interface
    JLabel labelContaDebitar,
           labelTipoFicheiro,
           labelMoeda,
           labelReferencia,
           labelDataProcessamento;
    //arrays de dados para campos da interface
    String[] arrayTipoDeFicheiros = {"Salarios", "Fornecedores"};
    String[] arrayMoedas = {"AKZ", "CAD", "CHF","DKK","EUR","GBP","JPY","NAD","NOK","SEK","USD","ZAR"};
    String[] arrayContas = getContasDosFicheiros();
    //Instancias de combobox
    JComboBox campoTipoFicheiro,
              campoMoeda,
              campoContaADebitar;
    //Instancias de textfields
    JTextField campoReferencia,
               campoDataProcessamento;
    JTextArea areaRegistos;
    //Variaveis de controlo logico
    boolean fecharJanela = false;
    File ficheiroExcel = null;
    
    
    
    public InterfaceCriacaoFicheiroPS2()
    {
        super("2.Criar Ficheiro PS2");
        Container areaPrincipal = getContentPane();
        
        //criar e configurar o painelDadosCabecalhoPS2 para conter painelDadosTipoFicheiro, painelDadosMoeda, painelDadosContaADebitar, painelDadosReferencia e painelDadosDataProcessamento
        painelDadosCabecalhoPS2 = new JPanel();
        painelDadosCabecalhoPS2.setLayout(new GridLayout(5,1));
        
        //criar e confogurar painelDadosContaADebitar -> etiqueta/label e campo/combobox
        painelDadosContaADebitar = new JPanel();
        painelDadosContaADebitar.setLayout(new GridLayout(1,2));
        
        painelDadosTipoFicheiro = new JPanel();
        painelDadosTipoFicheiro.setLayout(new GridLayout(1,2));
        
        painelDadosMoeda = new JPanel();
        painelDadosMoeda.setLayout(new GridLayout(1,2));
        
        
        painelDadosReferencia = new JPanel();
        painelDadosReferencia.setLayout(new GridLayout(1,2));
        
        
        painelDadosDataProcessamento = new JPanel();
        painelDadosDataProcessamento.setLayout(new GridLayout(1,2));
        
        //criar as etiquetas(labels) dos campos de dados da interface
        labelContaDebitar = new JLabel("   Conta da empresa");
        labelContaDebitar.setFont(new Font("Arial",Font.BOLD, 12));
        
        labelTipoFicheiro = new JLabel("   Tipo de Ficheiro");
        
        labelMoeda = new JLabel("   Moeda a movimentar");
        
        labelReferencia = new JLabel("   Referencia do ficheiro");
        
        labelDataProcessamento = new JLabel("   Data de processamento (aaaammdd)");
        
        //criar as combobox/comboBox
        campoTipoFicheiro = new JComboBox(arrayTipoDeFicheiros);
        campoTipoFicheiro.setToolTipText("Tipo de ficheiro (Caixa de seleccao de opcoes)");
        
        campoMoeda = new JComboBox(arrayMoedas);
        campoMoeda.setToolTipText("Moeda a movimentar (Caixa de seleccao de opcoes)");
        
        //sem contas configuradas >> sair do construtor sem mostrar a janela
        if(arrayContas == null)
        {
            fecharJanela = true;
            JOptionPane.showMessageDialog(null, "Antes de criar o ficheiro, deve configurar primeiro as contas da empresa.");
            return;
        }
        campoContaADebitar = new JComboBox(arrayContas);
        campoContaADebitar.setToolTipText("Conta a debitar (Caixa de seleccao de opcoes)");
        
        //criar os textfields/caixas de texto
        campoReferencia = new JTextField();
        campoReferencia.setToolTipText("Referencia (tamanho maximo: digitos)");
        
        campoDataProcessamento = new JTextField(Utilidades.getDataActualnoFormatoAS400());
        campoDataProcessamento.setToolTipText("Data de processamento (tamanho fixo: 8 digitos)");
        
        
        //adicionar os campos aos paineis de dados CONTAADEBITAR, TIPOFICHEIRO, MOEDA
        painelDadosContaADebitar.add(labelContaDebitar);
        painelDadosContaADebitar.add(campoContaADebitar);
        
        painelDadosTipoFicheiro.add(labelTipoFicheiro);
        painelDadosTipoFicheiro.add(campoTipoFicheiro);
        
        painelDadosMoeda.add(labelMoeda);
        painelDadosMoeda.add(campoMoeda);
        
        //adicionar os campos aos paineis de dados REFERENCIA e DATAPROCESSAMENTO
        painelDadosReferencia.add(labelReferencia);
        painelDadosReferencia.add(campoReferencia);
        
        painelDadosDataProcessamento.add(labelDataProcessamento);
        painelDadosDataProcessamento.add(campoDataProcessamento);
        
        //colocar painelDadosTipoFicheiro, painelDadosMoeda, painelDadosContaADebitar, , painelDadosReferencia e painelDadosDataProcessamento ao painelDadosCabecalhoPS2
        painelDadosCabecalhoPS2.add(painelDadosTipoFicheiro);
        painelDadosCabecalhoPS2.add(painelDadosMoeda);
        painelDadosCabecalhoPS2.add(painelDadosContaADebitar);
        painelDadosCabecalhoPS2.add(painelDadosReferencia);
        painelDadosCabecalhoPS2.add(painelDadosDataProcessamento);
        
        
        //adicionar um campo de texto/TextArea em modo de leitura á area central da janela
        areaRegistos = new JTextArea();
        areaRegistos.setEditable(false);
        //adicionar a instancia de um campo de texto/TextArea numa barra de deslicamento
        JScrollPane barraDeslicamento = new JScrollPane(areaRegistos);
        
        
        
        //definir a componente da área sul da janela e adicionar o botao
        JButton criarFicheiro = new JButton("Criar Ficheiro PS2");
        JPanel painelPequeno = new JPanel();
        painelPequeno.setLayout(new GridLayout(1,3));
        JPanel painel2 = new JPanel();
        JPanel painel3 = new JPanel();
        //adicionar paineis interiores ao painelPequeno
        painelPequeno.add(painel2);
        painelPequeno.add(criarFicheiro);
        painelPequeno.add(painel3);
        
        //adicionar os painéis á área principal
        areaPrincipal.add(painelDadosCabecalhoPS2, BorderLayout.NORTH);
        areaPrincipal.add(barraDeslicamento, BorderLayout.CENTER);
        areaPrincipal.add(painelPequeno, BorderLayout.SOUTH);
        
        
        // This must run after areaRegistos exists, because it appends to it. It may set
        // fecharJanela, which the check below reads.
        montarAreaDeRegistos();
        
        //se o fecharJanela esta activo >> sair do construtor sem mostrar a janela
        if(fecharJanela)
        {
            return;
        }
        
        setLocation(150,150);
        setSize(550,500);
        setVisible(true);
        setResizable(false);
        
        
        
        criarFicheiro.addActionListener
        (
            new ActionListener()
            {   
                @Override
                public void actionPerformed(ActionEvent eventoAcao)
                {
                    String textoFicheiro;//Conteudo do ficheiro PS2
                    String contaCompletaADebitar = campoContaADebitar.getSelectedItem().toString();
                    String contaADebitar = "";
                    //remover o primeiro caracter se a conta tiver 12 posicoes
                    if(contaCompletaADebitar.length() == 12)
                    {
                        contaADebitar = contaCompletaADebitar.substring(1);
                    }
                    else
                    {
                        contaADebitar = contaCompletaADebitar;
                    }
                    String moeda = campoMoeda.getSelectedItem().toString();
                    // The account and currency are read before validation, but the file is only
                    // built when every form check passes.
                    if(validarFormularioDeCriacaoDeFicheiroPS2())
                    {
                        textoFicheiro = GestorDeFicheiroPS2.criarTextoFicheiroPS2
                        (
                            contaADebitar.split("-")[0],
                            campoTipoFicheiro.getSelectedItem().toString(),
                            campoReferencia.getText(),
                            campoDataProcessamento.getText(),
                            moeda,
                            ficheiroExcel
                        );
                        // The frame is closed only when saving succeeds. If saving fails, the form
                        // stays open so the user can retry.
                        if(GestorDeFicheiroPS2.gravarFicheiroPS2(janela, textoFicheiro, ficheiroExcel))
                        {
                            fecharJanela = true;
                            JOptionPane.showMessageDialog(null, "Ficheiro criado com sucesso.\n");
                            
                            janela.dispose();
                        }
                    }
                }
            }
        );
    }//Fim do construtor da classe InterfaceCriacaoFicheiroPS2
    
    /**
     * This asks for the Excel file, validates it and lists its records. On cancel or invalid
     * content it sets fecharJanela so the constructor does not show the frame. It always leaves
     * ficheiroExcel set to the chosen file or to null.
     */
    public void montarAreaDeRegistos()
    {
        //Pedir para localizar o ficheiro Excel e testar a validade do ficheiro
        ficheiroExcel = GestorDeFicheiroExcel.localizarFicheiroExcel(this);
        RegistoFicheiroExcel[] registosFicheiroSeleccionado = null;
        if(ficheiroExcel != null)
        {
            if(validarFicheiroExcel())
            {
                registosFicheiroSeleccionado = GestorDeFicheiroExcel.retornarRegistosFicheiroExcel(ficheiroExcel);
                areaRegistos.append("\t\tDADOS IMPORTADOS DO FICHEIRO EXCEL\n\n");
                areaRegistos.append("Nome\t\tN de cliente\tNatureza\tSequencia\tValor\t\n\n");
                for(int i = 0; i < registosFicheiroSeleccionado.length; i++)
                {
                    String nome = registosFicheiroSeleccionado[i].getNome();
                    String nomeNecessario = nome;
                    // Names longer than 20 characters are cut to their first 19. A 25-character
                    // name keeps characters 0 to 18, and padding to 20 then keeps the columns
                    // aligned.
                    if(nome.length() > 20)
                    {
                        nomeNecessario = nome.substring(0, 19);
                    }
                    areaRegistos.append(nomeNecessario + Utilidades.adicionarEspacosEmBranco(nomeNecessario, 20)+ "\t" + registosFicheiroSeleccionado[i].getNumeroCliente() + "\t" + registosFicheiroSeleccionado[i].getNatureza() + "\t" + registosFicheiroSeleccionado[i].getSequencia() + "\t" + registosFicheiroSeleccionado[i].getValor() + "\t\n");
                }
                // This moves the view back to the top after the appends have scrolled to the end.
                areaRegistos.setCaretPosition(0);
            }
            else
            {
                //o ficheiro Excel nao esta bem preenchido(tem um ou mais registos mal preenchidos)
                fecharJanela = true;
                JOptionPane.showMessageDialog(null, "O ficheiro Excel tem um ou mais registos mal preenchidos!\nPor favor, corrija os dados do ficheiro e volte a tentar.");
            }
        }
        
        else
        {
            //Operacao cancelada pelo utilizador quando seleccionava o ficheiro Excel
            fecharJanela = true;
            JOptionPane.showMessageDialog(null, "Operacao cancelada pelo utilizador.");
        }
    }
    
    /**
     * The checks run in a fixed order and stop at the first failure, so only one message appears
     * per click. The field colours are reset first, so only the failing field stays cyan.
     */
    public boolean validarFormularioDeCriacaoDeFicheiroPS2()
    {
        boolean estadoDadosFormulario = true;
        //usar o metodo que faz reset as cores de fundo dos campos
        resetValidacoes();
        if(! Validacao.validarCampoPreenchido(campoReferencia.getText()))
        {
            //Campo de Referencia nao preenchido
            estadoDadosFormulario = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha o campo \"Referencia do ficheiro\".");
            campoReferencia.requestFocus();
            //Pintar fundo do campo a azul
            campoReferencia.setBackground(Color.cyan);
        }
        //Testar se o campo de Data de Processamento esta preenchido
        else if(! Validacao.validarCampoPreenchido(campoDataProcessamento.getText()))
        {
            //Campo de Data de Processamento nao preenchido
            estadoDadosFormulario = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha o campo \"Data de Processamento\".");
            //Mover o focus para o campo de Data de Processamento
            campoDataProcessamento.requestFocus();
            //Pintar fundo do campo a azul
            campoDataProcessamento.setBackground(Color.cyan);
        }
        //Testar se o campo de Data de Processamento permite somente numeros
        else if(! Validacao.validarCampoNumerico(campoDataProcessamento.getText(),"","",""))
        {
            //O campo Data de Processamento so permite numeros
            estadoDadosFormulario = false;
            JOptionPane.showMessageDialog(null, "O campo \"Data de Processamento\" so permite numeros.");
            //Mover o focus para o campo de Data de Processamento
            campoDataProcessamento.requestFocus();
            //Pintar fundo do campo a azul
            campoDataProcessamento.setBackground(Color.cyan);
        }
        //Testar a validade da data de processamento
        else if(! Validacao.dataValida(campoDataProcessamento.getText()))
        {
            //Nao foi preenchido na forma aaaammdd
            estadoDadosFormulario = false;
            JOptionPane.showMessageDialog(null, "O valor do campo \"Data de Processamento\" nao esta correcto.\nFormato de data: aaaammdd. Ex: " + 
            Utilidades.getDataActualnoFormatoAS400() + "\nA data de processamento nao deve ser menor que a data actual.\nPor favor, corrija a data de processamento."
            );
            //Mover o focus para o campo de Data de Processamento
            campoDataProcessamento.requestFocus();
            //Pintar fundo do campo a azul
            campoDataProcessamento.setBackground(Color.cyan);
        }
        //Testar a validade da moeda a movimentar
        else if(! validarMoedaAMovimentar(campoMoeda.getSelectedItem().toString(), campoContaADebitar.getSelectedItem().toString(), ficheiroExcel))
        {
            //Moeda a movimentar invalida
            estadoDadosFormulario = false;
            JOptionPane.showMessageDialog(null, "A moeda a movimentar seleccionada nao coincide com a natureza da conta seleccionada,\nou a natureza da conta seleccionada nao coincide com a natureza das contas indicadas nos registos do ficheiro Excel." + "\n" + "Por favor verifique se o numero de conta esta correcto ou se o ficheiro seleccionado e o pretendido.");
        }
        return estadoDadosFormulario;
    }
    
    //metodo que verifica se a moeda a movimentar corresponde a natureza da conta
    public boolean validarMoedaAMovimentar(String moeda, String contaADebitar, File ficheiroExcel)
    {
        // This takes the third- and second-to-last characters of the part before the hyphen. For
        // example, "12345309-1" gives "30". The part must have at least 3 characters, and the pair
        // must be digits for parseInt below.
        String[] parteDaContaSeparadaPeloHifen = contaADebitar.split("-");
        String parteDaContaParaAfericao = parteDaContaSeparadaPeloHifen[0].charAt(parteDaContaSeparadaPeloHifen[0].length() - 3) + "" + parteDaContaSeparadaPeloHifen[0].charAt(parteDaContaSeparadaPeloHifen[0].length() - 2) + "";
        
        boolean estadoMoeda = true;
        //Testar a validade da natureza com conta
        if(moeda.equals("AKZ"))
        {
            if(! parteDaContaParaAfericao.equals("30"))
            {
                estadoMoeda = false;
            }
        }
        if(moeda.equals("USD") || moeda.equals("EUR"))
        {
            if(! (parteDaContaParaAfericao.equals("31") || parteDaContaParaAfericao.equals("32")))
            {
                estadoMoeda = false;
            }
        }
        
        //Testar a validade da natureza com naturezas das linhas do ficheiro Excel
        int numeroConta = Integer.parseInt(parteDaContaParaAfericao);
        RegistoFicheiroExcel objectRegistoFicheiroExcelActual;
        int numeroDeLinhas = GestorDeFicheiroExcel.getNumeroDeLinhas(ficheiroExcel);
        for(int i = 1; i < numeroDeLinhas; i++)
        {
            objectRegistoFicheiroExcelActual = GestorDeFicheiroExcel.retornarRegistoFicheiroExcel(ficheiroExcel, i);
            int natureza = Integer.parseInt(objectRegistoFicheiroExcelActual.getNatureza());
            //se for numero de conta 30, verificar se a natureza de todas as linhas/registos e diferente de 30
            if(numeroConta == 30)
            {
                if(natureza != 30)
                {
                    estadoMoeda = false;
                }
            }
            
            //se for numero de conta 31 ou 32, verificar se a natureza de todas as linhas/registos e diferente de 31 ou de 32
            if(numeroConta == 31 || numeroConta == 32)
            {
                if(! (natureza == 31 || natureza == 32))
                {
                    estadoMoeda = false;
                }
            }
        }
        return estadoMoeda;       
    }
    
    /**
     * The checks run from structure to content, and only the first failure is reported. Later
     * checks assume the earlier ones passed, for example the numeric parse of natureza in
     * validarMoedaAMovimentar.
     */
    public boolean validarFicheiroExcel()
    {
        boolean estadoFicheiroExcel = true;
        int[] linhaInicial = new int[1], colunaInicial = new int[1];
        //Definir a linha inicial a verificar
        linhaInicial[0] = 0;
        
        //Definir a coluna inicial a verificar
        colunaInicial[0] = 0; 
        
        //1. Numero de linhas valido
        if(! GestorDeFicheiroExcel.numeroMinimoDeLinhasValido(ficheiroExcel, 2))
        {
            //Numero de linhas invalido
            estadoFicheiroExcel = false;
            JOptionPane.showMessageDialog(null, "De acordo com o formato padrao adoptado pelo BFA, para ficheiros Excel de pagamentos/cobrancas (consultar manual), o ficheiro Excel deve ter no minimo duas linhas.\nA primeira linha corresponde ao cabecalho da listagem e as demais representam os registos dessa listagem.\nPor favor verifique se o ficheiro seleccionado e o pretendido.");
        }
        //2. Numero minimo de colunas valido
        else if(! GestorDeFicheiroExcel.numeroMinimoDeColunasValido(ficheiroExcel, 5))
        {
            //Numero minimo de colunas invalido
            estadoFicheiroExcel = false;
            JOptionPane.showMessageDialog(null, "De acordo com o formato padrao adoptado pelo BFA, para ficheiros Excel de pagamentos/cobrancas, o ficheiro Excel deve ter no minimo cinco colunas.\nAs colunas correspondem a: \"NOME COMPLETO\" \"NUMERO DE CLIENTE\" \"NATUREZA\" \"SEQUENCIA\" e \"VALOR\".\nPor favor verifique se o ficheiro seleccionado e o pretendido.");
        }
        //3. Numero maximo de colunas valido
        else if(! GestorDeFicheiroExcel.numeroMaximoDeColunasValido(ficheiroExcel, 5))
        {
            //Numero maximo de colunas invalido
            estadoFicheiroExcel = false;
            JOptionPane.showMessageDialog(null, "De acordo com o formato padrao adoptado pelo BFA, para ficheiros Excel de pagamentos/cobrancas, o ficheiro Excel deve ter no maximo cinco colunas.\nAs colunas correspondem a: \"NOME COMPLETO\" \"NUMERO DE CLIENTE\" \"NATUREZA\" \"SEQUENCIA\" e \"VALOR\".\nPor favor verifique se o ficheiro seleccionado e o pretendido.");
        }
        //4. Validacao de preenchimento de todos campos do ficheiro Excel
        else if(! GestorDeFicheiroExcel.validarPreenchimentoDeTodosCampos(ficheiroExcel, linhaInicial, colunaInicial))
        {
            //Campos nao preenchidos
            estadoFicheiroExcel = false;
            JOptionPane.showMessageDialog(null, "Todos os campos do ficheiro Excel devem estar preenchidos");
        }
        else if(! GestorDeFicheiroExcel.validarCamposNumericosDoFicheiroExcel(ficheiroExcel))
        {
            estadoFicheiroExcel = false;
            JOptionPane.showMessageDialog(null, "Os campos: \"NUMERO DE CLIENTE\" \"NATUREZA\" \"SEQUENCIA\" e \"VALOR\", do ficheiro Excel, so admitem valores numericos.\nPor favor, verifique se todos os campos indicados, no ficheiro seleccionado, estao correctos.");
        }
        else if(!GestorDeFicheiroExcel.validarCampoNumeroDeClienteDeTodosRegistos(ficheiroExcel))
        {
            estadoFicheiroExcel = false;
            JOptionPane.showMessageDialog(null, "O campo: \"NUMERO DE CLIENTE\" deve ter, no maximo, nove (9) digitos.\nPor favor, verifique se o campo indicado, no ficheiro Excel seleccionado, esta correcto em todos os registos.");
        }
        else if(!GestorDeFicheiroExcel.validarCheckDigitsCampoNumeroDeClienteDeTodosRegistos(ficheiroExcel))
        {
            // The row numbers are fetched only on this branch, to list them in the message.
            int[] numerosLinhas = GestorDeFicheiroExcel.retornarNumerosDasLinhasComNdcInvalido(ficheiroExcel);
            estadoFicheiroExcel = false;
            JOptionPane.showMessageDialog(null, "O \"NUMERO DE CLIENTE\" das seguintes linhas do ficheiro Excel, nao corresponde a um numero valido de cliente BFA:\nLinha(s): " + montarTextoLinhasComNdcInvalido(numerosLinhas));
        }
        else if(!GestorDeFicheiroExcel.validarCampoNaturezaDeTodosRegistos(ficheiroExcel))
        {
            estadoFicheiroExcel = false;
            JOptionPane.showMessageDialog(null, "O campo: \"NATUREZA\" deve ter, no maximo, dois (2) digitos e deve admitir apenas um dos seguintes valores: 30, 31 ou 32.\nAs naturezas dos registos devem fazer referencia a mesma moeda, 30 - AKZ, 31/32 - USD ou EUR.\nPor favor, verifique se o campo indicado, no ficheiro Excel seleccionado, esta correcto em todos os registos.");
        }
        else if(!GestorDeFicheiroExcel.validarCampoSequenciaDeTodosRegistos(ficheiroExcel))
        {
            estadoFicheiroExcel = false;
            JOptionPane.showMessageDialog(null, "O campo: \"SEQUENCIA\" deve ter no maximo UM (1) digito e deve admitir apenas os valores: 1 ou 2.\nPor favor, verifique se o campo indicado, no ficheiro Excel seleccionado, esta correcto em todos os registos.");
        }
        return estadoFicheiroExcel;
    }
    
    /**
     * Slot 0 always holds the default account built from config lines 1 to 4, as lines 1+2+3 "-"
     * line 4. The config therefore needs at least 5 lines. The result is null when the config
     * cannot be read.
     */
    public String[] getContasDosFicheiros()
    {
        String[] dadosFicheiroConfiguracaoSistema = getDadosDoFicheiroConfiguracaoSistema();
        String[] dadosFicheiroContas = getDadosDoFicheiroContas();
        String[] contas = null;
        //se o ficheiro de configuracao do sistema estiver preenchido,
        if(dadosFicheiroConfiguracaoSistema != null)
        {
            //se o ficheiro de configuracao de contas estiver preenchido >>
            if(dadosFicheiroContas != null)
            {
                // The accounts file holds pairs of lines, account then suffix. For example, 4
                // lines give 4/2+1 = 3 slots: the default plus 2 pairs.
                contas = new String [dadosFicheiroContas.length / 2 + 1];
                contas[0] = dadosFicheiroConfiguracaoSistema[1] + dadosFicheiroConfiguracaoSistema[2] + dadosFicheiroConfiguracaoSistema[3] + "-" +  dadosFicheiroConfiguracaoSistema[4];
                
                for(int j = 0, i = 1; j < dadosFicheiroContas.length;j++)
                {
                    // Only even indexes start a pair. The guard on i also covers an odd line
                    // count: with 5 lines there are 3 slots, and the unpaired line 4 is skipped
                    // because i is already 3.
                    if(j % 2 == 0)
                    {
                        //evitar ultrapassar o tamanho do array de contas
                        if(i < contas.length)
                        {
                            contas[i] = dadosFicheiroContas[j] + "-" + dadosFicheiroContas[j + 1]; 
                        }
                        i++; 
                    }
                }
            }
            //se o ficheiro de configuracao de contas nao estiver preenchido >> apenas seleccionar/introduzir a conta padrao do sistema
            else
            {
                contas = new String[1];
                contas[0] = dadosFicheiroConfiguracaoSistema[1] + dadosFicheiroConfiguracaoSistema[2] + dadosFicheiroConfiguracaoSistema[3] + "-" + dadosFicheiroConfiguracaoSistema[4];
            }
        }
        return contas;
    }//Fim do metodo
    
    /**
     * The file is read twice, once by the check and once here. If the second read fails, the error
     * is printed and null is returned.
     */
    public String[] getDadosDoFicheiroConfiguracaoSistema()
    {
        String[] dadosDoFicheiroConfigSistema = null;
        if(ficheiroConfiguracaoSistemaPreenchido())
        {
            // This is a relative path with a backslash separator, resolved against the working
            // directory.
            File ficheiroConfiguracaoSistema = new File("config\\config.txt");
            ObjectInputStream streamLeitura = null;
            try
            {
                streamLeitura = new ObjectInputStream(new FileInputStream(ficheiroConfiguracaoSistema));
                // The file must hold one serialized String whose lines are split on "\n".
                String conteudoFicheiro = (String)streamLeitura.readObject();
                streamLeitura.close();
                dadosDoFicheiroConfigSistema = conteudoFicheiro.split("\n");
            }
            catch(IOException erro)
            {
                erro.printStackTrace();
            }
            catch(ClassNotFoundException erro)
            {
                erro.printStackTrace();
            }
        }
        return dadosDoFicheiroConfigSistema;
    }
    
    /**
     * This reads the accounts file in the same way as the config. It returns null when the file is
     * missing, unreadable or holds a null String.
     */
    public String[] getDadosDoFicheiroContas()
    {
        String[] dadosDoFicheiroContas = null;
        
        if(ficheiroContasPreenchido())
        {
            File ficheiroContas = new File("config\\accounts.txt");
            ObjectInputStream streamLeitura = null;
            try
            {
                streamLeitura = new ObjectInputStream(new FileInputStream(ficheiroContas));
                String conteudoFicheiro = (String)streamLeitura.readObject();
                streamLeitura.close();
                dadosDoFicheiroContas = conteudoFicheiro.split("\n");
            }
            catch(IOException erro)
            {
                erro.printStackTrace();
            }
            catch(ClassNotFoundException erro)
            {
                erro.printStackTrace();
            }
        }
        return dadosDoFicheiroContas;
    }
    
    /**
     * This returns false on any read or cast problem or on a null String, so callers fall back to
     * null. An empty String still counts as filled.
     */
    public boolean ficheiroConfiguracaoSistemaPreenchido()
    {
        boolean configFicheiroConfigSistema = true;
        
        File ficheiroConfiguracaoSistema = new File("config\\config.txt");
        ObjectInputStream streamLeitura = null;
        try
        {
            streamLeitura = new ObjectInputStream(new FileInputStream(ficheiroConfiguracaoSistema));
            String conteudoFicheiro = (String)streamLeitura.readObject();
            streamLeitura.close();
            if(conteudoFicheiro == null)
            {
                configFicheiroConfigSistema = false;
            }
        }
        catch(IOException erro)
        {
            erro.printStackTrace();
            configFicheiroConfigSistema = false;
        }
        catch(ClassNotFoundException erro)
        {
            erro.printStackTrace();
            configFicheiroConfigSistema = false;
        }
        return configFicheiroConfigSistema;
    }
    
    /**
     * This is the same rule as for the config file, applied to accounts.txt.
     */
    public boolean ficheiroContasPreenchido()
    {
        boolean estadoFicheiroContas = true;
        
        File ficheiroConfiguracaoSistema = new File("config\\accounts.txt");
            ObjectInputStream streamLeitura = null;
            try
            {
                streamLeitura = new ObjectInputStream(new FileInputStream(ficheiroConfiguracaoSistema));
                String conteudoFicheiro = (String)streamLeitura.readObject();
                streamLeitura.close();
                
                if(conteudoFicheiro == null)
                {
                    estadoFicheiroContas = false;
                }
            }
            catch(IOException erro)
            {
                erro.printStackTrace();
                estadoFicheiroContas = false;
            }
            catch(ClassNotFoundException erro)
            {
                erro.printStackTrace();
                estadoFicheiroContas = false;
            }
            
        return estadoFicheiroContas;
    }
    
    /**
     * Only the two text fields are coloured by validation, so only they are reset.
     */
    public void resetValidacoes()
    {
        campoReferencia.setBackground(Color.white);
        campoDataProcessamento.setBackground(Color.white);
    }
    /*
     * Metodo usado para definir o texto correspondente aos numeros das linhas do ficheiro Excel que tem o NDC
     * invalido. as linhas sao separadas por ", ".
     */
    public String montarTextoLinhasComNdcInvalido(int[] linhas)
    {
        String textoLinhasComNdcInvalido = "";
        // A null or empty array gives an empty string. For example, {3, 7, 9} gives "3, 7, 9",
        // with no separator after the last entry.
        if(linhas != null && linhas.length > 0)
        {
            for(int i = 0; i < linhas.length; i++)
            {
                textoLinhasComNdcInvalido += Integer.toString(linhas[i]);
                if(i < linhas.length - 1)
                {
                    textoLinhasComNdcInvalido += ", ";
                }
            }
        }
        return textoLinhasComNdcInvalido;
    }
} //Fim da class InterfaceCriacaoFicheiroPS2
