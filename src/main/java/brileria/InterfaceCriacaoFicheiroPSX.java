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

/**
 * Esta class implementa a janela interna da segunda etapa do Conversor, responsavel pela criacao de um ficheiro PSX.
 * @see JInternalFrame
 */
public class InterfaceCriacaoFicheiroPSX extends JInternalFrame {
    //variaveis globais usadas nesta classe
    JInternalFrame janela = this;
    JPanel painelDadosCabecalhoPSX;
    JPanel painelDadosContaADebitar;
    JPanel painelDadosTipoFicheiro;
    JPanel painelDadosMoeda;
    JPanel painelDadosReferencia;
    JPanel painelDadosDataProcessamento;
    JLabel labelContaDebitar;
    JLabel labelTipoFicheiro;
    JLabel labelMoeda;
    JLabel labelReferencia;
    JLabel labelDataProcessamento;
    
    //array que contem as opcoes a mostrar na janela
    String[] arrayTipoDeFicheiros = {"Salarios", "Rendas", "Fornecedores", "Transferencias"};
    String[] arrayMoedas = {"AKZ", "CAD", "CHF", "DKK", "EUR", "GBP", "JPY", "NAD", "NOK", "SEK", "USD", "ZAR"};
    /**
     * This initialiser runs before the constructor body, so the account list is read from the
     * config files before any component exists. It is null when "config.txt" cannot be read.
     */
    String[] arrayContas = getContasDosFicheiros();
    
    JComboBox campoTipoFicheiro;
    JComboBox campoMoeda;
    JComboBox campoContaADebitar;
    JTextField campoReferencia;
    JTextField campoDataProcessamento;
    
    JTextArea areaRegistos;
    
    boolean fecharJanela = false;
    File ficheiroExcel = null;
    
