package com.zenleza.crvisordriver;

import com.zenleza.crserialinterface.Connection;
import com.zenleza.crserialinterface.Parameters;
import com.zenleza.crserialinterface.SerialExceptions;

import javax.swing.JTextArea;

public class CRVisorOperations {

    private final String SEC_SUREPOS_GAVETA_1 = "\u0007";
    private final String SEC_SUREPOS_GAVETA_2 = "\u001b" + "\u0007";
    private final String SEC_GAVETA_SERIAL_1 = "HOLA";
    private int numeroColumnas;
    private String saltoLinea = "";

    /*Variables de conexión para el visor del CRVisor */
    private String baudRateVisor;
    private String flowControlInVisor;
    private String flowControlOutVisor;
    private String dataBitsVisor;
    private String stopBitsVisor;
    private String parityVisor;
    private String portNameVisor;
    private JTextArea inputTextVisor;
    private JTextArea outputTextVisor;
    private Parameters crVisorParameters;
    private Connection crVisorConnection;

    //Indicador de si se comparte el mismo puerto serial con el visor y la gaveta.
    private boolean compartirPuertoVisor;

    /* Variables de conexión para la gaveta */
    private String baudRateGaveta;
    private String flowControlInGaveta;
    private String flowControlOutGaveta;
    private String dataBitsGaveta;
    private String stopBitsGaveta;
    private String parityGaveta;
    private String portNameGaveta;
    private JTextArea inputTextGaveta;
    private JTextArea outputTextGaveta;
    private Parameters crGavetaParameters;
    private Connection crGavetaConnection;

    /**
     * Constructor para cuando se comparte el mismo puerto serial con la gaveta.
     *
     * @param portName String nombre del puerto serial para el visor.
     * @param baudRate String velocidad de transmisión serial para el visor.
     * @param flowControlIn String flujo de entrada de datos serial para el
     * visor.
     * @param flowControlOut String flujo de salida de datos serial para el
     * visor.
     * @param dataBits String cantidad de bits para datos serial para el visor.
     * @param stopBits String cantidad de bits de parada serial para el visor.
     * @param parity String paridad serial para el visor.
     * @param nColumnas int número de columnas del visor.
     * @param sLinea String tipo de salto de linea a usar con el visor.
     */
    public CRVisorOperations(String portName, String baudRate, String flowControlIn, String flowControlOut, String dataBits, String stopBits, String parity, int nColumnas, String sLinea) {
        compartirPuertoVisor = true;
        setPortNameVisor(portName);
        setBaudRateVisor(baudRate);
        setFlowControlInVisor(flowControlIn);
        setFlowControlOutVisor(flowControlOut);
        setDataBitsVisor(dataBits);
        setStopBitsVisor(stopBits);
        setParityVisor(parity);
        numeroColumnas = nColumnas;
        saltoLinea = sLinea.equalsIgnoreCase("") ? "" : "\n\r";

        inputTextVisor = new JTextArea();
        outputTextVisor = new JTextArea();
        crVisorParameters = new Parameters();
        crVisorConnection = new Connection(this.crVisorParameters, outputTextVisor, inputTextVisor);
        setCRVisorConfig();

    }

