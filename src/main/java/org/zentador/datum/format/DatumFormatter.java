package org.zentador.datum.format;

import org.zentador.datum.Datum;
import org.zentador.datum.Units;

/**
 * Shows a datum as a string.
 */
public interface DatumFormatter {
    String format(Datum d, Units u);
}
