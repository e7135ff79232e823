/*
 * Checked exception that adds no fields or behavior beyond Exception.
 */
package com.zenleza.crvisordriver;

public class CRVisorNotConnectedException extends Exception {

}
