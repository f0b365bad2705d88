package brileria.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro das caixas de selecção de ficheiros: mostra as pastas e os ficheiros cuja extensão é uma
 * das adicionadas (sem distinguir maiúsculas de minúsculas).
 */
public class ExampleFileFilter extends FileFilter {

	private List<String> extensoes = new ArrayList<>();

	public void addExtension(String extensao) {
		// Extensions are stored in lower case so that matching ignores case.
		extensoes.add(extensao.toLowerCase());
	}

	@Override
	public boolean accept(File ficheiro) {
		if (ficheiro.isDirectory()) {
			return true;
		}
		String nome = ficheiro.getName();
		int indicePonto = nome.lastIndexOf('.');
		// Requiring the dot at index > 0 rejects names with no dot and names like ".xls".
		// Directories are always shown so the user can browse.
		return indicePonto > 0 && extensoes.contains(nome.substring(indicePonto + 1).toLowerCase());
	}

	@Override
	public String getDescription() {
		String descricao = "";
		for (String extensao : extensoes) {
			descricao += (descricao.length() > 0 ? ", " : "") + "*." + extensao;
		}
		return "Ficheiros " + descricao;
	}
}
