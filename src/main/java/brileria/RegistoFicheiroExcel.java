/*
 * Holds one record as five text fields: name, client number, nature, sequence and value, each with
 * a plain getter and setter.
 */
package brileria;

public class RegistoFicheiroExcel {
	
	private String nome;
	private String numeroCliente;
	private String natureza;
	private String sequencia;
	private String valor;

	
	/**
	 * Every field starts as an empty string, so getters return "" rather than null until set.
	 * Setters store whatever they are given, null included.
	 */
	public RegistoFicheiroExcel()
	{
		nome = "";
		numeroCliente = "";
		natureza = "";
		sequencia = "";
		valor = "";
	}
	
	public String getNome() {
		return nome;
	}

	public String getNumeroCliente() {
		return numeroCliente;
	}

	public String getNatureza() {
		return natureza;
	}

	public String getSequencia() {
		return sequencia;
	}

	public String getValor() {
		return valor;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setNumeroCliente(String numeroCliente) {
		this.numeroCliente = numeroCliente;
	}

	public void setNatureza(String natureza) {
		this.natureza = natureza;
	}

	public void setSequencia(String sequencia) {
		this.sequencia = sequencia;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	
}
