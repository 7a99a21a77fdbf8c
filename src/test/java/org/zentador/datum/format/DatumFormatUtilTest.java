/*
 * Checks, under JUnit, the lines DatumFormatUtil.main prints and the formatters bestFormatter
 * picks for pairs of dimensionless datums; range formats both ends with the one formatter chosen
 * for the pair.
 */
package org.zentador.datum.format;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.zentador.datum.Datum;
import org.zentador.datum.Units;

/**
 * Tests the sample ranges that main prints and the formatters that bestFormatter picks.
 */
public class DatumFormatUtilTest {

    private static String range(Datum a, Datum b) {
        DatumFormatter df = DatumFormatUtil.bestFormatter(a, b, Units.dimensionless);
        return df.format(a, Units.dimensionless) + " to " + df.format(b, Units.dimensionless);
    }

    @Test
    public void mainPrintsTheSampleRanges() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush makes each println reach buf before it is read.
        System.setOut(new PrintStream(buf, true));
        try {
            DatumFormatUtil.main(new String[0]);
        } finally {
            // Restoring in finally keeps a failing main from leaving later tests writing into buf.
            System.setOut(out);
        }
        // The trailing empty string matches the separator after the last line.
        assertEquals(String.join(System.lineSeparator(), "5.0 to 15.0", "500.0 to 1500.0",
                "4e-2 to 9e2", "-1.0 to 2.0", "-1e-10 to 2e-10", ""), buf.toString());
    }

    @Test
    public void bestFormatterPicksByValues() {
        assertEquals("0.25 to 3.50", range(Datum.create(0.25), Datum.create(3.5)));
        assertEquals("5 to 15", range(Datum.create(5), Datum.create(15)));
        assertEquals("1.5e6 to 2.0e6", range(Datum.create(1.5e6), Datum.create(2e6)));
        assertEquals("5e-5 to 1e-4", range(Datum.create(5e-5), Datum.create(1e-4)));
        assertEquals("1e0 to 2e4", range(Datum.create(1), Datum.create(20000)));
        // With a NaN lower end, NaN prints as is while 1.0 gets five decimals.
        assertEquals("NaN to 1.00000", range(Datum.create(Double.NaN), Datum.create(1.0)));
    }
}
