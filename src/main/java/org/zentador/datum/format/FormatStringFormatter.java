package org.zentador.datum.format;

import org.zentador.datum.Datum;
import org.zentador.datum.Units;

/**
 * Formats a datum with a String.format pattern, optionally followed by its units.
 */
public class FormatStringFormatter implements DatumFormatter {

    private final String format;
    private final boolean units;
    private final boolean tidyExponent;

    public FormatStringFormatter(String format, boolean units) {
        this(format, units, false);
    }

    /**
     * With tidyExponent, the exponent loses its plus sign and leading zeros: "9e+02" becomes "9e2".
     */
    public FormatStringFormatter(String format, boolean units, boolean tidyExponent) {
        this.format = format;
        this.units = units;
        this.tidyExponent = tidyExponent;
    }

    public String format(Datum d, Units u) {
        String s = String.format(format, d.doubleValue(u));
        if (tidyExponent) s = s.replaceFirst("e\\+?(-?)0*(\\d)", "e$1$2");
        return units ? s + " " + u : s;
    }
}
