/*
 * Shows a fixed-size Swing internal form for the company name, an account made of client number,
 * nature and sequence, and an account description, and saves them to a configuration file. The
 * constructor asks ficheiroConfiguracaoSistemaPreenchido and getDadosDoFicheiroConfiguracaoSistema
 * for any saved values and fills the fields with them. The Gravar button runs
 * validarFormularioDeRegistoDeConfiguracaoDeSistema and, only if every check passes,
 * gravarFicheiroConfiguracao. The file holds one serialized String of five newline-separated
 * values, and the read methods expect that same layout. Both buttons set fecharJanela and dispose
 * the frame, which callers can read through getFecharJanela.
 */
package brileria;

import brileria.util.Validacao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The text fields are kept as fields because the validation, save and reset methods read and
 * recolour them after the constructor ends.
 */
public class InterfaceConfiguracaoSistema extends JInternalFrame {

    /**
     * Gives the anonymous button listeners a handle to this frame so they can dispose it.
     */
    JInternalFrame janela = this;
    JPanel painelDadosEmpresa;
    JPanel painelDesignacaoEmpresa;
    JPanel painelDadosContaADebitar;
    JPanel painelItemsContaADebitar;
    JPanel painelNumeroCliente;
    JPanel painelNaturezaESequencia;
    JPanel painelDescricaoConta;
    JLabel labelDesignacaoEmpresa;
    JLabel labelContaDebitar;
    JLabel labelDescricaoConta;
    JTextField campoDesignacaoEmpresa;
    JTextField campoNumeroCliente;
    JTextField campoNatureza;
    JTextField campoSequencia;
    JTextField campoDescricaoConta;
    /**
     * Starts false and becomes true just before the frame is disposed, after a save that succeeds
     * or on Cancelar; a save that fails leaves it false.
     */
    boolean fecharJanela = false;

