import com.zenleza.crserialinterface.SerialExceptions;
import com.zenleza.crvisordriver.CRVisorOperations;

/**
 * Ejemplo de uso de CRVisorOperations: muestra dos líneas en el visor, imprime
 * el estado de las líneas del módem y abre la gaveta 1.
 *
 * Uso: Ejemplo puertoVisor linea1 linea2 [puertoGaveta]
 */
public class Ejemplo {

    public static void main(String[] args) {
        if (args.length < 3) {
            System.err.println("Uso: Ejemplo <puertoVisor> <linea1> <linea2> [puertoGaveta]");
            System.exit(2);
        }
        //Con puerto de gaveta se usa un puerto separado para ella.
        CRVisorOperations visor = args.length > 3
                ? new CRVisorOperations(args[0], "9600", "None", "None", "8", "1", "None", 20, "",
                        args[3], "9600", "None", "None", "8", "1", "None")
                : new CRVisorOperations(args[0], "9600", "None", "None", "8", "1", "None", 20, "");
        try {
            visor.abrirPuerto();
        } catch (SerialExceptions e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
        visor.incializarVisor();
        visor.apagarCursor();
        visor.enviarString(args[1], 1, args[2], 2);
        System.out.println("CD=" + visor.estadoCD() + " CTS=" + visor.estadoCTS() + " DSR=" + visor.estadoDSR()
                + " DTR=" + visor.estadoDTR() + " RTS=" + visor.estadoRTS() + " RI=" + visor.estadoRI());
        visor.abrirGaveta(1);
        visor.cerrarConexion();
    }
}
