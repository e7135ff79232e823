package com.zenleza.crvisordriver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zenleza.crserialinterface.SerialExceptions;
import org.junit.jupiter.api.Test;

/**
 * Pruebas de CRVisorOperations sin puerto abierto: cada operación deja en el
 * área de salida lo que envía.
 */
class CRVisorOperationsTest {

    private static final String BLANCO = "                    ";

    private static CRVisorOperations visor(String sLinea) {
        return new CRVisorOperations("/dev/noexiste", "9600", "None", "None", "8", "1", "None", 20, sLinea);
    }

    private static String salida(CRVisorOperations visor) {
        return visor.getOutputTextVisor().getText();
    }

    @Test
    void enviarStringAlineaIzquierdaCentroYDerecha() {
        CRVisorOperations visor = visor("");
        visor.enviarString("Hola", 1, "Adios", 2);
        assertEquals("        HOLA        " + "               ADIOS", salida(visor));
        visor.enviarString("Hola", "Adios");
        assertEquals("HOLA                " + "ADIOS               ", salida(visor));
    }

    @Test
    void enviarStringQuitaAcentosYEnies() {
        CRVisorOperations visor = visor("");
        visor.enviarString("Canción Ñandú", "árbol ÉL");
        assertEquals("CANCION NANDU       " + "ARBOL EL            ", salida(visor));
    }

    @Test
    void enviarStringCortaLineaLargaYMuestraNulaEnBlanco() {
        CRVisorOperations visor = visor("");
        visor.enviarString("123456789012345678901234", 2, null, 1);
        assertEquals("12345678901234567890" + BLANCO, salida(visor));
    }

    @Test
    void enviarStringRellenaYCortaAlNumeroDeColumnas() {
        CRVisorOperations visor = visor("");
        visor.enviarString("HOLA", 3, "ADIOS", 0);
        assertEquals("HOLA                " + "ADIOS               ", salida(visor));
        visor.setNumeroColumnas(16);
        visor.enviarString("Hola", 0, "Adios", 2);
        assertEquals("HOLA            " + "           ADIOS", salida(visor));
        visor.setNumeroColumnas(40);
        visor.enviarString("Hola", 0, "Adios", 2);
        assertEquals("HOLA" + BLANCO + "                " + BLANCO + "               ADIOS", salida(visor));
    }

    @Test
    void enviarStringPoneElSaltoDeLineaAntesDeCadaLinea() {
        CRVisorOperations visor = visor("S");
        visor.enviarString("A", "B");
        assertEquals("\n\rA                   \n\rB                   ", salida(visor));
    }

    @Test
    void limpiarVisorDejaDosLineasEnBlanco() {
        CRVisorOperations visor = visor("");
        visor.enviarString("Hola", "Adios");
        visor.limpiarVisor();
        assertEquals(BLANCO + BLANCO, salida(visor));
    }

    @Test
    void incializarVisorTerminaLimpiandolo() {
        CRVisorOperations visor = visor("");
        visor.enviarString("Hola", "Adios");
        visor.incializarVisor();
        assertEquals(BLANCO + BLANCO, salida(visor));
    }

    @Test
    void apagarCursorEnviaSuCodigo() {
        CRVisorOperations visor = visor("");
        visor.apagarCursor();
        assertEquals("\u0014", salida(visor));
    }

    @Test
    void abrirGavetaEnElPuertoCompartido() {
        CRVisorOperations visor = visor("");
        visor.abrirGaveta(1);
        assertEquals("\u0007", salida(visor));
        visor.abrirGaveta(2);
        assertEquals("\u001b\u0007", salida(visor));
    }

    @Test
    void abrirGavetaEnSuPropioPuertoNoTocaElVisor() {
        CRVisorOperations visor = new CRVisorOperations("/dev/noexiste", "9600", "None", "None", "8", "1", "None",
                20, "", "/dev/noexiste2", "9600", "None", "None", "8", "1", "None");
        visor.enviarString("Hola");
        visor.abrirGaveta(1);
        assertEquals("HOLA", visor.getOutputTextGaveta().getText());
        assertEquals("HOLA                " + BLANCO, salida(visor));
    }

    @Test
    void abrirPuertoInexistenteLanzaSerialExceptions() {
        assertThrows(SerialExceptions.class, () -> visor("").abrirPuerto());
    }
}
