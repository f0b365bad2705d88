/*
 * Builds an internal frame that converts a chosen Excel sheet into a PS2 or PSX payment file, the
 * kind picked from the length of the second cell of the first data row. The constructor reads the
 * company accounts from a serialized config string, lays out the header form, then asks for the
 * sheet and fills a table with each record and its validation result. Three buttons print that
 * table, convert, or close. Conversion checks the form, the per-row error flag and the account's
 * currency against the records, then hands everything to GestorDeFicheiroPS2 or
 * GestorDeFicheiroPSX to build and save the text.
 */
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
import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 * State shared by the constructor and its listeners lives in fields. janela holds this so the
 * anonymous listeners can reach the frame, since this inside them is the listener itself.
 * ficheiroExcel is set once by montarAreaDeRegistos and read again by every later check.
 * ficheiroComErros only ever goes from false to true, so one bad row blocks conversion for the
 * life of the frame.
 */
public class InterfaceCriacaoFicheiro extends JInternalFrame {
    //variaveis e componentes da classe
    JInternalFrame janela = this;
    JPanel painelDadosCabecalho, painelDadosContaADebitar, painelDadosTipoFicheiro, painelDadosMoeda, painelDadosReferencia, painelDadosDataProcessamento;
    JLabel labelContaDebitar, labelTipoFicheiro, labelMoeda, labelReferencia, labelDataProcessamento;
    /**
     * The selected label text itself is what conversion passes to the PS2 and PSX builders as the
     * file type, so renaming an entry changes what they receive.
     */
    String arrayTipoDeFicheiros[] = {"Salários","Fornecedores","Outros Pagamentos"};
    /**
     * Validation compares the selected code with the literals "AKZ", "USD" and "EUR", so each
     * entry must match one of those strings exactly or the account-nature check in
     * validarMoedaAMovimentar does not apply to it.
     */
    String arrayMoedas[] = {"AKZ","USD","EUR"};
    /**
     * Field initialisers run before the constructor body, so the config file is read while the
     * frame is built. A config with an unexpected line count leaves this null, and the frame is
     * then not shown.
     */
    String arrayContas[] = getContasEmpresa();
    JComboBox campoTipoFicheiro, campoMoeda, campoContaADebitar;
    JTextField campoReferencia, campoDataProcessamento;
    JTable areaDados;
    /**
     * Set true on every path that refuses, cancels or finishes the frame; the constructor reads it
     * after building the table to decide whether to show the frame at all.
     */
    boolean fecharJanela = false;
    /**
     * Stays null until montarAreaDeRegistos runs; a null there after the request means the user
     * cancelled the choice.
     */
    File ficheiroExcel = null;
    /**
     * Starts false and is set by montarAreaDeRegistos when any row fails validation; nothing here
     * resets it, and both conversion branches refuse while it is true.
     */
    boolean ficheiroComErros = false;
    boolean incoerenciaMoedasContas = false;

