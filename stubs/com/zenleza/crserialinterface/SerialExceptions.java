/*
 * Stand-in de la biblioteca serial com.zenleza.crserialinterface, que no se
 * distribuye: solo lo que usa CRVisorOperations.
 */
package com.zenleza.crserialinterface;

/**
 * Error al abrir o configurar un puerto serial.
 */
public class SerialExceptions extends Exception {

    public SerialExceptions(String mensaje) {
        super(mensaje);
    }
}
