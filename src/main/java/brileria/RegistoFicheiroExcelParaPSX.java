/*
 * Holds one record as four text fields, each starting empty. Only the reference setter changes its
 * input; the others store it as given.
 */
package brileria;

import brileria.util.Utilidades;

public class RegistoFicheiroExcelParaPSX {
	
	private String ibanDestino;
	private String montante;
	private String beneficiario;
	private String referenciaTransferencia;
	
	public RegistoFicheiroExcelParaPSX() {
		this.ibanDestino = "";
    	this.montante = "";
    	this.beneficiario = "";
    	this.referenciaTransferencia = "";
	}

	public String getIbanDestino() {
		return ibanDestino;
	}

	public String getMontante() {
		return montante;
	}

	public String getBeneficiario() {
		return beneficiario;
	}

	public String getReferenciaTransferencia() {
		return referenciaTransferencia;
	}

	public void setIbanDestino(String ibanDestino) {
		this.ibanDestino = ibanDestino;
	}

	public void setMontante(String montante) {
		this.montante = montante;
	}

	public void setBeneficiario(String beneficiario) {
		this.beneficiario = beneficiario;
	}

	/**
	 * Fixes the reference to 15 characters. A 20-character reference keeps its first 15, one of
	 * exactly 15 is stored unchanged, and a shorter one has the result of
	 * Utilidades.adicionarEspacosEmBranco(reference, 15) appended. A null reference throws
	 * NullPointerException at length().
	 */
	public void setReferenciaTransferencia(String referenciaTransferencia) {
		if(referenciaTransferencia.length() > 15) {
			this.referenciaTransferencia = referenciaTransferencia.substring(0, 15);
		}
		else if(referenciaTransferencia.length() < 15) {
			this.referenciaTransferencia = referenciaTransferencia + Utilidades.adicionarEspacosEmBranco(referenciaTransferencia,15);
		}
		else {this.referenciaTransferencia = referenciaTransferencia;}
	}

}