    /**
     * Constructor para cuando se utiliza un puerto serial separado para la
     * gaveta.
     *
     * @param portNameV String nombre del puerto serial para el visor.
     * @param baudRateV String velocidad de transmisión serial para el visor.
     * @param flowControlInV String flujo de entrada de datos serial para el
     * visor.
     * @param flowControlOutV String flujo de salida de datos serial para el
     * visor.
     * @param dataBitsV String cantidad de bits para datos serial para el visor.
     * @param stopBitsV String cantidad de bits de parada serial para el visor.
     * @param parityV String paridad serial para el visor.
     * @param nColumnas int número de columnas del visor.
     * @param sLinea String tipo de salto de linea a usar con el visor.
     * @param portNameG String nombre del puerto serial para la gaveta.
     * @param baudRateG String velocidad de transmisión serial para la gaveta.
     * @param flowControlInG String flujo de entrada de datos serial para la
     * gaveta.
     * @param flowControlOutG String flujo de salida de datos serial para la
     * gaveta.
     * @param dataBitsG String cantidad de bits para datos serial para la
     * gaveta.
     * @param stopBitsG String cantidad de bits de parada serial para la gaveta.
     * @param parityG String paridad serial para la gaveta.
     */
    public CRVisorOperations(String portNameV, String baudRateV, String flowControlInV, String flowControlOutV, String dataBitsV, String stopBitsV, String parityV, int nColumnas, String sLinea, String portNameG, String baudRateG, String flowControlInG, String flowControlOutG, String dataBitsG, String stopBitsG, String parityG) {
        compartirPuertoVisor = false;
        setPortNameVisor(portNameV);
        setBaudRateVisor(baudRateV);
        setFlowControlInVisor(flowControlInV);
        setFlowControlOutVisor(flowControlOutV);
        setDataBitsVisor(dataBitsV);
        setStopBitsVisor(stopBitsV);
        setParityVisor(parityV);
        numeroColumnas = nColumnas;
        saltoLinea = sLinea.equalsIgnoreCase("") ? "" : "\n\r";
        inputTextVisor = new JTextArea();
        outputTextVisor = new JTextArea();
        crVisorParameters = new Parameters();
        crVisorConnection = new Connection(this.crVisorParameters, outputTextVisor, inputTextVisor);
        setCRVisorConfig();

        //GAVETA
        setPortNameGaveta(portNameG);
        setBaudRateGaveta(baudRateG);
        setFlowControlInGaveta(flowControlInG);
        setFlowControlOutGaveta(flowControlOutG);
        setDataBitsGaveta(dataBitsG);
        setStopBitsGaveta(stopBitsG);
        setParityGaveta(parityG);
        inputTextGaveta = new JTextArea();
        outputTextGaveta = new JTextArea();
        crGavetaParameters = new Parameters();
        crGavetaConnection = new Connection(crGavetaParameters, outputTextGaveta, inputTextGaveta);
        setCRGavetaConfig();
    }

    private String convertirCadena(String mensaje) {
        String stringCaracteresAModificar = "áéíóúÁÉÍÓÚñÑ";
        String stringCaracteresCorrectos = "AEIOUAEIOUNN";

        for (int i = 0; i < mensaje.length(); i++) {
            for (int y = 0; y < stringCaracteresAModificar.length(); y++) {
                if (mensaje.toLowerCase().charAt(i) == stringCaracteresAModificar.charAt(y)) {
                    mensaje = mensaje.replace(mensaje.charAt(i), stringCaracteresCorrectos.charAt(y));
                }
            }
        }

        return mensaje.toUpperCase();
    }

    public boolean estadoCD() {
        return crVisorConnection.testCD();
    }

    public boolean estadoCTS() {
        return crVisorConnection.testCTS();
    }

    public boolean estadoDSR() {
        return crVisorConnection.testDSR();
    }

    public boolean estadoDTR() {
        return crVisorConnection.testDTR();
    }

    public boolean estadoRTS() {
        return crVisorConnection.testRTS();
    }

    public boolean estadoRI() {
        return crVisorConnection.testRI();
    }

    public void setCRVisorConfig() {
        crVisorParameters.setPortName(getPortNameVisor());
        crVisorParameters.setBaudRate(getBaudRateVisor());
        crVisorParameters.setFlowControlIn(getFlowControlInVisor());
        crVisorParameters.setFlowControlOut(getFlowControlOutVisor());
        crVisorParameters.setDatabits(getDataBitsVisor());
        crVisorParameters.setStopbits(getStopBitsVisor());
        crVisorParameters.setParity(getParityVisor());
    }

    public void setCRGavetaConfig() {
        crGavetaParameters.setPortName(getPortNameGaveta());
        crGavetaParameters.setBaudRate(getBaudRateGaveta());
        crGavetaParameters.setFlowControlIn(getFlowControlInGaveta());
        crGavetaParameters.setFlowControlOut(getFlowControlOutGaveta());
        crGavetaParameters.setDatabits(getDataBitsGaveta());
        crGavetaParameters.setStopbits(getStopBitsGaveta());
        crGavetaParameters.setParity(getParityGaveta());
    }

    public void abrirPuerto() throws SerialExceptions {
        crVisorConnection.openConnection();
        if (!isCompartirPuertoVisor()) {
            try {
                crGavetaConnection.openConnection();
            } catch (SerialExceptions e) {
                //Liberar el puerto del visor si no abre el de la gaveta.
                crVisorConnection.closeConnection();
                throw e;
            }
        }
    }

