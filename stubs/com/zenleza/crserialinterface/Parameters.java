/*
 * Stand-in de la biblioteca serial com.zenleza.crserialinterface, que no se
 * distribuye: solo lo que usa CRVisorOperations y lo que lee Connection.
 */
package com.zenleza.crserialinterface;

/**
 * Parámetros de un puerto serial, guardados tal como se reciben.
 */
public class Parameters {

    private String portName;
    private String baudRate;
    private String flowControlIn;
    private String flowControlOut;
    private String databits;
    private String stopbits;
    private String parity;

    public void setPortName(String valor) {
        portName = valor;
    }

    public void setBaudRate(String valor) {
        baudRate = valor;
    }

    public void setFlowControlIn(String valor) {
        flowControlIn = valor;
    }

    public void setFlowControlOut(String valor) {
        flowControlOut = valor;
    }

    public void setDatabits(String valor) {
        databits = valor;
    }

    public void setStopbits(String valor) {
        stopbits = valor;
    }

    public void setParity(String valor) {
        parity = valor;
    }

    String getPortName() {
        return portName;
    }

    String getBaudRate() {
        return baudRate;
    }

    String getFlowControlIn() {
        return flowControlIn;
    }

    String getFlowControlOut() {
        return flowControlOut;
    }

    String getDatabits() {
        return databits;
    }

    String getStopbits() {
        return stopbits;
    }

    String getParity() {
        return parity;
    }
}
