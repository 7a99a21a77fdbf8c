package org.zentador.datum;

/**
 * The units a datum is in.
 */
public enum Units {
    dimensionless
}