    public InterfaceConfiguracaoSistema() {

        super("Configuracao da Conta Principal");

        Container tela = this.getContentPane();

        /* Conteudo dos campos do formulario quando o ficheiro de configuracao estiver preenchido */
        String designacaoEmpresa = null;
        String numeroCliente = null;
        String natureza = null;
        String sequencia = null;
        String descricaoConta = null;

        // On the first run there is no file, so the read fails and every field stays empty.
        if (ficheiroConfiguracaoSistemaPreenchido()) {

            // This reads the file again, since getDadosDoFicheiroConfiguracaoSistema repeats the
            // ficheiroConfiguracaoSistemaPreenchido check before its own read.
            String[] dadosDoFicheiroConfiguracaoSistema = getDadosDoFicheiroConfiguracaoSistema();

            if (dadosDoFicheiroConfiguracaoSistema != null) {
                
                // Indexes 0 to 4 follow the order gravarFicheiroConfiguracao writes. A file with
                // fewer than five lines would throw ArrayIndexOutOfBoundsException here.
                designacaoEmpresa = dadosDoFicheiroConfiguracaoSistema[0];
                numeroCliente = dadosDoFicheiroConfiguracaoSistema[1];
                natureza = dadosDoFicheiroConfiguracaoSistema[2];
                sequencia = dadosDoFicheiroConfiguracaoSistema[3];
                descricaoConta = dadosDoFicheiroConfiguracaoSistema[4];
                
            }

        }

        /* Paineis */
        painelDadosEmpresa = new JPanel();
        // Six rows: an empty spacer panel, the three labelled rows, another empty spacer, then the
        // buttons.
        painelDadosEmpresa.setLayout(new GridLayout(6, 1));

        painelDesignacaoEmpresa = new JPanel();
        painelDesignacaoEmpresa.setLayout(new GridLayout(1, 2));

        painelDadosContaADebitar = new JPanel();
        painelDadosContaADebitar.setLayout(new GridLayout(1, 2));

        painelItemsContaADebitar = new JPanel();
        painelItemsContaADebitar.setLayout(new GridLayout(1, 3));

        painelNumeroCliente = new JPanel();
        painelNumeroCliente.setLayout(new GridLayout(1, 1));

        painelNaturezaESequencia = new JPanel();
        painelNaturezaESequencia.setLayout(new GridLayout(1, 2));

        painelDescricaoConta = new JPanel();
        painelDescricaoConta.setLayout(new GridLayout(1, 2));

        JPanel painelBaixo = new JPanel();

        JPanel painelEsquerdo = new JPanel();
        JPanel painelDireito = new JPanel();
        JPanel painelBotoes = new JPanel();
        // Four columns with empty panels at both ends, so the two buttons sit in the middle two
        // quarters of the row.
        painelBotoes.setLayout(new GridLayout(1, 4));

        labelDesignacaoEmpresa = new JLabel("   Designacao da Empresa");
        labelDesignacaoEmpresa.setFont(new Font("Arial", Font.BOLD, 12));
        labelContaDebitar = new JLabel("   Conta");
        labelContaDebitar.setFont(new Font("Arial", Font.BOLD, 12));
        labelDescricaoConta = new JLabel("   Descricao da conta");
        labelDescricaoConta.setFont(new Font("Arial", Font.BOLD, 12));
        campoDesignacaoEmpresa = new JTextField();
        campoDesignacaoEmpresa.setToolTipText("Designacao da Empresa (tamanho maximo: 35 caracteres)");
        // Each field is filled only when the file gave a value. Otherwise it keeps its empty text
        // and the tooltip alone gives the expected size.
        if (designacaoEmpresa != null) {
            campoDesignacaoEmpresa.setText(designacaoEmpresa);
        }
        campoNumeroCliente = new JTextField();
        campoNumeroCliente.setToolTipText("Numero de Cliente (tamanho maximo: 9 digitos)");
        if (numeroCliente != null) {
            campoNumeroCliente.setText(numeroCliente);
        }
        campoNatureza = new JTextField();
        campoNatureza.setToolTipText("Natureza (tamanho fixo: 2 digitos)");
        if (natureza != null) {
            campoNatureza.setText(natureza);
        }
        campoSequencia = new JTextField();
        campoSequencia.setToolTipText("Sequencia (tamanho fixo: 1 digito)");
        if (sequencia != null) {
            campoSequencia.setText(sequencia);
        }
        campoDescricaoConta = new JTextField();
        campoDescricaoConta.setToolTipText("Descricao da conta (tamanho fixo: 35 caracteres)");
        if (descricaoConta != null) {
            campoDescricaoConta.setText(descricaoConta);
        }
        JButton botaoGravar = new JButton("Gravar");
        JButton botaoCancelar = new JButton("Cancelar");

        painelBotoes.add(painelEsquerdo);
        painelBotoes.add(botaoGravar);
        painelBotoes.add(botaoCancelar);
        painelBotoes.add(painelDireito);

        painelDesignacaoEmpresa.add(labelDesignacaoEmpresa);
        painelDesignacaoEmpresa.add(campoDesignacaoEmpresa);

        painelNumeroCliente.add(campoNumeroCliente);

        painelNaturezaESequencia.add(campoNatureza);
        painelNaturezaESequencia.add(campoSequencia);

        painelItemsContaADebitar.add(painelNumeroCliente);
        painelItemsContaADebitar.add(painelNaturezaESequencia);

        painelDadosContaADebitar.add(labelContaDebitar);
        painelDadosContaADebitar.add(painelItemsContaADebitar);

        painelDescricaoConta.add(labelDescricaoConta);
        painelDescricaoConta.add(campoDescricaoConta);

        JPanel painelTopo = new JPanel();

        painelDadosEmpresa.add(painelTopo);
        painelDadosEmpresa.add(painelDesignacaoEmpresa);
        painelDadosEmpresa.add(painelDadosContaADebitar);
        painelDadosEmpresa.add(painelDescricaoConta);
        painelDadosEmpresa.add(painelBaixo);
        painelDadosEmpresa.add(painelBotoes);
        tela.add(painelDadosEmpresa, BorderLayout.NORTH);
        // The size is fixed and resizing is switched off, so the 6-row grid keeps these
        // proportions.
        this.setSize(550, 250);
        this.setVisible(true);
        this.setResizable(false);

        // The values are read before validation, but validation reads the fields again on its own,
        // so the stored client number can differ from the checked one.
        botaoGravar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {

                String designacaoEmpresa = campoDesignacaoEmpresa.getText();
                String numeroCliente = campoNumeroCliente.getText();
                String numeroDeCliente = "";
                // A client number of exactly nine characters loses its first character before
                // saving. For example "012345678" is stored as "12345678", while an
                // eight-character entry is kept as typed. When the form is reopened it shows the
                // shorter value.
                if (numeroCliente.length() == 9) {
                    numeroDeCliente = numeroCliente.substring(1);
                } else {
                    numeroDeCliente = numeroCliente;
                }
                String natureza = campoNatureza.getText();
                String sequencia = campoSequencia.getText();
                String descricaoConta = campoDescricaoConta.getText();

                // Nothing is written unless every check passes; a failed check has already shown
                // its own message.
                if (validarFormularioDeRegistoDeConfiguracaoDeSistema()) {

                    // The frame stays open after a failed write, so the user can retry without
                    // typing again.
                    if (gravarFicheiroConfiguracao(designacaoEmpresa, numeroDeCliente, natureza, sequencia, descricaoConta)) {

                        // Set before dispose so a caller polling getFecharJanela sees true once
                        // the frame is gone.
                        fecharJanela = true;
                        JOptionPane.showMessageDialog(null, "Configuracoes registadas com sucesso.\n");
                        janela.dispose();

                    } else {

                        JOptionPane.showMessageDialog(null, "Nao foi possivel gravar o ficheiro de configuracoes, "
                                + "por favor verifique se tem permissoes de escrita ou contacte o administrador de sistemas.\n");

                    }

                }

            }
        });

        // Cancelar closes the frame without writing anything and sets the same flag as a save that
        // succeeds.
        botaoCancelar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {

                fecharJanela = true;
                janela.dispose();

            }
        });

    }

    public boolean getFecharJanela() {

        return this.fecharJanela;

    }

    /**
     * Runs the checks as one else-if chain, so at most one message is shown and one field
     * highlighted per click. Emptiness of all five fields is checked first, then numeric content,
     * then lengths, then the allowed values, and the client-number check runs last.
     */
    public boolean validarFormularioDeRegistoDeConfiguracaoDeSistema() {

        boolean valido = true;
        // Clears any cyan highlight from an earlier attempt so only the field that fails now stays
        // marked.
        resetValidacoes();

        if (!Validacao.validarCampoPreenchido(this.campoDesignacaoEmpresa.getText())) {

            valido = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha o campo \"Designacao da Empresa\".");
            this.campoDesignacaoEmpresa.requestFocus();
            this.campoDesignacaoEmpresa.setBackground(Color.cyan);

        } else if (!Validacao.validarCampoPreenchido(this.campoNumeroCliente.getText())) {

            valido = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha o numero de cliente no campo \"Conta\".");
            this.campoNumeroCliente.requestFocus();
            this.campoNumeroCliente.setBackground(Color.cyan);

        } else if (!Validacao.validarCampoPreenchido(this.campoNatureza.getText())) {

            valido = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha a natureza no campo \"Conta\".");
            this.campoNatureza.requestFocus();
            this.campoNatureza.setBackground(Color.cyan);

        } else if (!Validacao.validarCampoPreenchido(this.campoSequencia.getText())) {

            valido = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha a sequencia no campo \"Conta\".");
            this.campoSequencia.requestFocus();
            this.campoSequencia.setBackground(Color.cyan);

        } else if (!Validacao.validarCampoPreenchido(this.campoDescricaoConta.getText())) {

            valido = false;
            JOptionPane.showMessageDialog(null, "Por favor, preencha o campo \"Descricao da conta\".");
            this.campoDescricaoConta.requestFocus();
            this.campoDescricaoConta.setBackground(Color.cyan);

        } else if (!Validacao.validarCampoNumerico(this.campoNumeroCliente.getText(), "", "", "")) {

            // This numeric check and the two after it share one message, but each focuses and
            // colours its own field.
            valido = false;
            JOptionPane.showMessageDialog(null, "O campo \"Conta a Debitar\" so permite numeros.");
            this.campoNumeroCliente.requestFocus();
            this.campoNumeroCliente.setBackground(Color.cyan);

        } else if (!Validacao.validarCampoNumerico(this.campoNatureza.getText(), "", "", "")) {

            valido = false;
            JOptionPane.showMessageDialog(null, "O campo \"Conta a Debitar\" so permite numeros.");
            this.campoNatureza.requestFocus();
            this.campoNatureza.setBackground(Color.cyan);

        } else if (!Validacao.validarCampoNumerico(this.campoSequencia.getText(), "", "", "")) {

            valido = false;
            JOptionPane.showMessageDialog(null, "O campo \"Conta a Debitar\" so permite numeros.");
            this.campoSequencia.requestFocus();
            this.campoSequencia.setBackground(Color.cyan);

        } else if (this.campoNumeroCliente.getText().length() > 9) {

            // The limit of nine matches the nine-character case that the Gravar handler shortens.
            valido = false;
            JOptionPane.showMessageDialog(null, "O numero de cliente no campo \"Conta\" nao permite mais do que 9 caracteres.");
            this.campoNumeroCliente.requestFocus();
            this.campoNumeroCliente.setBackground(Color.cyan);

        } else if (this.campoNatureza.getText().length() != 2) {

            // Nature must be exactly two characters, so "030" or "3" fail here before the
            // allowed-value check below.
            valido = false;
            JOptionPane.showMessageDialog(null, "A natureza no campo \"Conta\" deve ter exactamente 2 caracteres.");
            this.campoNatureza.requestFocus();
            this.campoNatureza.setBackground(Color.cyan);

        } else if (this.campoSequencia.getText().length() != 1) {

            valido = false;
            JOptionPane.showMessageDialog(null, "A sequencia no campo \"Conta\" deve ter apenas 1 caracter.");
            this.campoSequencia.requestFocus();
            this.campoSequencia.setBackground(Color.cyan);

        } else if (!this.campoNatureza.getText().equals("30") && !this.campoNatureza.getText().equals("31") && !this.campoNatureza.getText().equals("32")) {

            // Only the three strings 30, 31 and 32 are accepted. Because the comparison is on
            // text, "30" passes while " 30" would already have failed the length check.
            valido = false;
            JOptionPane.showMessageDialog(null, "O valor da natureza no campo \"Conta\" nao esta correcto.\nValores possiveis: 30, 31 ou 32");
            this.campoNatureza.requestFocus();
            this.campoNatureza.setBackground(Color.cyan);

        } else if (!this.campoSequencia.getText().equals("1")
                && !this.campoSequencia.getText().equals("2")
                && !this.campoSequencia.getText().equals("3")
                && !this.campoSequencia.getText().equals("4")
                && !this.campoSequencia.getText().equals("5")
                && !this.campoSequencia.getText().equals("6")
                && !this.campoSequencia.getText().equals("7")
                && !this.campoSequencia.getText().equals("8")
                && !this.campoSequencia.getText().equals("9")) {

            // After the one-character check, this accepts only the digits 1 to 9, so "0" is
            // rejected here.
            valido = false;
            JOptionPane.showMessageDialog(null, "O valor da sequencia no campo \"Conta\" nao esta correcto.\nValores possiveis: 1, 2, 3, 4, 5, 6, 7, 8 e 9.");
            this.campoSequencia.requestFocus();
            this.campoSequencia.setBackground(Color.cyan);

        } else if (!Validacao.validarNDC(Integer.parseInt(this.campoNumeroCliente.getText()))) {

            // Integer.parseInt above is reached only after the numeric and at-most-nine-character
            // checks. Nine digits at most stay below Integer.MAX_VALUE, for example 999999999
            // against 2147483647.
            valido = false;
            JOptionPane.showMessageDialog(null, "O \"Numero de cliente\" do campo \"Conta\" nao corresponde a um numero valido de cliente BFA.");
            this.campoNumeroCliente.requestFocus();
            this.campoNumeroCliente.setBackground(Color.cyan);

        }

        // Stays true only when no branch of the chain matched.
        return valido;

    }

    /**
     * Returns true only after the object stream is flushed and closed without an IOException; any
     * IOException is printed and yields false.
     */
    public boolean gravarFicheiroConfiguracao(String designacaoEmpresa, String numeroDeCliente, String natureza, String sequencia, String descricaoConta) {

        // Each value ends with a newline, including the last. String.split in
        // getDadosDoFicheiroConfiguracaoSistema drops the trailing empty piece, giving five
        // elements.
        String novoConteudoDoFicheiroConfiguracaoSistema = designacaoEmpresa + "\n" + numeroDeCliente + "\n" + natureza + "\n" + sequencia + "\n" + descricaoConta + "\n";

        try {

            // mkdir and createNewFile return false when the directory or file already exists, and
            // their results are ignored. The FileOutputStream below truncates the file anyway, so
            // an existing file is overwritten.
            new File("config").mkdir();
            new File("config\\config.txt").createNewFile();
            File ficheiroDeConfiguracao = new File("config\\config.txt");
            // Writes the whole text as one serialized String object, not as plain text, so the
            // file must be read back with ObjectInputStream.
            ObjectOutputStream gravadorDeFicheiro = new ObjectOutputStream(new FileOutputStream(ficheiroDeConfiguracao));
            gravadorDeFicheiro.writeObject(novoConteudoDoFicheiroConfiguracaoSistema);
            gravadorDeFicheiro.flush();
            gravadorDeFicheiro.close();

            return true;

        } catch (IOException ex) {

            ex.printStackTrace();

        }

        return false;

    }

    /**
     * Reports whether the file can be opened and its first object read as a String. A missing
     * file, a damaged stream or a non-String object gives false. A missing file ends up in the
     * IOException branch.
     */
    public boolean ficheiroConfiguracaoSistemaPreenchido() {

        File ficheiroDeConfiguracao = new File("config\\config.txt");

        // Try-with-resources closes the stream on every path, so the explicit close inside only
        // makes that close happen earlier.
        try (ObjectInputStream leitorObjecto = new ObjectInputStream(new FileInputStream(ficheiroDeConfiguracao))) {

            String conteudoDoFicheiroDeConfiguracao = (String) leitorObjecto.readObject();
            leitorObjecto.close();

            // Only a null object gives false here; a serialized empty String still counts as
            // filled.
            if (conteudoDoFicheiroDeConfiguracao == null) {

                return false;

            } else {

                return true;

            }

        } catch (IOException ex) {

            ex.printStackTrace();
            return false;

        } catch (ClassNotFoundException ex1) {

            ex1.printStackTrace();
            return false;

        }

    }

    /**
     * Returns the stored values split into lines, or null when the file is missing or unreadable.
     * The file is opened twice: once in the check and once here.
     */
    public String[] getDadosDoFicheiroConfiguracaoSistema() {

        if (ficheiroConfiguracaoSistemaPreenchido()) {

            File ficheiroDeConfiguracao = new File("config\\config.txt");

            try {

                ObjectInputStream leitorObjecto = new ObjectInputStream(new FileInputStream(ficheiroDeConfiguracao));
                String conteudoDoFicheiroDeConfiguracao = (String) leitorObjecto.readObject();
                leitorObjecto.close();
                // With the layout written by gravarFicheiroConfiguracao this yields five entries
                // in the order name, client number, nature, sequence, description.
                String[] linhaDoFicheiroDeConfiguracao = conteudoDoFicheiroDeConfiguracao.split("\n");

                return linhaDoFicheiroDeConfiguracao;

            } catch (IOException ex) {

                ex.printStackTrace();

            } catch (ClassNotFoundException ex1) {

                ex1.printStackTrace();

            }

        }

        // Reached when the check fails or either exception was caught; the constructor treats null
        // as "leave the fields empty".
        return null;

    }

    /**
     * Puts focus on the first field and paints all five fields white. Validation calls this first,
     * so a later failing check can move the focus and highlight its own field.
     */
    public void resetValidacoes() {

        this.campoDesignacaoEmpresa.requestFocus();
        this.campoDesignacaoEmpresa.setBackground(Color.white);
        this.campoNumeroCliente.setBackground(Color.white);
        this.campoNatureza.setBackground(Color.white);
        this.campoSequencia.setBackground(Color.white);
        this.campoDescricaoConta.setBackground(Color.white);

    }

}