    public void enviarString(String linea1, int alin1, String linea2, int alin2) {
        String lineaFinal1 = linea1 != null ? linea1 : "";
        String lineaFinal2 = linea2 != null ? linea2 : "";

        //Validaciones de String.
        linea1 = convertirCadena(lineaFinal1);
        linea2 = convertirCadena(lineaFinal2);

        switch (alin1) {

            case 0:
                //Izquierda.
                lineaFinal1 = alinearIzquierda(linea1);
                break;
            case 1:
                //Al centro.
                lineaFinal1 = centrar(linea1);
                break;
            case 2:
                //Derecha
                lineaFinal1 = alinearDerecha(linea1);
                break;
            default:
                break;

        }

        switch (alin2) {

            case 0:
                //Izquierda.
                lineaFinal2 = alinearIzquierda(linea2);
                break;
            case 1:
                //Al centro.
                lineaFinal2 = centrar(linea2);
                break;
            case 2:
                //Derecha
                lineaFinal2 = alinearDerecha(linea2);
                break;
            default:
                break;

        }

        //Preparar el String 
        outputTextVisor.setText(saltoLinea + alinearIzquierda(lineaFinal1).substring(0, numeroColumnas) + saltoLinea + alinearIzquierda(lineaFinal2).substring(0, numeroColumnas));
        //Enviar el String al visor.
        crVisorConnection.sendOutputBuffer();
    }

    public void enviarString(String linea1, String linea2) {
        enviarString(linea1, 0, linea2, 0);
    }

    public void enviarString(String mensaje, int alineacion) {
        /*Alinear el mensaje en la primera linea y dejar vacía la segunda. */
        enviarString(mensaje, alineacion, "", 0);

    }

    public void enviarString(String mensaje) {

        enviarString(mensaje, 0);
    }

    public void limpiarVisor() {
        enviarString("", "");
    }

    public void apagarCursor() {
        outputTextVisor.setText("\u0014");
        crVisorConnection.sendOutputBuffer();
    }

    public void incializarVisor() {
        outputTextVisor.setText("\u001F");
        outputTextVisor.append("\u0011");
        crVisorConnection.sendOutputBuffer();
        limpiarVisor();
    }

    public void abrirGaveta(int numeroGaveta) {
        if (compartirPuertoVisor) {
            switch (numeroGaveta) {
                case 1:
                    outputTextVisor.setText(SEC_SUREPOS_GAVETA_1);
                    break;
                case 2:
                    outputTextVisor.setText(SEC_SUREPOS_GAVETA_2);
                    break;
                default:
                    break;
            }
            crVisorConnection.sendOutputBuffer();
        } else {
            outputTextGaveta.setText(SEC_GAVETA_SERIAL_1);
            crGavetaConnection.sendOutputBuffer();
        }
    }

    public void cerrarConexion() {
        crVisorConnection.closeConnection();
        if (!isCompartirPuertoVisor()) {
            crGavetaConnection.closeConnection();
        }
    }

    private String centrar(String linea) {
        String lineaCentrada = "";
        int espaciosEnBlanco = (this.numeroColumnas - linea.length()) / 2;
        for (int i = 0; i < espaciosEnBlanco; i++) {
            lineaCentrada += " ";
        }
        lineaCentrada += linea;
        //Rellenar con espacios hasta 20 caracteres.
        while (!(lineaCentrada.length() >= 20)) {
            lineaCentrada += " ";
        }
        return lineaCentrada;
    }

    private String justificar(String textoIzq, String textoDer) {
        String lineaJustificada = textoIzq;
        //Añadir tantos caracteres en blanco para equiparar la longitud requerida.
        int espaciosEnBlanco = this.numeroColumnas - textoIzq.length() - textoDer.length();
        for (int j = 0; j < espaciosEnBlanco; j++) {
            lineaJustificada += " ";
        }
        //Agregar ambas palabras.
        lineaJustificada += textoDer;
        return lineaJustificada;

    }

    private String alinearDerecha(String linea) {
        String lineaJustificada = "";
        int espaciosEnBlanco = this.numeroColumnas - linea.length();
        //Derecha linea.
        for (int i = 0; i < espaciosEnBlanco; i++) {
            lineaJustificada += " ";
        }
        //Agregar texto.
        lineaJustificada += linea;
        return lineaJustificada;
    }

    private String alinearIzquierda(String linea) {
        int espaciosEnBlanco = this.numeroColumnas - linea.length();
        //Izquierda la linea.
        for (int i = 0; i < espaciosEnBlanco; i++) {
            linea += " ";
        }
        return linea;
    }

    public void setNumeroColumnas(int nColumnas) {
        numeroColumnas = nColumnas;
    }

    public void setSaltoLinea(String sLinea) {
        saltoLinea = sLinea != null ? sLinea : "";
    }

    public Connection getCrVisorConnection() {
        return crVisorConnection;
    }