    public InterfaceCriacaoFicheiro(Container contentor) {
        super("Converter Ficheiro");
        URL urlIconeExcel = getClass().getResource("/imagens/IconeExcel.png");
        ImageIcon iconeExcel = new ImageIcon(urlIconeExcel);
        janela.setFrameIcon(iconeExcel);
        Container c = getContentPane();
        painelDadosCabecalho = new JPanel();
        painelDadosCabecalho.setBorder(new EmptyBorder(20, 40, 0, 40));
        // Ten rows are reserved while only six panels are added, so each of the five form lines
        // and the spacer takes a tenth of the height and the remaining four cells stay blank.
        painelDadosCabecalho.setLayout(new GridLayout(10, 1));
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
        labelContaDebitar = new JLabel("Conta da empresa");
        labelContaDebitar.setFont(new Font("Arial", Font.BOLD, 12));
        labelTipoFicheiro = new JLabel("Tipo de Ficheiro");
        labelMoeda = new JLabel("Moeda a movimentar");
        labelReferencia = new JLabel("Referência do ficheiro");
        labelDataProcessamento = new JLabel("Data de processamento (aaaammdd)");
        //Criar campos
        campoTipoFicheiro = new JComboBox<>(arrayTipoDeFicheiros);
        campoTipoFicheiro.setToolTipText("Tipo de ficheiro (Caixa de selecção de opcões)");
        campoMoeda = new JComboBox<>(arrayMoedas);
        campoMoeda.setToolTipText("Moeda a movimentar (Caixa de selecção de opções)");
        // Returning this early also skips montarAreaDeRegistos, so the user is not asked for an
        // Excel file until accounts are configured, and the account combo, text fields and table
        // are never built.
        if (arrayContas == null){
            fecharJanela = true;
            JOptionPane.showMessageDialog(null, "Antes de converter o(s) seu(s) ficheiro(s), deve configurar primeiro as contas da sua empresa no aplicativo.");
            return;
        }
        // Each entry reads "account - description"; the convert listener and
        // validarMoedaAMovimentar split on " - " and use the part before it as the account number.
        campoContaADebitar = new JComboBox<>(arrayContas);
        campoContaADebitar.setToolTipText("Conta(s) da Empresa (Caixa de selecção de opções)");
        campoReferencia = new JTextField();
        campoReferencia.setToolTipText("Referência (tamanho máximo: dígitos)");
        // Pre-filled from Utilidades.getDataActualnoFormatoAS400, the same value the date error
        // message offers as an example.
        campoDataProcessamento = new JTextField(Utilidades.getDataActualnoFormatoAS400());
        campoDataProcessamento.setToolTipText("Data de processamento (tamanho fixo: 8 dígitos)");
        //Adicionar componentes ao painel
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
        painelDadosCabecalho.add(painelDadosTipoFicheiro);
        painelDadosCabecalho.add(painelDadosContaADebitar);
        painelDadosCabecalho.add(painelDadosMoeda);
        painelDadosCabecalho.add(painelDadosReferencia);
        painelDadosCabecalho.add(painelDadosDataProcessamento);
        JPanel linhaPreenchimento = new JPanel();
        painelDadosCabecalho.add(linhaPreenchimento);
        // Must come after the header fields and before the scroll pane: it asks for the Excel
        // file, sets ficheiroExcel and ficheiroComErros, and creates areaDados, which stays null
        // if the choice is cancelled or the type is not recognised.
        montarAreaDeRegistos();
        JScrollPane painelBarraRolante = new JScrollPane(areaDados);
        
        JButton botaoVerResumoErrosFicheiroExcel = new JButton("Imprimir listagem");
        URL urlIconeResumoErrosFicheiroExcel = (getClass().getResource("/imagens/IconeImpressora.png"));
        ImageIcon iconeResumoErrosFicheiroExcel = new ImageIcon(urlIconeResumoErrosFicheiroExcel);
        botaoVerResumoErrosFicheiroExcel.setIcon(iconeResumoErrosFicheiroExcel);
        botaoVerResumoErrosFicheiroExcel.setToolTipText("Imprimir listagem importada do ficheiro Excel.");
        
        JButton botaoSubmeterFormulario = new JButton("Converter Ficheiro");
        URL urlIconeConverter = (getClass().getResource("/imagens/IconeBotaoConverter.png"));
        ImageIcon iconeConverter = new ImageIcon(urlIconeConverter);
        botaoSubmeterFormulario.setIcon(iconeConverter);
        botaoSubmeterFormulario.setToolTipText("Converter o ficheiro Excel para ficheiro de Pagamentos do BFA.");
        JButton botaoCancelar = new JButton("Cancelar");
        URL urlIconeSair = (getClass().getResource("/imagens/IconeSair.png"));
        ImageIcon iconeSair = new ImageIcon(urlIconeSair);
        botaoCancelar.setIcon(iconeSair);
        botaoCancelar.setToolTipText("Cancelar a conversão do ficheiro.");
        JPanel painelBotoes = new JPanel();
        // Five equal cells with empty panels at both ends keep the three buttons centred and of
        // equal width.
        painelBotoes.setLayout(new GridLayout(1, 5));
        JPanel espacoAEsquerdaDoBotao = new JPanel();
        JPanel espacoADireitaDoBotao = new JPanel();
        painelBotoes.add(espacoAEsquerdaDoBotao);
        painelBotoes.add(botaoVerResumoErrosFicheiroExcel);
        painelBotoes.add(botaoSubmeterFormulario);
        painelBotoes.add(botaoCancelar);
        painelBotoes.add(espacoADireitaDoBotao);
        //Adicionar o painel ao contentor
        c.add(painelDadosCabecalho, BorderLayout.NORTH);
        c.add(painelBarraRolante, BorderLayout.CENTER);
        c.add(painelBotoes, BorderLayout.SOUTH);
        //Dimensionar e mostrar a janela no ecran
        
        if (fecharJanela){
            return;
        } else {
            setLocation(150, 150);
            setSize(550,500);
            setVisible(true);
            setResizable(false);
        }
        //Adicionar os ouvintes aos botãos
        botaoVerResumoErrosFicheiroExcel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent event) {
                // The type is read again from the workbook on each click rather than stored. Type
                // 0 only shows a message and the frame stays open. Types 1 and 2 print the same
                // table, whose columns were set up for its type when it was built; JTable.print
                // with no arguments shows a print dialog first and fits the table to the page
                // width.
                int tipoFicheiro = identificarTipoDeFicheiroParaConverter();
                if (tipoFicheiro == 0){
                    fecharJanela = true;
                    JOptionPane.showMessageDialog(null, "O Número de Cliente ou NIB do primeiro registo do ficheiro Excel não está preenchido ou está incorrecto.\nPor favor, corrija e volte a tentar.");
                    return;
                } else if (tipoFicheiro == 1){
                    try {
                        areaDados.print();
                    } catch (PrinterException pe) {
                        JOptionPane.showMessageDialog(null, "Erro na impressão.");
                    }
                } else if (tipoFicheiro == 2) {
                    try {
                        areaDados.print();
                    } catch (PrinterException pe) {
                        JOptionPane.showMessageDialog(null, "Erro na impressão.");
                    }                    
                }
            }
        });
        
        botaoSubmeterFormulario.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent event){
                // Only one account is selectable; contaApresentada[0] below is the account number
                // part of "account - description".
                String contaADebitar = campoContaADebitar.getSelectedItem().toString();
                String moedaAMovimentar = campoMoeda.getSelectedItem().toString();
                boolean ficheiroCriado = false;
                String[] contaApresentada = contaADebitar.split(" - ");
                // Read before validation because validarFormularioDeCriacaoDeFicheiro applies its
                // currency check only for type 1.
                int tipoFicheiro = identificarTipoDeFicheiroParaConverter();
                // The form is checked first, then the row errors found when the table was built. A
                // type other than 1 or 2 can pass validation but matches neither branch, so
                // ficheiroCriado stays false and nothing is written.
                if (validarFormularioDeCriacaoDeFicheiro(tipoFicheiro) == true){
                    if (tipoFicheiro == 1){
                        if (ficheiroComErros == true){
                            JOptionPane.showMessageDialog(null, "O Ficheiro contém erros. Por favor corrija-os.\n");
                        } else {
                            String textoFicheiroPS2 = GestorDeFicheiroPS2.criarTextoFicheiroPS2(contaApresentada[0], campoTipoFicheiro.getSelectedItem().toString(), campoReferencia.getText(), campoDataProcessamento.getText(), moedaAMovimentar, ficheiroExcel);
                            ficheiroCriado = GestorDeFicheiroPS2.gravarFicheiroPS2(janela, textoFicheiroPS2, ficheiroExcel);
                        }
                    } else if (tipoFicheiro == 2){
                        if (ficheiroComErros == true){
                            JOptionPane.showMessageDialog(null, "O Ficheiro contém erros. Por favor corrija e volte a tentar.\n");
                        } else if (!GestorDeFicheiroPSX.validarContaADebitarCoerenteComIBANsDestino(contaApresentada[0].substring(16).substring(0, 2), ficheiroExcel)){
                            incoerenciaMoedasContas = true;
                            JOptionPane.showMessageDialog(null, "A conta a debitar, da empresa, não está coerente com algumas contas do ficheiro Excel. \n"
                                    + "As contas da empresa, em moeda estrangeira, só permitem transferências para contas do BFA.\n"
                                    + "As contas da empresa, em Kwanzas, permitem transferências para contas do BFA e de outros Bancos, "
                                    + "mas os IBANs do BFA devem ter a natureza 30.");
                        } else {
                            // Reached only when the form is valid, no row has errors and the
                            // account nature agrees with every destination IBAN; the file type
                            // label, reference, date and currency go in as typed or selected.
                            String textoFicheiroPSX = GestorDeFicheiroPSX.criarTextoFicheiroPSX(contaApresentada[0], campoTipoFicheiro.getSelectedItem().toString(), campoReferencia.getText(), campoDataProcessamento.getText(), moedaAMovimentar, ficheiroExcel);
                            ficheiroCriado = GestorDeFicheiroPSX.gravarFicheiroPSX(janela, textoFicheiroPSX, ficheiroExcel);                            
                        }
                    }        
                    // ficheiroCriado stays false when a branch refused or the save call returned
                    // false, so the frame then stays open for another attempt.
                    if (ficheiroCriado == true){
                        fecharJanela = true;
                        JOptionPane.showMessageDialog(null, "O Ficheiro foi convertido com sucesso.\n");
                        // After disposing the frame, a fresh start panel with two classpath images
                        // is placed in the centre of the container passed to the constructor;
                        // revalidate makes that container lay out its new child.
                        janela.dispose();
                        //Criar página inicial da aplicação
                        JPanel painelPrincipal = new JPanel();
                        painelPrincipal.setLayout(new BorderLayout());
                        painelPrincipal.setBackground(Color.white);
                        URL urlCapa = (getClass().getResource("/imagens/CapaGestorPS2.png"));
                        URL urlLogo = (getClass().getResource("/imagens/bfalogo.jpg"));
                        ImageIcon capaGestorFicheiro = new ImageIcon(urlCapa);
                        JLabel labelCapaGestorFicheiro = new JLabel("", capaGestorFicheiro, JLabel.CENTER);
                        ImageIcon bfaLogo = new ImageIcon(urlLogo);
                        JLabel labelLogoBfa = new JLabel("", bfaLogo, JLabel.LEFT);
                        painelPrincipal.add(labelCapaGestorFicheiro, BorderLayout.CENTER);
                        painelPrincipal.add(labelLogoBfa, BorderLayout.SOUTH);
                        painelPrincipal.repaint();
                        contentor.add(painelPrincipal, BorderLayout.CENTER);
                        contentor.revalidate();
                    }
                }
            }
        });
        
        botaoCancelar.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent event) {
                // Disposing releases the frame; no file is written and no other state outside the
                // frame is changed.
                fecharJanela = true;
                janela.dispose();
            }
        });
    }

    /*Pede o ficheiro Excel, identifica o seu tipo (PS2 ou PSX) e preenche a tabela areaDados com os registos
     **do ficheiro e a situação de cada registo*/
    public void montarAreaDeRegistos() {
        // The chosen file is kept in the field because the type check, the currency check and both
        // converters read it again later.
        this.ficheiroExcel = GestorDeFicheiroExcel.localizarFicheiroExcel(this);
        RegistoFicheiroExcel[] registosFicheiroExcelPS2 = null;
        RegistoFicheiroExcelParaPSX[] registosFicheiroExcelPSX = null;
        if (this.ficheiroExcel != null) {
            // A result of 0 ends the build with areaDados still null, which the constructor turns
            // into a hidden frame through fecharJanela.
            int tipoFicheiro = identificarTipoDeFicheiroParaConverter();
            if (tipoFicheiro == 0){
                fecharJanela = true;
                JOptionPane.showMessageDialog(null, "O Número de Cliente ou IBAN do primeiro registo do ficheiro Excel não está preenchido ou está incorrecto.\nPor favor, corrija e volte a tentar.");
                return;
            } else if (tipoFicheiro == 1){
                registosFicheiroExcelPS2 = GestorDeFicheiroExcel.retornarRegistosFicheiroExcel(this.ficheiroExcel);
                // A JTable built from a row and column count starts with empty, editable cells;
                // the loop below fills one table row per record.
                areaDados = new JTable(registosFicheiroExcelPS2.length, 7);
                // Starts at 2 because sheet row 1 is the header, so table row r shows sheet row r
                // + 2: the third record (r = 2) is labelled 4, the row number the user sees in the
                // spreadsheet.
                int numeroLinha = 2;
                areaDados.setDefaultRenderer(Object.class, new MyTableCellRendererPS2());
                areaDados.getTableHeader().getColumnModel().getColumn(0).setHeaderValue("Linha");
                areaDados.getTableHeader().getColumnModel().getColumn(1).setHeaderValue("Nome");
                areaDados.getTableHeader().getColumnModel().getColumn(2).setHeaderValue("Nr. Cliente");
                areaDados.getTableHeader().getColumnModel().getColumn(3).setHeaderValue("Natureza");
                areaDados.getTableHeader().getColumnModel().getColumn(4).setHeaderValue("Sequência");
                areaDados.getTableHeader().getColumnModel().getColumn(5).setHeaderValue("Valor");
                areaDados.getTableHeader().getColumnModel().getColumn(6).setHeaderValue("Situação do registo");
                // Maximum widths only cap each column; the table still shares the available width
                // among them when the frame is laid out.
                areaDados.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(40);
                areaDados.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(170);
                areaDados.getTableHeader().getColumnModel().getColumn(2).setMaxWidth(70);
                areaDados.getTableHeader().getColumnModel().getColumn(3).setMaxWidth(70);
                areaDados.getTableHeader().getColumnModel().getColumn(4).setMaxWidth(70);
                areaDados.getTableHeader().getColumnModel().getColumn(5).setMaxWidth(100);
                areaDados.getTableHeader().getColumnModel().getColumn(6).setMaxWidth(460);
                DefaultTableCellRenderer alinhamentoDoTextoAEsquerda = new DefaultTableCellRenderer();
                alinhamentoDoTextoAEsquerda.setHorizontalAlignment(SwingConstants.LEFT);
                DefaultTableCellRenderer alinhamentoDoTextoADireita = new DefaultTableCellRenderer();
                alinhamentoDoTextoADireita.setHorizontalAlignment(SwingConstants.RIGHT);
                // Numeric columns are aligned right and text columns left.
                areaDados.getColumnModel().getColumn(0).setCellRenderer(alinhamentoDoTextoADireita);
                areaDados.getColumnModel().getColumn(1).setCellRenderer(alinhamentoDoTextoAEsquerda);
                areaDados.getColumnModel().getColumn(2).setCellRenderer(alinhamentoDoTextoADireita);
                areaDados.getColumnModel().getColumn(3).setCellRenderer(alinhamentoDoTextoADireita);
                areaDados.getColumnModel().getColumn(4).setCellRenderer(alinhamentoDoTextoADireita);
                areaDados.getColumnModel().getColumn(5).setCellRenderer(alinhamentoDoTextoADireita);
                areaDados.getColumnModel().getColumn(6).setCellRenderer(alinhamentoDoTextoAEsquerda);
                for (int r = 0; r < registosFicheiroExcelPS2.length; r++) {
                    areaDados.setValueAt(numeroLinha, r, 0);
                    areaDados.setValueAt(registosFicheiroExcelPS2[r].getNome(), r, 1);
                    areaDados.setValueAt(registosFicheiroExcelPS2[r].getNumeroCliente(), r, 2);
                    areaDados.setValueAt(registosFicheiroExcelPS2[r].getNatureza(), r, 3);
                    areaDados.setValueAt(registosFicheiroExcelPS2[r].getSequencia(), r, 4);
                    areaDados.setValueAt(registosFicheiroExcelPS2[r].getValor(), r, 5);
                    areaDados.setValueAt(GestorDeFicheiroPS2.retornarTextoResumoErrosFicheiroExcel(registosFicheiroExcelPS2), r, 6);
                    // Column 6 ends as either "OK" or this record's own error summary; a single
                    // invalid record sets ficheiroComErros, which later blocks conversion of the
                    // whole file.
                    if (GestorDeFicheiroPS2.registoExcelValido(registosFicheiroExcelPS2[r])) {
                        areaDados.setValueAt("OK", r, 6);
                    } else {
                        areaDados.setValueAt(GestorDeFicheiroPS2.retornarTextoResumoErrosRegistoFicheiroExcel(registosFicheiroExcelPS2[r]), r, 6);
                        ficheiroComErros = true;
                    }
                    numeroLinha++;
                }
            } else if (tipoFicheiro == 2){
                // Same layout steps as the PS2 branch but with six columns; the Descrição column
                // shows each record's transfer reference.
                registosFicheiroExcelPSX = GestorDeFicheiroExcelParaPSX.retornarRegistosFicheiroExcel(this.ficheiroExcel);
                areaDados = new JTable(registosFicheiroExcelPSX.length, 6);
                int numeroLinha = 2;
                areaDados.setDefaultRenderer(Object.class, new MyTableCellRendererPSX());
                areaDados.getTableHeader().getColumnModel().getColumn(0).setHeaderValue("Linha");
                areaDados.getTableHeader().getColumnModel().getColumn(1).setHeaderValue("Beneficiário");
                areaDados.getTableHeader().getColumnModel().getColumn(2).setHeaderValue("IBAN destino");
                areaDados.getTableHeader().getColumnModel().getColumn(3).setHeaderValue("Valor");
                areaDados.getTableHeader().getColumnModel().getColumn(4).setHeaderValue("Descrição");
                areaDados.getTableHeader().getColumnModel().getColumn(5).setHeaderValue("Situação do registo");
                areaDados.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(40); 
                areaDados.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(210);
                areaDados.getTableHeader().getColumnModel().getColumn(2).setMaxWidth(200);
                areaDados.getTableHeader().getColumnModel().getColumn(3).setMaxWidth(90);
                areaDados.getTableHeader().getColumnModel().getColumn(4).setMaxWidth(160);
                areaDados.getTableHeader().getColumnModel().getColumn(5).setMaxWidth(280);
                DefaultTableCellRenderer alinhamentoDoTextoAEsquerda = new DefaultTableCellRenderer();
                alinhamentoDoTextoAEsquerda.setHorizontalAlignment(SwingConstants.LEFT);
                DefaultTableCellRenderer alinhamentoDoTextoADireita = new DefaultTableCellRenderer();
                alinhamentoDoTextoADireita.setHorizontalAlignment(SwingConstants.RIGHT);
                areaDados.getColumnModel().getColumn(0).setCellRenderer(alinhamentoDoTextoADireita);
                areaDados.getColumnModel().getColumn(1).setCellRenderer(alinhamentoDoTextoAEsquerda);
                areaDados.getColumnModel().getColumn(2).setCellRenderer(alinhamentoDoTextoADireita);
                areaDados.getColumnModel().getColumn(3).setCellRenderer(alinhamentoDoTextoADireita);
                areaDados.getColumnModel().getColumn(4).setCellRenderer(alinhamentoDoTextoAEsquerda);
                areaDados.getColumnModel().getColumn(5).setCellRenderer(alinhamentoDoTextoAEsquerda);
                for (int r = 0; r < registosFicheiroExcelPSX.length; r++) {
                    areaDados.setValueAt(numeroLinha, r, 0);
                    areaDados.setValueAt(registosFicheiroExcelPSX[r].getBeneficiario(), r, 1);
                    areaDados.setValueAt(registosFicheiroExcelPSX[r].getIbanDestino(), r, 2);
                    areaDados.setValueAt(registosFicheiroExcelPSX[r].getMontante(), r, 3);
                    areaDados.setValueAt(registosFicheiroExcelPSX[r].getReferenciaTransferencia(), r, 4);
                    // Same rule as PS2: the status column holds "OK" or this record's errors, and
                    // any failure sets ficheiroComErros.
                    if (GestorDeFicheiroPSX.registoExcelValido(registosFicheiroExcelPSX[r])) {
                        areaDados.setValueAt("OK", r, 5);
                    } else {
                        areaDados.setValueAt(GestorDeFicheiroPSX.retornarTextoResumoErrosRegistoFicheiroExcel(registosFicheiroExcelPSX[r]), r, 5);
                        ficheiroComErros = true;
                    }
                numeroLinha++;
                }
            }

        } else {
            // A null file means the choice was cancelled; the flag keeps the constructor from
            // showing an empty frame.
            fecharJanela = true;
            JOptionPane.showMessageDialog(null, "Operação cancelada.");
        }
    }

    /**
     * Reads cell (column 1, row 1) of the first sheet, the second column of the first data row.
     * Its length decides the type. For example, "123456789" (9 characters) gives 1 for PS2, and a
     * 25-character IBAN gives 2 for PSX. A sheet without that cell, an empty cell, more than 34
     * characters, or a read error gives 0.
     */
    public int identificarTipoDeFicheiroParaConverter() {
        // Stays 0 unless a length rule below matches, so every early return and caught exception
        // reports an unknown type.
        int tipoFicheiro = 0;
        try{
            // jxl reads the binary .xls format and raises BiffException for a file it cannot
            // parse. The workbook is opened anew on each call, and this method is called from
            // montarAreaDeRegistos, the print button and the convert button separately.
            Workbook workbook = Workbook.getWorkbook(new File(ficheiroExcel.getPath()));
            Sheet sheet = workbook.getSheet(0);
            // getCell takes column then row, so reading (1, 1) needs at least two rows and two
            // columns; smaller sheets return 0 before that read.
            if (sheet.getRows() < 2 || sheet.getColumns() < 2) {
                workbook.close();
                return tipoFicheiro;
            }
            // Boundary example: a 10-character value gives 2, and a value of 35 characters matches
            // neither range and stays 0.
            if (sheet.getCell(1, 1).getContents().length()>0 && sheet.getCell(1, 1).getContents().length()<=9) {
                tipoFicheiro = 1;
            } else if (sheet.getCell(1, 1).getContents().length()>9 && sheet.getCell(1, 1).getContents().length()<=34){
                tipoFicheiro = 2;
            }
            workbook.close();
        } catch (IOException ioexc){
            ioexc.printStackTrace();
        } catch (BiffException biffexc) {
            biffexc.printStackTrace();
        }
        return tipoFicheiro;
    }
    
    /**
     * Checks run in one else-if chain, so only the first problem is reported and highlighted per
     * click. Returns true when every check passes; for any type other than 1 the currency check is
     * skipped.
     */
    public boolean validarFormularioDeCriacaoDeFicheiro(int tipoDeFicheiro) {
        boolean dadosCorrectos = true;
        // Clears the orange mark left by an earlier failed attempt before any field can be marked
        // again.
        this.resetValidacoes();
        if (!Validacao.validarCampoPreenchido(this.campoReferencia.getText())) {
            dadosCorrectos = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha o campo \"Referência do ficheiro\".");
            this.campoReferencia.requestFocus();
            this.campoReferencia.setBackground(Color.ORANGE);
        } else if (!Validacao.validarCampoPreenchido(this.campoDataProcessamento.getText())) {
            dadosCorrectos = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha o campo \"Data de Processamento\".");
            this.campoDataProcessamento.requestFocus();
            this.campoDataProcessamento.setBackground(Color.ORANGE);
        } else if (!Validacao.validarCampoNumerico(this.campoDataProcessamento.getText(), "", "", "")) {
            dadosCorrectos = false;
            JOptionPane.showMessageDialog(null, "O campo \"Data de Processamento\" só permite números.");
            this.campoDataProcessamento.requestFocus();
            this.campoDataProcessamento.setBackground(Color.ORANGE);
        } else if (!Validacao.dataValida(this.campoDataProcessamento.getText())) {
            dadosCorrectos = false;
            JOptionPane.showMessageDialog(null, "O valor do campo \"Data de Processamento\" não está correcto.\n"
                    + "Formato de data: aaaammdd. "
                    + "Ex: " + Utilidades.getDataActualnoFormatoAS400()
                    + "\nA data de processamento não deve ser menor que a data actual."
                    + "\nPor favor, corrija a data de processamento.");
            this.campoDataProcessamento.requestFocus();
            this.campoDataProcessamento.setBackground(Color.ORANGE);
        } else if (tipoDeFicheiro == 1 && !ficheiroComErros && !validarMoedaAMovimentar(this.campoMoeda.getSelectedItem().toString(), this.campoContaADebitar.getSelectedItem().toString(), this.ficheiroExcel)){
            dadosCorrectos = false;
            String textoNatureza = "";
            // The hint names the nature codes for the selected currency; for any other code it
            // stays empty.
            if (this.campoMoeda.getSelectedItem().toString().equals("AKZ")){
                textoNatureza = "Os registos do ficheiro Excel devem ter a natureza 30.";
            } else if (this.campoMoeda.getSelectedItem().toString().equals("USD") || this.campoMoeda.getSelectedItem().toString().equals("EUR")){
                textoNatureza = "Os registos do ficheiro Excel devem ter a natureza 31 ou 32.";
            }
            JOptionPane.showMessageDialog(null, "A conta da empresa e as contas do ficheiro Excel devem corresponder a moeda seleccionada ("+this.campoMoeda.getSelectedItem().toString()+").\n\n"+textoNatureza);
        }
        return dadosCorrectos;
    }
    
    /**
     * Returns false if either the account's own nature or any record's nature disagrees. Example:
     * moeda "USD" and an account whose characters 16 and 17 are "31" pass the first test; records
     * with natures 31 and 32 keep true, but one record with 30 makes it false. Once false it never
     * returns to true.
     */
    public boolean validarMoedaAMovimentar(String moeda, String ContaADebitar, File ficheiroExcel){
        String [] contaApresentada = ContaADebitar.split(" - ");
        // The nature is the two characters at indexes 16 and 17 of the account number, the part
        // before " - ".
        String natContaADebitar = "" + contaApresentada[0].charAt(16) + contaApresentada[0].charAt(17);
        boolean moedaCoincide = true;
        if (moeda.equals("AKZ")) {
            if (natContaADebitar.equals("30")) {
            } else {
                moedaCoincide = false;
            }
        }
        if (moeda.equals("USD") || moeda.equals("EUR")){
            if (natContaADebitar.equals("31") || natContaADebitar.equals("32")) {
            } else {
                moedaCoincide = false;
            }
        }
        // From here records are compared with the account, not with moeda: an account of nature 30
        // needs every record to be 30, and one of 31 or 32 accepts any mix of 31 and 32. parseInt
        // throws NumberFormatException if the two characters are not digits.
        int naturezaContaADebitar = Integer.parseInt(natContaADebitar);
        int numeroDeLinhasFicheiroExcel = GestorDeFicheiroExcel.getNumeroDeLinhas(ficheiroExcel);
        // Starts at 1 so index 0, the header row, is never parsed as a nature.
        for (int l = 1; l < numeroDeLinhasFicheiroExcel; l++) {
            RegistoFicheiroExcel registoFicheiroExcel = GestorDeFicheiroExcel.retornarRegistoFicheiroExcel(ficheiroExcel, l);
            int naturezaFicheiroExcel = Integer.parseInt(registoFicheiroExcel.getNatureza());
            if (naturezaContaADebitar==30 && naturezaFicheiroExcel != 30) {
                moedaCoincide = false;
            }
            if ((naturezaContaADebitar==31 || naturezaContaADebitar==32) && (naturezaFicheiroExcel != 31 && naturezaFicheiroExcel != 32)) {
                moedaCoincide = false;
            }
        }
        return moedaCoincide;
    }
    
    /**
     * Runs the PS2 layout checks in order and stops at the first failure with a message, so a
     * later check only ever sees a file that passed every earlier one. The column count must be
     * exactly five, enforced by a minimum and a maximum both of 5.
     */
    public boolean validarFicheiroExcelPS2(){
        boolean ficheiroSemErros = true;
        // One-element arrays let the called method store the failing row and column into them.
        int[] linhaComErro = {0};
        int[] colunaComErro = {0};
        if (!GestorDeFicheiroExcel.numeroMinimoDeLinhasValido(this.ficheiroExcel, 2)){
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "De acordo com o formato padrão adoptado pelo BFA, para ficheiros Excel de "
                    + "pagamentos/cobranças (consultar manual), o ficheiro Excel deve ter no mínimo duas linhas.\n"
                    + "A primeira linha corresponde ao cabecalho da listagem e as demais representam os "
                    + "registos dessa listagem.\n"
                    + "Por favor verifique se o ficheiro seleccionado é o pretendido.");
        } else if (!GestorDeFicheiroExcel.numeroMinimoDeColunasValido(this.ficheiroExcel, 5)){
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "De acordo com o formato padrão adoptado pelo BFA, para ficheiros Excel de "
                    + "pagamentos/cobranças, o ficheiro Excel deve ter no mínimo cinco colunas.\n"
                    + "As colunas correspondem a: \"NOME COMPLETO\" \"NÚMERO DE CLIENTE\" \"NATUREZA\" "
                    + "\"SEQUÊNCIA\" e \"VALOR\".\n"
                    + "Por favor verifique se o ficheiro seleccionado é o pretendido.");
        } else if (!GestorDeFicheiroExcel.numeroMaximoDeColunasValido(this.ficheiroExcel, 5)){
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "De acordo com o formato padrão adoptado pelo BFA, para ficheiros Excel de "
                    + "pagamentos/cobranças, o ficheiro Excel deve ter no máximo cinco colunas.\n"
                    + "As colunas correspondem a: \"NOME COMPLETO\" \"NÚMERO DE CLIENTE\" \"NATUREZA\" "
                    + "\"SEQUÊNCIA\" e \"VALOR\".\n"
                    + "Por favor verifique se o ficheiro seleccionado é o pretendido.");
        } else if (!GestorDeFicheiroExcel.validarPreenchimentoDeTodosCampos(this.ficheiroExcel, linhaComErro, colunaComErro)){
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "Todos os campos do ficheiro Excel devem estar preenchidos");
        } else if (!GestorDeFicheiroExcel.validarCamposNumericosDoFicheiroExcel(this.ficheiroExcel)){
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "Os campos: \"NÚMERO DE CLIENTE\" \"NATUREZA\" \"SEQUÊNCIA\" e "
                    + "\"VALOR\", do ficheiro Excel, só admitem valores numéricos.\n"
                    + "Por favor, verifique se todos os campos indicados, no ficheiro seleccionado, estão correctos.");
        } else if (!GestorDeFicheiroExcel.validarCampoNumeroDeClienteDeTodosRegistos(this.ficheiroExcel)) {
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "O campo: \"NÚMERO DE CLIENTE\" deve ter, no máximo, nove (9) dígitos.\n"
                + "Por favor, verifique se o campo indicado, no ficheiro Excel seleccionado, está correcto em todos os registos.");
        } else if (!GestorDeFicheiroExcel.validarCheckDigitsCampoNumeroDeClienteDeTodosRegistos(this.ficheiroExcel)) {
            // The line numbers are fetched only after the overall check fails, and are joined into
            // the message by montarTextoLinhasComNdcInvalido.
            int [] numerosDeLinhasComNdcInvalido = GestorDeFicheiroExcel.retornarNumerosDasLinhasComNdcInvalido(this.ficheiroExcel);
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "O \"NÚMERO DE CLIENTE\" das seguintes linhas do ficheiro Excel, não corresponde à um número válido de cliente BFA:\n"
                + "Linha(s): "+this.montarTextoLinhasComNdcInvalido(numerosDeLinhasComNdcInvalido));
        } else if (!GestorDeFicheiroExcel.validarCampoNaturezaDeTodosRegistos(this.ficheiroExcel)) {
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "O campo: \"NATUREZA\" deve ter, no máximo, dois (2) dígitos e deve admitir "
                + "apenas um dos seguintes valores: 30, 31 ou 32.\n"
                + "As naturezas dos registos devem fazer referência a mesma moeda, 30 - AKZ, 31/32 - USD ou EUR.\n"
                + "Por favor, verifique se o campo indicado, no ficheiro Excel seleccionado, está correcto em todos os registos.");
        } else if (!GestorDeFicheiroExcel.validarCampoSequenciaDeTodosRegistos(this.ficheiroExcel)) {
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "O campo: \"SEQUÊNCIA\" deve ter no máximo UM (1) dígito e deve admitir "
                + "apenas os valores: 1 ou 2.\n"
                + "Por favor, verifique se o campo indicado, no ficheiro Excel seleccionado, está correcto em todos os registos.");
        }
        return ficheiroSemErros;
    }
    
    /**
     * The PSX checks follow the same stop-at-first-failure chain; here only a minimum of five
     * columns is required, so extra columns pass, and IBAN validity is checked before the rule
     * that each IBAN must be Angolan.
     */
    public boolean validarFicheiroExcelPSX(){
        boolean ficheiroSemErros = true;
        int[] linhaComErro = {0};
        int[] colunaComErro = {0};
        if (!GestorDeFicheiroExcelParaPSX.numeroMinimoDeLinhasValido(this.ficheiroExcel, 2)){
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "De acordo com o formato padrão adoptado pelo BFA, para ficheiros Excel de "
                + "pagamentos/cobranças (consultar manual), o ficheiro Excel deve ter no mínimo duas linhas.\n\n"
                + "A primeira linha corresponde ao cabeçalho da listagem e as demais representam os "
                + "registos dessa listagem.\n\n"
                + "Por favor verifique se o ficheiro seleccionado é o pretendido.");
        } else if (!GestorDeFicheiroExcelParaPSX.numeroMinimoDeColunasValido(this.ficheiroExcel, 5)){
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "De acordo com o formato padrão adoptado para este Conversor, "
                + "o ficheiro Excel deve ter "
                + "cinco (5) colunas fixas.\n\nAs colunas correspondem a: \"BENEFICIÁRIO\", "
                + "\"IBAN DESTINO\", \"MONTANTE\",  \"REFERÊNCIA TRANSFERENCIA\" e \"MOTIVO\".\n\n"
                + "Por favor verifique se o ficheiro seleccionado é o pretendido.");
        } else if (!GestorDeFicheiroExcelParaPSX.validarPreenchimentoDeTodosCampos(
            this.ficheiroExcel, linhaComErro, colunaComErro)) {
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "Os campos obrigatórios do ficheiro Excel devem estar preenchidos. "
            + "Por favor consulte o manual de utilizador para mais informações.");
        } else if (!GestorDeFicheiroExcelParaPSX.validarCampoIBANDeTodosRegistos(this.ficheiroExcel)) {
            // Each check that names rows asks for their numbers separately and formats them with
            // the matching montarTexto helper.
            int [] numerosDeLinhasComIBANInvalido = GestorDeFicheiroExcelParaPSX.retornarNumerosDasLinhasComIBANInvalido(this.ficheiroExcel);
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "O \"IBAN\" das seguintes linhas do ficheiro Excel é invalido:\n"
            + "Linha(s): "+this.montarTextoLinhasComIBANInvalido(numerosDeLinhasComIBANInvalido));
        } else if (!GestorDeFicheiroExcelParaPSX.validarIBANAngolanoEmTodosRegistos(this.ficheiroExcel)) {
            int [] numerosDeLinhasComIBANEstrangeiro = GestorDeFicheiroExcelParaPSX.retornarNumerosDasLinhasComIBANEstrangeiro(this.ficheiroExcel);
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "Só são permitidos IBANs de Angola. "
                + "O \"IBAN\" das seguintes linhas do ficheiro Excel é invalido:\n"
                + "Linha(s): "+this.montarTextoLinhasComIBANEstrangeiro(numerosDeLinhasComIBANEstrangeiro));
        } else if (!GestorDeFicheiroExcelParaPSX.validarMontantesDoFicheiroExcel(this.ficheiroExcel)) {
            int [] numerosDeLinhasComMontanteInvalido;
            numerosDeLinhasComMontanteInvalido = GestorDeFicheiroExcelParaPSX.retornarNumerosDasLinhasComMontanteInvalido(this.ficheiroExcel);
            ficheiroSemErros = false;
            JOptionPane.showMessageDialog(null, "O \"Montante\" das seguintes linhas do ficheiro Excel, "
                + "não corresponde à um montante valido:\nLinha(s): "+this.montarTextoLinhasComMontanteInvalido(numerosDeLinhasComMontanteInvalido));
        } 
        return ficheiroSemErros;
    }
    
    /**
     * Line 0 of the config is skipped. The remaining lines are taken as pairs "account -
     * description". For example, 5 lines give numeroContas 4 and two entries, from lines 1+2 and
     * 3+4. Any number of whole pairs is recognised, up to the ten the configuration screen keeps. An
     * odd count, or a missing config, returns null.
     */
    public String[] getContasEmpresa(){
        String [] dadosFicheiroConfiguracaoDadosEmpresa = this.getDadosDoFicheiroConfiguracaoDadosEmpresa(); 
        String [] contasEmpresa = null;
        if (dadosFicheiroConfiguracaoDadosEmpresa != null){
            // Counts lines after the skipped first one, not accounts; only even counts form whole
            // pairs. Example: 13 lines give 12, which takes the general branch and builds 6
            // entries, the last from indexes 11 and 12.
            int numeroContas = dadosFicheiroConfiguracaoDadosEmpresa.length - 1;
            if (numeroContas == 2){
                contasEmpresa = new String[1];
                contasEmpresa[0] = dadosFicheiroConfiguracaoDadosEmpresa[1] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[2];
            } else if (numeroContas == 4){
                contasEmpresa = new String[2];
                contasEmpresa[0] = dadosFicheiroConfiguracaoDadosEmpresa[1] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[2];
                contasEmpresa[1] = dadosFicheiroConfiguracaoDadosEmpresa[3] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[4];
            } else if (numeroContas == 6){
                contasEmpresa = new String[3];
                contasEmpresa[0] = dadosFicheiroConfiguracaoDadosEmpresa[1] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[2];
                contasEmpresa[1] = dadosFicheiroConfiguracaoDadosEmpresa[3] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[4];
                contasEmpresa[2] = dadosFicheiroConfiguracaoDadosEmpresa[5] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[6];
            } else if (numeroContas == 8){
                contasEmpresa = new String[4];
                contasEmpresa[0] = dadosFicheiroConfiguracaoDadosEmpresa[1] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[2];
                contasEmpresa[1] = dadosFicheiroConfiguracaoDadosEmpresa[3] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[4];
                contasEmpresa[2] = dadosFicheiroConfiguracaoDadosEmpresa[5] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[6];
                contasEmpresa[3] = dadosFicheiroConfiguracaoDadosEmpresa[7] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[8];
            } else if (numeroContas == 10){
                contasEmpresa = new String[5];
                contasEmpresa[0] = dadosFicheiroConfiguracaoDadosEmpresa[1] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[2];
                contasEmpresa[1] = dadosFicheiroConfiguracaoDadosEmpresa[3] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[4];
                contasEmpresa[2] = dadosFicheiroConfiguracaoDadosEmpresa[5] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[6];
                contasEmpresa[3] = dadosFicheiroConfiguracaoDadosEmpresa[7] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[8];
                contasEmpresa[4] = dadosFicheiroConfiguracaoDadosEmpresa[9] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[10];
            } else if (numeroContas > 10 && numeroContas % 2 == 0){
                contasEmpresa = new String[numeroContas / 2];
                for (int c = 0; c < contasEmpresa.length; c++){
                    contasEmpresa[c] = dadosFicheiroConfiguracaoDadosEmpresa[2 * c + 1] + " - " + dadosFicheiroConfiguracaoDadosEmpresa[2 * c + 2];
                }
            }
        }
        return contasEmpresa;
    }
    
    /**
     * Reads the config only after ficheiroConfiguracaoDadosEmpresaPreenchido has opened and read
     * it once; returns its lines, or null when that check fails or this second read throws.
     */
    public String [] getDadosDoFicheiroConfiguracaoDadosEmpresa() {
        if (this.ficheiroConfiguracaoDadosEmpresaPreenchido() == true){
            String[] linhas;
            // A relative path, resolved against the working directory of the running process.
            File fileConfig = new File("config\\config.txt");
            try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(fileConfig))) {
            //Instancia o objecto de leitura
                // The file holds one serialized String. The lines are separated by "\n".
                String dadosFicheiroConfiguracaoDadosEmpresa = (String) input.readObject();
            //Fechar o ficheiro
                input.close();
                // String.split drops trailing empty strings, so "a\nb\nc\n" yields 3 elements, not
                // 4; a trailing newline does not change the pair count that getContasEmpresa
                // checks.
                linhas = dadosFicheiroConfiguracaoDadosEmpresa.split("\n");
                return linhas;
            } catch (IOException ioExc) {
                ioExc.printStackTrace();
            } catch (ClassNotFoundException cnfExc) {
                cnfExc.printStackTrace();
            }
        }
        return null;
    }
    
    /**
     * True only when the file opens, deserializes and its first object is a non-null String. A
     * missing file raises FileNotFoundException, an IOException, so the trace is printed and false
     * is returned.
     */
    public boolean ficheiroConfiguracaoDadosEmpresaPreenchido(){
        File fileConfiguracao = new File("config\\config.txt");
        try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(fileConfiguracao))) {
        //Instancia o objecto de leitura
            String dadosFicheiroConfiguracao = (String) input.readObject();
        //Fechar o ficheiro
            input.close();
            if (dadosFicheiroConfiguracao == null) {
                return false;
            } else {
                return true;
            }
        } catch (IOException ioExc) {
            ioExc.printStackTrace();
        } catch (ClassNotFoundException cnfExc) {
            cnfExc.printStackTrace();
        }
        return false;
    }
    
    /**
     * Only these two text fields are ever marked orange by validarFormularioDeCriacaoDeFicheiro,
     * so only they need resetting.
     */
    public void resetValidacoes() {
        this.campoReferencia.setBackground(Color.white);
        this.campoDataProcessamento.setBackground(Color.white);
    }
    
    /**
     * Joins the numbers with ", " and no trailing separator; for example {3, 7, 12} gives "3, 7,
     * 12", and null or an empty array gives an empty string.
     */
    public String montarTextoLinhasComNdcInvalido(int [] numerosDeLinhasComNdcInvalido){
        String textoComLinhasComNdcInvalido = "";
        if (numerosDeLinhasComNdcInvalido != null && numerosDeLinhasComNdcInvalido.length >0){
            for (int i = 0; i < numerosDeLinhasComNdcInvalido.length; i++) {
                textoComLinhasComNdcInvalido = textoComLinhasComNdcInvalido + Integer.toString(numerosDeLinhasComNdcInvalido[i]);
                if (i < numerosDeLinhasComNdcInvalido.length - 1){
                    textoComLinhasComNdcInvalido = textoComLinhasComNdcInvalido + ", ";
                }
            }
        }
        return textoComLinhasComNdcInvalido;
    }
    
    /**
     * Same joining rule as the other montarTexto helpers, used for the PSX amount message: {5}
     * gives "5".
     */
    public String montarTextoLinhasComMontanteInvalido(int [] numerosDeLinhasComMontanteInvalido){
        String textoComLinhasComMontanteInvalido = "";
        if (numerosDeLinhasComMontanteInvalido != null && numerosDeLinhasComMontanteInvalido.length >0){
            for (int i = 0; i < numerosDeLinhasComMontanteInvalido.length; i++) {
                textoComLinhasComMontanteInvalido = textoComLinhasComMontanteInvalido + Integer.toString(numerosDeLinhasComMontanteInvalido[i]);
                if (i < numerosDeLinhasComMontanteInvalido.length - 1){
                    textoComLinhasComMontanteInvalido = textoComLinhasComMontanteInvalido + ", ";
                }
            }
        }
        return textoComLinhasComMontanteInvalido;
    }
    
    /**
     * Formats the rows with invalid IBANs for the PSX message; {2, 4} gives "2, 4".
     */
    public String montarTextoLinhasComIBANInvalido(int [] numerosDeLinhasComIBANInvalido){
        String textoComLinhasComIBANInvalido = "";
        if (numerosDeLinhasComIBANInvalido != null && numerosDeLinhasComIBANInvalido.length >0){
            for (int i = 0; i < numerosDeLinhasComIBANInvalido.length; i++) {
                textoComLinhasComIBANInvalido = textoComLinhasComIBANInvalido + Integer.toString(numerosDeLinhasComIBANInvalido[i]);
                if (i < numerosDeLinhasComIBANInvalido.length - 1){
                    textoComLinhasComIBANInvalido = textoComLinhasComIBANInvalido + ", ";
                }
            }
        }
        return textoComLinhasComIBANInvalido;
    }
    
    /**
     * Formats the rows whose IBAN is not Angolan; a single number gives just that number, with no
     * separator.
     */
    public String montarTextoLinhasComIBANEstrangeiro(int [] numerosDeLinhasComIBANEstrangeiro){
        String textoComLinhasComIBANInvalido = "";
        if (numerosDeLinhasComIBANEstrangeiro != null && numerosDeLinhasComIBANEstrangeiro.length >0){
            for (int i = 0; i < numerosDeLinhasComIBANEstrangeiro.length; i++) {
                textoComLinhasComIBANInvalido = textoComLinhasComIBANInvalido + Integer.toString(numerosDeLinhasComIBANEstrangeiro[i]);
                if (i < numerosDeLinhasComIBANEstrangeiro.length - 1){
                    textoComLinhasComIBANInvalido = textoComLinhasComIBANInvalido + ", ";
                }
            }
        }
        return textoComLinhasComIBANInvalido;
    }
    
}