    public InterfaceCriacaoFicheiroPSX(){ //construtor sem parametros
        super("2.Criar Ficheiro PSX"); //construtor da super class
        Container contentPane = getContentPane();
        
        painelDadosCabecalhoPSX = new JPanel();
        // There are five rows, one for each header field panel added below, in the order they
        // appear.
        painelDadosCabecalhoPSX.setLayout(new GridLayout(5, 1));
        
        painelDadosContaADebitar = new JPanel();
        painelDadosContaADebitar.setLayout(new GridLayout(1, 2));
        
        painelDadosTipoFicheiro = new JPanel();
        painelDadosTipoFicheiro.setLayout(new GridLayout(1, 2));
        
        painelDadosMoeda = new JPanel();
        painelDadosMoeda.setLayout(new GridLayout(1, 2));
        
        painelDadosReferencia = new JPanel();
        painelDadosReferencia.setLayout(new GridLayout(1, 2));
        
        painelDadosDataProcessamento = new JPanel();
        painelDadosDataProcessamento.setLayout(new GridLayout(1, 2));

        labelContaDebitar = new JLabel("   Conta da empresa");
        labelContaDebitar.setFont(new Font("Arial", Font.BOLD, 12));
        
        labelTipoFicheiro = new JLabel("   Tipo de Ficheiro");
        labelMoeda = new JLabel("   Moeda a movimentar");
        labelReferencia = new JLabel("   Referencia do ficheiro");
        labelDataProcessamento = new JLabel("   Data de processamento (aaaammdd)");
                
        campoTipoFicheiro = new JComboBox(arrayTipoDeFicheiros); //JComboBox representa uma caixa de dialogo de opcoes
        campoTipoFicheiro.setToolTipText("Tipo de ficheiro (Caixa de seleccao de opcoes)");
        
        campoMoeda = new JComboBox(arrayMoedas); //JComboBox representa uma caixa de dialogo de opcoes
        campoMoeda.setToolTipText("Moeda a movimentar (Caixa de seleccao de opcoes)");
        
        if (arrayContas == null) { //sem contas configuradas, a janela nao e mostrada
            fecharJanela = true;
            JOptionPane.showMessageDialog(null, "Antes de criar o ficheiro, deve configurar primeiro as contas da empresa.");
            return;
        }
        campoContaADebitar = new JComboBox(arrayContas);
        campoContaADebitar.setToolTipText("Conta a debitar (Caixa de seleccao de opcoes)");
        
        campoReferencia = new JTextField();
        campoReferencia.setToolTipText("Referencia (tamanho maximo: digitos)");        
        
        // The date field starts with today's date in the same aaaammdd format that the date check
        // expects, so an untouched form passes that check.
        campoDataProcessamento = new JTextField(Utilidades.getDataActualnoFormatoAS400()); //o construtor aqui aplicado recebe como parametro a data actual do sistema
        campoDataProcessamento.setToolTipText("Data de processamento (tamanho fixo: 8 digitos)");                
        
        painelDadosContaADebitar.add(labelContaDebitar);
        painelDadosContaADebitar.add(campoContaADebitar);
        
        painelDadosTipoFicheiro.add(labelTipoFicheiro);
        painelDadosTipoFicheiro.add(campoTipoFicheiro);        
        
        painelDadosMoeda.add(labelMoeda);
        painelDadosMoeda.add(campoMoeda);
        
        painelDadosReferencia.add(labelReferencia);
        painelDadosReferencia.add(campoReferencia);
        
        painelDadosDataProcessamento.add(labelDataProcessamento);
        painelDadosDataProcessamento.add(campoDataProcessamento);   
        
        painelDadosCabecalhoPSX.add(painelDadosTipoFicheiro);
        painelDadosCabecalhoPSX.add(painelDadosMoeda);
        painelDadosCabecalhoPSX.add(painelDadosContaADebitar);
        painelDadosCabecalhoPSX.add(painelDadosReferencia);
        painelDadosCabecalhoPSX.add(painelDadosDataProcessamento);        
        
        areaRegistos = new JTextArea(); //area de registos que receberao o conteudo do ficheiro Excel
        // The area only displays the imported records. Edits here would not change the generated
        // file, which is rebuilt from "ficheiroExcel".
        areaRegistos.setEditable(false); //areaRegisto foi bloqueada para nao permitir inclusao de texto
        JScrollPane scrollPane = new JScrollPane(areaRegistos); //JScrollPane proporciona uma area que possui barras de deslocamento vertical e horizontal
        
        JButton button = new JButton("Criar Ficheiro PSX");
        
        JPanel panel = new JPanel();
        panel.setLayout(new GridLayout(1, 3));
        JPanel painelEsquerdo = new JPanel();
        JPanel painelDireito = new JPanel();
        panel.add(painelEsquerdo);
        panel.add(button);
        panel.add(painelDireito);
        
        contentPane.add(painelDadosCabecalhoPSX, BorderLayout.NORTH); //os dados do cabecalho do ficheiro PSX aparecerao no topo
        contentPane.add(scrollPane, BorderLayout.CENTER); //a area de registos aparecera no meio
        contentPane.add(panel, BorderLayout.SOUTH); //o botao de criacao do ficheiro de saida aparecera no fundo
        
        // This must run before the window is shown. It asks for the Excel file and sets
        // "fecharJanela" when there is nothing to show.
        montarAreaDeRegistos(); //este metodo "carrega" os registos do ficheiro Excel para a variavel "areaRegistos"
        
        // On cancel or an invalid file the constructor stops here. The window is never sized or
        // made visible, and the button gets no listener.
        if (fecharJanela == true) { //caso nao seja seleccionado nenhum ficheiro, ou nao for possivel carregar os registos do ficheiro seleccionado
            return;
        }
            
        setLocation(150,150); //configurando a localizacao da janela
        setSize(550,500); //configurando o tamanho da janela
        setVisible(true); //mostrando a janela
        setResizable(false); //impedindo a alteracao do tamanho da janela (impede o redimensionamento ou reajuste)
        
        // The listener is only attached after the window is shown, so it only exists for a loaded,
        // valid Excel file.
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {  
                String conta = campoContaADebitar.getSelectedItem().toString();
                String numeroConta = "";
                
                // A 12-character entry loses its first character. Any other length is used as it
                // stands.
                if (conta.length() == 12) {
                    numeroConta = conta.substring(1);
                
                } else {
                    numeroConta = conta;
                }
                
                String moeda = campoMoeda.getSelectedItem().toString();
                // Only the part before the hyphen is passed on, so the check key never reaches the
                // PSX text. For "12345678301-5" that is "12345678301".
                String textoFicheiro = GestorDeFicheiroPSX.criarTextoFicheiroPSX(numeroConta.split("-")[0],
                                                                                 campoTipoFicheiro.getSelectedItem().toString(),
                                                                                 campoReferencia.getText(),
                                                                                 campoDataProcessamento.getText(),
                                                                                 moeda,
                                                                                 ficheiroExcel);
                
                // On success the window is disposed. On failure it stays open with the form as
                // filled, so the user can try again.
                if(GestorDeFicheiroPSX.gravarFicheiroPSX(janela, textoFicheiro, ficheiroExcel)) { //funcao que tenta guardar o ficheiro de saida criado
                    fecharJanela = true; //quando funciona, "fecharJanela" e manipulada para que ela possa ser fechada no final da execucao
                    JOptionPane.showMessageDialog(null, "Ficheiro criado com sucesso.\n"); //janela com mensagem de sucesso
                    janela.dispose();

                } else {
                    return; //caso nao for possivel guardar o ficheiro de saida criado (isto e: caso haja erro durante a criacao)
                }
            }
        });
    }
    
    /**
     * Metodo responsavel por preencher a "areaRegistos" (JTextArea) com o conteudo do ficheiro Excel seleccionado pelo utilizador.
     */
    public void montarAreaDeRegistos() {
        ficheiroExcel = GestorDeFicheiroExcelParaPSX.localizarFicheiroExcel(this); //usando o gestor de ficheiro Excel "isolando" a instancia de "GestorDeFicheiroExcel" (encapsulamento)
        RegistoFicheiroExcelParaPSX[] registosDoFicheiroExcel = null;
        
        if (ficheiroExcel != null) { //garantindo que algum ficheiro Excel foi seleccionado
            
            if (validarFicheiroExcel() == true) { //garantindo que o ficheiro seleccionado e valido; em caso afirmativo, procede; caso contrario, a janela sera fechada
                // This only runs after "validarFicheiroExcel" has passed, so the rows are known to
                // have all fields filled.
                registosDoFicheiroExcel = GestorDeFicheiroExcelParaPSX.retornarRegistosFicheiroExcel(ficheiroExcel); //guardando o conteudo do ficheiro Excel
                areaRegistos.append("\t\t\t\tDADOS IMPORTADOS DO FICHEIRO EXCEL\n\n"); //titulo do cabecalho dos registos que serao apresentados ao utilizador
                areaRegistos.append("BENEFICIARIO\t\t IBAN DESTINO\t\t MONTANTE\t       FINALIDADE\n\n"); //cabecalho dos registos que serao apresentados ao utilizador

                for(int i = 0;i < registosDoFicheiroExcel.length;i++) { //iterando por cada registo do ficheiro Excel
                    String beneficiario = registosDoFicheiroExcel[i].getBeneficiario();
                    
                    areaRegistos.append(beneficiario + Utilidades.adicionarEspacosComUnderscore(beneficiario, 25) + "    " 
                                    + registosDoFicheiroExcel[i].getIbanDestino() + "        " 
                                    + registosDoFicheiroExcel[i].getMontante() + "        " 
                                    + registosDoFicheiroExcel[i].getReferenciaTransferencia() + "\n"); //este metodo (ja definido) faz com que o conteudo seja "actualizado" na variavel
                }
                // Appending moves the caret to the end. Setting it back to 0 scrolls the area to
                // the first record.
                areaRegistos.setCaretPosition(0); //definindo o cursor na posicao 0 da "areaRegistos" (para fazer efectivamente o "scroll")            
            
            } else { //caso nao seja validado devidamente, a janela sera fechada
                fecharJanela = true;
                // "fecharJanela" is set before the message, so the constructor returns without
                // showing the window.
                JOptionPane.showMessageDialog(null, "O ficheiro Excel tem um ou mais registos mal preenchidos!\n"
                                                  + "Por favor, corrija os dados do ficheiro e volte a tentar.");
            }
        
        } else { //caso o utilizador nao tenha seleccionado nenhum ficheiro, a janela sera fechada
            fecharJanela = true;
            JOptionPane.showMessageDialog(null, "Operacao cancelada pelo utilizador.");
        }
    }    
    
    /**
     * Este metodo verifica se os campos do formulario de criacao do ficheiro PSX foram devidamente preenchidos.
     * @return Retorna "true" se os campos do formulario de criacao do ficheiro PSX foram preenchidos devidamente, caso contrario retorna "false".
     */
    public boolean validarFormularioDeCriacaoDeFicheiroPSX() {
        boolean valido = true;
        // The highlights are cleared first, so only the field that fails this time shows cyan.
        resetValidacoes();
        
        // The checks form an else-if chain: only the first failure is reported and highlighted,
        // and the later checks are not run.
        if (Validacao.validarCampoPreenchido(campoReferencia.getText()) == false) {
            valido = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha o campo \"Referencia do ficheiro\".");
            campoReferencia.requestFocus();
            campoReferencia.setBackground(Color.cyan);

        } else if (Validacao.validarCampoPreenchido(campoDataProcessamento.getText()) == false) {
            valido = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha o campo \"Data de Processamento\".");
            campoDataProcessamento.requestFocus();
            campoDataProcessamento.setBackground(Color.cyan);

        } else if (Validacao.validarCampoNumerico(campoDataProcessamento.getText(), "", "", "") == false) { //o metodo "validarCampoNumerico" garante que a data seja numerica
            valido = false;
            JOptionPane.showMessageDialog(null, "O campo \"Data de Processamento\" so permite numeros.");
            campoDataProcessamento.requestFocus();
            campoDataProcessamento.setBackground(Color.cyan);

        } else if (Validacao.dataValida(campoDataProcessamento.getText()) == false) { //o metodo "dataValida" garante que a data seja valida e que nao seja menor que a data actual (do sistema)
            valido = false;
            JOptionPane.showMessageDialog(null, "O valor do campo \"Data de Processamento\" nao esta correcto.\n"
                                              + "Formato de data: aaaammdd. Ex: " + Utilidades.getDataActualnoFormatoAS400() + "\n"
                                              + "A data de processamento nao deve ser menor que a data actual.\n"
                                              + "Por favor, corrija a data de processamento.");
            campoDataProcessamento.requestFocus();
            campoDataProcessamento.setBackground(Color.cyan);

        } else if (validarMoedaAMovimentar(campoMoeda.getSelectedItem().toString(), campoContaADebitar.getSelectedItem().toString(), ficheiroExcel) == false) { //validando a moeda a movimentar
            valido = false;
            JOptionPane.showMessageDialog(null, "A moeda a movimentar seleccionada nao coincide com a natureza da conta seleccionada,\n"
                                              + "ou a natureza da conta seleccionada nao coincide com a natureza das contas indicadas nos registos do ficheiro Excel.\n"
                                              + "Por favor verifique se o numero de conta esta correcto ou se o ficheiro seleccionado e o pretendido.");           
        }
        
        return valido;
    }

    /**
     * Este metodo verifica se a moeda seleccionada pelo utilizador corresponde (ou nao) com a natureza da conta por ele indicada nos campos do formulario.
     * @param moeda contem a moeda indicada pelo utilizador.
     * @param contaADebitar contem o numero da conta (indicada pelo utilizador).
     * @param ficheiro contem o ficheiro Excel carregado pelo utilizador.
     * @return Retorna "true" se a moeda seleccionada corresponder com a natureza da conta a debitar (e a natureza das contas indicadas no ficheiro Excel), caso contrario retorna "false".
     */
    public boolean validarMoedaAMovimentar(String moeda, String contaADebitar, File ficheiro) {
        String[] numeroContaFormatado = contaADebitar.split("-"); //este vector contem o numero da conta e a respectiva chave
        // This takes the third-last and second-last characters of the account number without its
        // key. For "12345678301-5" the part is "12345678301", giving "30". A number shorter than 3
        // characters throws StringIndexOutOfBoundsException.
        String codigoConta = "" + numeroContaFormatado[0].charAt(numeroContaFormatado[0].length() - 3) + numeroContaFormatado[0].charAt(numeroContaFormatado[0].length() - 2); //este "codigoConta" contem o antepenultimo e o penultimo digitos do numero de conta sem a chave
        boolean valido = true;
        
        // AKZ requires code 30, and USD or EUR require 31 or 32. Any other currency is not
        // restricted by the account code.
        if (moeda.equals("AKZ") && !codigoConta.equals("30")) { //condicao para validar a moeda a movimentar
            valido = false;
        }
        
        if ((moeda.equals("USD") || moeda.equals("EUR")) && !codigoConta.equals("31") && !codigoConta.equals("32")) { //condicao para validar a moeda a movimentar
            valido = false;
        }
        
        // A code that is not two digits throws NumberFormatException here.
        int naturezaDaContaNumerica = Integer.parseInt(codigoConta); //muda de String para inteiro
        
        int numeroDeLinhas = GestorDeFicheiroExcel.getNumeroDeLinhas(ficheiro); //retorna o numero de linhas do ficheiro Excel indicado como parametro
        
        // The loop starts at 1 because row 0 is the header row of the Excel file.
        for (int i = 1; i < numeroDeLinhas; i++) { //iterando por cada linha do ficheiro Excel        
            int naturezaDaContaDoRegistoNumerica = Integer.parseInt(GestorDeFicheiroExcel.retornarRegistoFicheiroExcel(ficheiro, i).getNatureza()); //muda de String para inteiro
            
            // Each mismatch only sets "valido" to false and the loop goes on. No later row can
            // turn it back to true, so one bad row fails the whole file.
            if (naturezaDaContaNumerica == 30 && naturezaDaContaDoRegistoNumerica != 30) {
                valido = false;
            }
            
            // Codes 31 and 32 count as the same nature, so an account of one may pay rows of the
            // other.
            if ((naturezaDaContaNumerica == 31 || naturezaDaContaNumerica == 32) && (naturezaDaContaDoRegistoNumerica != 31 && naturezaDaContaDoRegistoNumerica != 32)) {
                valido = false;
            }
        }
        
        return valido;        
    }
    
    /**
     * Metodo responsavel por validar o ficheiro Excel.
     * @return Retorna "true" se o ficheiro Excel foi validado devidamente, caso contrario retorna "false".
     */    
    public boolean validarFicheiroExcel() {
        boolean valido = true;
        int[] linha = {0};
        int[] coluna = {0};
        
        // At least 2 rows are needed: the header plus one record.
        if (GestorDeFicheiroExcelParaPSX.numeroMinimoDeLinhasValido(ficheiroExcel, 2) == false) { //garantindo que o ficheiro Excel tem um conjunto minimo de linhas (2, isto e: o cabecalho e pelo menos um registo)
            valido = false;
            JOptionPane.showMessageDialog(null, "De acordo com o formato padrao adoptado pelo Banco Modelo, para ficheiros Excel de pagamentos/cobrancas (consultar manual), " +
                                                "o ficheiro Excel deve ter no minimo duas linhas.\n\n" +
                                                "A primeira linha corresponde ao cabecalho da listagem e as demais representam os registos dessa listagem.\n\n" +
                                                "Por favor verifique se o ficheiro seleccionado e o pretendido.");
        
        } else if (GestorDeFicheiroExcelParaPSX.numeroMinimoDeColunasValido(ficheiroExcel, 5) == false) { //garantindo que o ficheiro Excel tem um conjunto minimo de colunas (5)
            valido = false;
            JOptionPane.showMessageDialog(null, "De acordo com o formato padrao adoptado para este Conversor, o ficheiro Excel deve ter cinco (5) colunas fixas.\n\n" +
                                                "As colunas correspondem a: \"BENEFICIARIO\", \"IBAN DESTINO\", \"MONTANTE\",  \"REFERENCIA TRANSFERENCIA\" e \"MOTIVO\".\n\n" +
                                                "Por favor verifique se o ficheiro seleccionado e o pretendido.");
        
        } else if (GestorDeFicheiroExcelParaPSX.validarPreenchimentoDeTodosCampos(ficheiroExcel, linha, coluna) == false) { //garantindo que todos os campos estejam devidamente preenchidos
            valido = false;
            JOptionPane.showMessageDialog(null, "Os campos obrigatorios do ficheiro Excel devem estar preenchidos. Por favor consulte o manual de utilizador para mais informaÃ§Ãµes.");
        
        } else if (GestorDeFicheiroExcelParaPSX.validarMontantesDoFicheiroExcel(ficheiroExcel) == false) { //garantindo que os montantes estejam devidamente preenchidos
            // The invalid line numbers are shown in the message as a comma-separated list.
            int[] linhasComMontanteInvalido = GestorDeFicheiroExcelParaPSX.retornarNumerosDasLinhasComMontanteInvalido(ficheiroExcel);
            valido = false;
            JOptionPane.showMessageDialog(null, "O \"Montante\" das seguintes linhas do ficheiro Excel, nao corresponde a um montante valido:\n" +
                                                "Linha(s): "  + montarTextoLinhasComMontanteInvalido(linhasComMontanteInvalido));
        } 
        
        return valido;
    }
    
    /**
     * Este metodo retorna as contas indicadas nos ficheiros "config.txt" e "accounts.txt".
     * @return Retorna as contas do ficheiro "config.txt" e "accounts.txt".
     */   
    public String[] getContasDosFicheiros() {
        String[] dadosDoFicheiroConfiguracaoSistema = getDadosDoFicheiroConfiguracaoSistema();
        String[] dadosDoFicheiroContas = getDadosDoFicheiroContas();
        String[] contas = null;
        
        if (dadosDoFicheiroConfiguracaoSistema != null) {
            
            if (dadosDoFicheiroContas != null) {                
                // "accounts.txt" holds pairs of lines, the account number and then its key. Slot 0
                // is kept for the account from "config.txt". With 6 lines the array has 6/2+1 = 4
                // slots: the config account plus 3 pairs.
                contas = new String[dadosDoFicheiroContas.length / 2 + 1]; //o valor da expressao "dadosDoFicheiroContas.length / 2 + 1" corresponde ao numero de contas indicadas nos ficheiros de configuracao do sistema
                // Lines 1 to 3 of "config.txt" are joined into the account number and line 4 is
                // its key, giving the form "number-key".
                contas[0] = dadosDoFicheiroConfiguracaoSistema[1] + dadosDoFicheiroConfiguracaoSistema[2] + dadosDoFicheiroConfiguracaoSistema[3] + "-" + dadosDoFicheiroConfiguracaoSistema[4]; //a primeira conta (com indice 0) sera a conta indicada no ficheiro "config.txt"
                int j = 1;
                
                for (int i = 0; i < dadosDoFicheiroContas.length; i++) {
                    
                    if (i % 2 == 0) {

                        // With an odd line count the last line has no key. With 5 lines the array
                        // has 3 slots, so at i = 4 j is 3 and the entry is skipped, which keeps i
                        // + 1 in range.
                        if (j < contas.length) {
                            contas[j] = dadosDoFicheiroContas[i] + "-" + dadosDoFicheiroContas[i + 1];
                        }

                        j++;                   
                    }                    
                }
            
            } else { //sera considerada como contendo apenas o numero da conta indicada no ficheiro "config.txt"
                // Without "accounts.txt" the list holds only the "config.txt" account.
                contas = new String[1];
                contas[0] = dadosDoFicheiroConfiguracaoSistema[1] + dadosDoFicheiroConfiguracaoSistema[2] + dadosDoFicheiroConfiguracaoSistema[3] + "-" + dadosDoFicheiroConfiguracaoSistema[4];
            }            
        }        
        
        return contas;
    }
    
    /**
     * Este metodo le o conteudo do ficheiro "config.txt" e retornando num vector de string.
     * @return Retorna o conteudo do ficheiro "config.txt".
     */
    public String[] getDadosDoFicheiroConfiguracaoSistema() {  
        String[] dadosDoFicheiroConfiguracaoSistema = null;
        
        // The file is read once to check it and then read again here.
        if (ficheiroConfiguracaoSistemaPreenchido() == true) {            
            File ficheiro = new File("config\\config.txt");
            
            try (ObjectInputStream ficheiroConfiguracaoSistema = new ObjectInputStream(new FileInputStream(ficheiro))) {
                // The file holds one serialised String, not plain text, so it must be written with
                // ObjectOutputStream.
                String texto = (String)ficheiroConfiguracaoSistema.readObject();
                // The fields are separated by "\n". The caller reads indexes 1 to 4, so fewer than
                // 5 lines throws ArrayIndexOutOfBoundsException there.
                dadosDoFicheiroConfiguracaoSistema = texto.split("\n");
                
                ficheiroConfiguracaoSistema.close();
                
                return dadosDoFicheiroConfiguracaoSistema;
            
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        } 
        
        return null;
    }
    
    /**
     * Este metodo le o conteudo do ficheiro "accounts.txt" e retornando num vector de string.
     * @return Retorna o conteudo do ficheiro "accounts.txt".
     */    
    public String[] getDadosDoFicheiroContas() {
        String[] dadosDoFicheiroContas = null;
        
        if (ficheiroContasPreenchido() == true) {            
            File ficheiro = new File("config\\accounts.txt");
            
            try (ObjectInputStream ficheiroConfiguracaoSistema = new ObjectInputStream(new FileInputStream(ficheiro))) {
                // This file has the same serialised String format as "config.txt", with one value
                // per line.
                String texto = (String)ficheiroConfiguracaoSistema.readObject();
                dadosDoFicheiroContas = texto.split("\n");
                
                ficheiroConfiguracaoSistema.close();
                
                return dadosDoFicheiroContas;
            
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        } 
        
        return null;
    }
    
    /**
     * Este metodo garante que o ficheiro "config.txt" exista na pasta "config" e tenha conteudo.
     * @return Retorna "true" se o ficheiro "config.txt" existir e tiver conteudo, caso contrario retornara "false".
     */        
    public boolean ficheiroConfiguracaoSistemaPreenchido() {        
        boolean ficheiroPreenchido = false;
        File ficheiro = new File("config\\config.txt");
        
        try (ObjectInputStream ficheiroConfiguracaoSistema = new ObjectInputStream(new FileInputStream(ficheiro))) {
            String texto = (String)ficheiroConfiguracaoSistema.readObject();
            ficheiroConfiguracaoSistema.close();

            // Only a stored null String counts as not filled. An empty String counts as filled.
            if (texto != null) {
                ficheiroPreenchido = true;
            }

            return ficheiroPreenchido;

        } catch (IOException e) {
            e.printStackTrace();
            return false;

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Este metodo garante que o ficheiro "accounts.txt" exista na pasta "config" e tenha conteudo.
     * @return Retorna "true" se o ficheiro "accounts.txt" existir e tiver conteudo, caso contrario retornara "false".
     */        
    public boolean ficheiroContasPreenchido() {        
        boolean ficheiroPreenchido = false;
        File ficheiro = new File("config\\accounts.txt");
        
        try (ObjectInputStream ficheiroConfiguracaoSistema = new ObjectInputStream(new FileInputStream(ficheiro))) {
            String texto = (String)ficheiroConfiguracaoSistema.readObject();
            ficheiroConfiguracaoSistema.close();

            // As with "config.txt", an empty String still counts as filled.
            if (texto != null) {
                ficheiroPreenchido = true;
            }

            return ficheiroPreenchido;

        } catch (IOException e) {
            e.printStackTrace();
            return false;

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }    
    
    /**
     * Este metodo faz o reset da interface grafica das caixas de texto de todos os campos do formulario da criacao do ficheiro PSX.
     */    
    public void resetValidacoes() {
        // Only the two text fields are ever highlighted, so only those two are reset.
        campoReferencia.setBackground(Color.white);
        campoDataProcessamento.setBackground(Color.white);
    }
    
    /**
     * This joins the line numbers with ", ". For {3, 7, 9} it gives "3, 7, 9". A null or empty
     * array gives "". The other "montarTextoLinhas..." methods follow the same rule.
     */
    public String montarTextoLinhasComIBANInvalido(int[] linhasComIBANInvalido) {
        String textoLinhas = "";
        
        if (linhasComIBANInvalido != null && linhasComIBANInvalido.length > 0) {
            
            for (int i = 0; i < linhasComIBANInvalido.length; i++) {                
                textoLinhas = textoLinhas + Integer.toString(linhasComIBANInvalido[i]);
                
                // There is no separator after the last number.
                if (i < linhasComIBANInvalido.length - 1) {
                    textoLinhas = textoLinhas + ", ";                
                }            
            }        
        }
        
        return textoLinhas;
    }    
    
    /**
     * This builds the line list for the invalid-amount message in "validarFicheiroExcel". A null
     * or empty array gives "".
     */
    public String montarTextoLinhasComMontanteInvalido(int[] linhasComMontanteInvalido) {
        String textoLinhas = "";
        
        if (linhasComMontanteInvalido != null && linhasComMontanteInvalido.length > 0) {
            
            for (int i = 0; i < linhasComMontanteInvalido.length; i++) {                
                textoLinhas = textoLinhas + Integer.toString(linhasComMontanteInvalido[i]);
                
                if (i < linhasComMontanteInvalido.length - 1) {
                    textoLinhas = textoLinhas + ", ";                
                }            
            }        
        }
        
        return textoLinhas;
    }  
    
    /**
     * A null or empty array gives "". For {2} it gives "2".
     */
    public String montarTextoLinhasComCodigoMotivoInvalido(int[] linhasComCodigoMotivoInvalido) {
        String textoLinhas = "";
        
        if (linhasComCodigoMotivoInvalido != null && linhasComCodigoMotivoInvalido.length > 0) {
            
            for (int i = 0; i < linhasComCodigoMotivoInvalido.length; i++) {                
                textoLinhas = textoLinhas + Integer.toString(linhasComCodigoMotivoInvalido[i]);
                
                if (i < linhasComCodigoMotivoInvalido.length - 1) {
                    textoLinhas = textoLinhas + ", ";                
                }            
            }        
        }
        
        return textoLinhas;
    }
    
    /**
     * A null or empty array gives "".
     */
    public String montarTextoLinhasComCodigoCategoriaInvalido(int[] linhasComCodigoCategoriaInvalido) {
        String textoLinhas = "";
        
        if (linhasComCodigoCategoriaInvalido != null && linhasComCodigoCategoriaInvalido.length > 0) {
            
            for (int i = 0; i < linhasComCodigoCategoriaInvalido.length; i++) {                
                textoLinhas = textoLinhas + Integer.toString(linhasComCodigoCategoriaInvalido[i]);
                
                if (i < linhasComCodigoCategoriaInvalido.length - 1) {
                    textoLinhas = textoLinhas + ", ";                
                }            
            }        
        }
        
        return textoLinhas;
    } 
	
	/**
	 * A null or empty array gives "".
	 */
	public String montarTextoLinhasComCodigoDespesaInvalido(int[] linhasComCodigoDespesaInvalida) {
        String textoLinhas = "";
        
        if (linhasComCodigoDespesaInvalida != null && linhasComCodigoDespesaInvalida.length > 0) {
            
            for (int i = 0; i < linhasComCodigoDespesaInvalida.length; i++) {                
                textoLinhas = textoLinhas + Integer.toString(linhasComCodigoDespesaInvalida[i]);
                
                if (i < linhasComCodigoDespesaInvalida.length - 1) {
                    textoLinhas = textoLinhas + ", ";                
                }            
            }        
        }
        
        return textoLinhas;
    }    
    
    /**
     * A null or empty array gives "".
     */
    public String montarTextoLinhasComCodigoUrgenciaInvalido(int[] linhasComCodigoDeUrgenciaInvalido) {
        String textoLinhas = "";
        
        if (linhasComCodigoDeUrgenciaInvalido != null && linhasComCodigoDeUrgenciaInvalido.length > 0) {
            
            for (int i = 0; i < linhasComCodigoDeUrgenciaInvalido.length; i++) {                
                textoLinhas = textoLinhas + Integer.toString(linhasComCodigoDeUrgenciaInvalido[i]);
                
                if (i < linhasComCodigoDeUrgenciaInvalido.length - 1) {
                    textoLinhas = textoLinhas + ", ";                
                }            
            }        
        }
        
        return textoLinhas;
    }    
    
    /**
     * A null or empty array gives "".
     */
    public String montarTextoLinhasComCodigoTipoTransferenciaInvalido(int[] linhasComCodigoDeTipoTransfInvalido) {
        String textoLinhas = "";
        
        if (linhasComCodigoDeTipoTransfInvalido != null && linhasComCodigoDeTipoTransfInvalido.length > 0) {
            
            for (int i = 0; i < linhasComCodigoDeTipoTransfInvalido.length; i++) {                
                textoLinhas = textoLinhas + Integer.toString(linhasComCodigoDeTipoTransfInvalido[i]);
                
                if (i < linhasComCodigoDeTipoTransfInvalido.length - 1) {
                    textoLinhas = textoLinhas + ", ";                
                }            
            }        
        }
        
        return textoLinhas;
    }    
    
    /**
     * A null or empty array gives "".
     */
    public String montarTextoLinhasComDataValorInvalida(int[] linhasComDataValorInvalida) {
        String textoLinhas = "";
        
        if (linhasComDataValorInvalida != null && linhasComDataValorInvalida.length > 0) {
            
            for (int i = 0; i < linhasComDataValorInvalida.length; i++) {                
                textoLinhas = textoLinhas + Integer.toString(linhasComDataValorInvalida[i]);
                
                if (i < linhasComDataValorInvalida.length - 1) {
                    textoLinhas = textoLinhas + ", ";                
                }            
            }        
        }
        
        return textoLinhas;
    }
}