    public Parameters getCrVisorParameters() {
        return crVisorParameters;
    }

    public int getNumeroColumnas() {
        return numeroColumnas;
    }

    public String getSaltoLinea() {
        return saltoLinea;
    }

    public void setCrVisorConnection(Connection connection) {
        crVisorConnection = connection;
    }

    public void setCrVisorParameters(Parameters parameters) {
        crVisorParameters = parameters;
    }

    public String getBaudRateGaveta() {
        return baudRateGaveta;
    }

    public String getBaudRateVisor() {
        return baudRateVisor;
    }

    public boolean isCompartirPuertoVisor() {
        return compartirPuertoVisor;
    }

    public Connection getCrGavetaConnection() {
        return crGavetaConnection;
    }

    public Parameters getCrGavetaParameters() {
        return crGavetaParameters;
    }

    public String getDataBitsGaveta() {
        return dataBitsGaveta;
    }

    public String getDataBitsVisor() {
        return dataBitsVisor;
    }

    public String getFlowControlInGaveta() {
        return flowControlInGaveta;
    }

    public String getFlowControlInVisor() {
        return flowControlInVisor;
    }

    public String getFlowControlOutGaveta() {
        return flowControlOutGaveta;
    }

    public String getFlowControlOutVisor() {
        return flowControlOutVisor;
    }

    public JTextArea getInputTextGaveta() {
        return inputTextGaveta;
    }

    public JTextArea getInputTextVisor() {
        return inputTextVisor;
    }

    public JTextArea getOutputTextGaveta() {
        return outputTextGaveta;
    }

    public JTextArea getOutputTextVisor() {
        return outputTextVisor;
    }

    public String getParityGaveta() {
        return parityGaveta;
    }

    public String getParityVisor() {
        return parityVisor;
    }

    public String getPortNameGaveta() {
        return portNameGaveta;
    }

    public String getPortNameVisor() {
        return portNameVisor;
    }

    public String getSEC_GAVETA_SERIAL_1() {
        return SEC_GAVETA_SERIAL_1;
    }

    public String getSEC_SUREPOS_GAVETA_1() {
        return SEC_SUREPOS_GAVETA_1;
    }

    public String getSEC_SUREPOS_GAVETA_2() {
        return SEC_SUREPOS_GAVETA_2;
    }

    public String getStopBitsGaveta() {
        return stopBitsGaveta;
    }

    public String getStopBitsVisor() {
        return stopBitsVisor;
    }

    public void setBaudRateGaveta(String baudRate) {
        baudRateGaveta = baudRate;
    }

    public void setBaudRateVisor(String baudRate) {
        baudRateVisor = baudRate;
    }

    public void setCompartirPuertoVisor(boolean compartir) {
        compartirPuertoVisor = compartir;
    }

    public void setCrGavetaConnection(Connection connection) {
        crGavetaConnection = connection;
    }

    public void setCrGavetaParameters(Parameters parameters) {
        crGavetaParameters = parameters;
    }

    public void setDataBitsGaveta(String dataBits) {
        dataBitsGaveta = dataBits;
    }

    public void setDataBitsVisor(String dataBits) {
        dataBitsVisor = dataBits;
    }

    public void setFlowControlInGaveta(String flowControlIn) {
        flowControlInGaveta = flowControlIn;
    }

    public void setFlowControlInVisor(String flowControlIn) {
        flowControlInVisor = flowControlIn;
    }

    public void setFlowControlOutGaveta(String flowControlOut) {
        flowControlOutGaveta = flowControlOut;
    }

    public void setFlowControlOutVisor(String flowControlOut) {
        flowControlOutVisor = flowControlOut;
    }

    public void setInputTextGaveta(JTextArea area) {
        inputTextGaveta = area;
    }

    public void setInputTextVisor(JTextArea area) {
        inputTextVisor = area;
    }

    public void setOutputTextGaveta(JTextArea area) {
        outputTextGaveta = area;
    }

    public void setOutputTextVisor(JTextArea area) {
        outputTextVisor = area;
    }

    public void setParityGaveta(String parity) {
        parityGaveta = parity;
    }

    public void setParityVisor(String parity) {
        parityVisor = parity;
    }

    public void setPortNameGaveta(String portName) {
        portNameGaveta = portName;
    }

    public void setPortNameVisor(String portName) {
        portNameVisor = portName;
    }

    public void setStopBitsGaveta(String stopBits) {
        stopBitsGaveta = stopBits;
    }

    public void setStopBitsVisor(String stopBits) {
        stopBitsVisor = stopBits;
    }

}
