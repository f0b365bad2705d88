/*
 * Checks that company data saved through the configuration screen's save method is read back by
 * freshly built screens. Each test saves first and then constructs a new window, so the assertions
 * see only what was persisted. Every save rewrites all account slots, so the tests do not depend
 * on the order they run in.
 */
package brileria;

import static org.junit.Assert.assertEquals;

import javax.swing.JPanel;

import org.junit.Test;

public class ConfiguracaoDadosEmpresaTest {

	static final String NIB_KZ = "000600001234567830155";
	static final String NIB_USD = "000600009999999931179";

	/** Grava o nome e dois NIBs como o botão "Gravar" faz; devolve o ecrã que os passa a mostrar. */
	static InterfaceConfiguracaoDadosEmpresa gravarEmpresa(String nomeEmpresa) {
		InterfaceConfiguracaoDadosEmpresa janela = new InterfaceConfiguracaoDadosEmpresa(new JPanel(), false);
		// Only the first two number and description pairs are given; the remaining slots are null
		// and must come back as empty fields.
		janela.gravarFicheiroConfiguracaoDadosEmpresa(nomeEmpresa, NIB_KZ, "Conta Kwanzas", NIB_USD, "Conta USD",
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		return new InterfaceConfiguracaoDadosEmpresa(new JPanel(), false);
	}

	@Test
	public void osDadosGravadosDaEmpresaAparecemNoEcraDeConfiguracao() {
		InterfaceConfiguracaoDadosEmpresa janela = gravarEmpresa("Empresa Teste");

		assertEquals("Empresa Teste", janela.campoNomeEmpresa.getText());
		assertEquals(NIB_KZ, janela.campoNIB1.getText());
		assertEquals("Conta Kwanzas", janela.campoDescricaoNIB1.getText());
		assertEquals(NIB_USD, janela.campoNIB2.getText());
		assertEquals("Conta USD", janela.campoDescricaoNIB2.getText());
		assertEquals("", janela.campoNIB3.getText());
	}

	@Test
	public void seisContasGravadasAparecemNoEcraDeConversao() {
		new InterfaceConfiguracaoDadosEmpresa(new JPanel(), false).gravarFicheiroConfiguracaoDadosEmpresa("Empresa Teste",
				NIB_KZ, "Conta 1", NIB_USD, "Conta 2", NIB_KZ, "Conta 3", NIB_USD, "Conta 4", NIB_KZ, "Conta 5", NIB_USD, "Conta 6",
				null, null, null, null, null, null, null, null);
		// Sem ecrã não se pode escolher o ficheiro Excel, por isso o ecrã é construído sem ele.
		InterfaceCriacaoFicheiro janela = new InterfaceCriacaoFicheiro(new JPanel()) {
			@Override
			public void montarAreaDeRegistos() {
				fecharJanela = true;
			}
		};

		// The account list holds one entry per saved pair in saved order, each shown as the
		// number, " - " and its description, so the sixth pair sits at index 5.
		assertEquals(6, janela.campoContaADebitar.getItemCount());
		assertEquals(NIB_USD + " - Conta 6", janela.campoContaADebitar.getItemAt(5));
	}
}
