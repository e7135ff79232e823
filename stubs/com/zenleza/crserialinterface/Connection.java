/*
 * Stand-in de la biblioteca serial com.zenleza.crserialinterface, que no se
 * distribuye: solo lo que usa CRVisorOperations. El trabajo serial lo hace
 * jSerialComm.
 */
package com.zenleza.crserialinterface;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortDataListener;
import com.fazecast.jSerialComm.SerialPortEvent;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import javax.swing.JTextArea;

/**
 * Conexión a un puerto serial: envía el texto del área de salida y añade al
 * área de entrada lo que llega del puerto.
 */
public class Connection {

    private static final String[] FLUJOS = {"none", "rts/cts", "xon/xoff"};

    private final Parameters parametros;
    private final JTextArea salida;
    private final JTextArea entrada;
    private SerialPort puerto;
    // Momento en que habrá salido el último byte enviado, a la velocidad del puerto.
    private long finEnvio;

    public Connection(Parameters parametros, JTextArea salida, JTextArea entrada) {
        this.parametros = parametros;
        this.salida = salida;
        this.entrada = entrada;
    }

    /**
     * Abre el puerto con los parámetros que tenga en este momento.
     *
     * @throws SerialExceptions si un valor no es válido o el puerto no abre.
     */
    public void openConnection() throws SerialExceptions {
        String nombre = parametros.getPortName();
        SerialPort nuevo;
        try {
            nuevo = SerialPort.getCommPort(nombre);
            int baudios = Integer.parseInt(parametros.getBaudRate());
            if (baudios <= 0) {
                throw new IllegalArgumentException("velocidad no válida " + baudios);
            }
            nuevo.setComPortParameters(baudios,
                    elegir(parametros.getDatabits(), new String[]{"5", "6", "7", "8"}, 5, 6, 7, 8),
                    elegir(parametros.getStopbits(), new String[]{"1", "1.5", "2"}, SerialPort.ONE_STOP_BIT,
                            SerialPort.ONE_POINT_FIVE_STOP_BITS, SerialPort.TWO_STOP_BITS),
                    elegir(parametros.getParity(), new String[]{"none", "even", "odd", "mark", "space"},
                            SerialPort.NO_PARITY, SerialPort.EVEN_PARITY, SerialPort.ODD_PARITY,
                            SerialPort.MARK_PARITY, SerialPort.SPACE_PARITY));
            nuevo.setFlowControl(elegir(parametros.getFlowControlIn(), FLUJOS, SerialPort.FLOW_CONTROL_DISABLED,
                    SerialPort.FLOW_CONTROL_RTS_ENABLED, SerialPort.FLOW_CONTROL_XONXOFF_IN_ENABLED)
                    | elegir(parametros.getFlowControlOut(), FLUJOS, SerialPort.FLOW_CONTROL_DISABLED,
                            SerialPort.FLOW_CONTROL_CTS_ENABLED, SerialPort.FLOW_CONTROL_XONXOFF_OUT_ENABLED));
            nuevo.setComPortTimeouts(SerialPort.TIMEOUT_WRITE_BLOCKING, 0, 0);
        } catch (RuntimeException e) {
            throw new SerialExceptions("No se pudo abrir el puerto " + nombre + ": " + e.getMessage());
        }
        if (!nuevo.openPort()) {
            throw new SerialExceptions("No se pudo abrir el puerto " + nombre);
        }
        nuevo.addDataListener(new SerialPortDataListener() {
            @Override
            public int getListeningEvents() {
                return SerialPort.LISTENING_EVENT_DATA_RECEIVED;
            }

            @Override
            public void serialEvent(SerialPortEvent evento) {
                entrada.append(new String(evento.getReceivedData(), StandardCharsets.ISO_8859_1));
            }
        });
        puerto = nuevo;
    }

    /**
     * Envía al puerto el texto del área de salida, un byte por carácter. Sin
     * puerto abierto no envía nada.
     */
    public void sendOutputBuffer() {
        if (puerto != null) {
            byte[] datos = salida.getText().getBytes(StandardCharsets.ISO_8859_1);
            puerto.writeBytes(datos, datos.length);
            // Hasta 12 bits por byte: inicio, 8 de datos, paridad y 2 de parada.
            finEnvio = Math.max(finEnvio, System.currentTimeMillis()) + 12000L * datos.length / puerto.getBaudRate();
        }
    }

    /**
     * Cierra el puerto después de que salga lo enviado: cerrarlo antes
     * descarta lo que el otro extremo aún no ha leído.
     */
    public void closeConnection() {
        if (puerto == null) {
            return;
        }
        try {
            Thread.sleep(Math.max(0, finEnvio + 50 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        puerto.closePort();
        puerto = null;
    }

    public boolean testCD() {
        return puerto != null && puerto.getDCD();
    }

    public boolean testCTS() {
        return puerto != null && puerto.getCTS();
    }

    public boolean testDSR() {
        return puerto != null && puerto.getDSR();
    }

    public boolean testDTR() {
        return puerto != null && puerto.getDTR();
    }

    public boolean testRTS() {
        return puerto != null && puerto.getRTS();
    }

    public boolean testRI() {
        return puerto != null && puerto.getRI();
    }

    private static int elegir(String valor, String[] nombres, int... valores) {
        int i = Arrays.asList(nombres).indexOf(String.valueOf(valor).toLowerCase(Locale.ROOT));
        if (i < 0) {
            throw new IllegalArgumentException("valor no reconocido " + valor);
        }
        return valores[i];
    }
}
