package org.zentador.datum.format;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import org.zentador.datum.Datum;
import org.zentador.datum.Units;

/**
 * Class to help select the best formatter for a pair of datums, so that
 * small numerical fuzziness does not change how the values are shown.
 */
public class DatumFormatUtil {
    
    /**
     * Round to the fewest significant digits (up to 15) that stay within a
     * relative tolerance of 1e-8 of the value.
     */
    private static double roundNearDecimal(double d) {
        // NaN and infinities are returned as is because BigDecimal.valueOf throws on them; zero
        // has no relative tolerance to work with.
        if (!Double.isFinite(d) || d == 0.0) return d;

        double tol = Math.abs(d) * 1e-8;

        for (int k = 1; k <= 15; k++) {
            // For example, 1.9999999999987663 is off by about 1.2e-12 at k=1, well inside 2e-8, so
            // it becomes 2.0.
            double r = BigDecimal.valueOf(d)
                    .round(new MathContext(k, RoundingMode.HALF_UP))
                    .doubleValue();

            if (Math.abs(d - r) <= tol) {
                return r;
            }
        }
        return d;
    }
    
    public static DatumFormatter bestFormatter( Datum A, Datum B, Units u ) {
        double a0 = A.doubleValue(u);
        double a1 = B.doubleValue(u);

        if ( !Double.isFinite(a0) || !Double.isFinite(a1) ) {
            return new FormatStringFormatter("%g", false);
        }

        a0 = roundNearDecimal(a0);
        a1 = roundNearDecimal(a1);

        BigDecimal bd0 = BigDecimal.valueOf(a0).stripTrailingZeros();
        BigDecimal bd1 = BigDecimal.valueOf(a1).stripTrailingZeros();

        int sig  = Math.max(bd0.precision(), bd1.precision());
        // Scale is clamped at zero: 1500 strips to 1.5E+3, with scale -2, which means no decimals.
        int prec = Math.max(Math.max(0, bd0.scale()), Math.max(0, bd1.scale()));

        // Whole values held as doubles still get one decimal place.
        if ( prec == 0 && ( A instanceof Datum.Double || B instanceof Datum.Double ) ) prec = 1;

        double max = Math.max(Math.abs(a0), Math.abs(a1));
        double min = Math.min(Math.abs(a0), Math.abs(a1));

        // Take 0.04 and 900: the ratio is 22500, so scientific notation is used, with sig 1 and
        // "%.0e".
        boolean useSci =
                max >= 1e6 ||
                (min > 0 && min < 1e-4) ||
                (min > 0 && max / min >= 1e4);

        if (useSci) {
            return new FormatStringFormatter("%." + (sig - 1) + "e", false, true);
        } else {
            return new FormatStringFormatter("%." + prec + "f", false);
        }
    }
    
    private static void doTest( Datum a, Datum b ) {
        DatumFormatter df= bestFormatter(a, b, a.getUnits());
        System.out.println(df.format( a, a.getUnits() ) + " to "+ df.format( b, b.getUnits() ) );
    }
    
    public static void main(String[] args) {
        doTest(Datum.create(5.0), Datum.create(15.0) );
        doTest(Datum.create(500.0), Datum.create(1500.0) );
        doTest(Datum.create(0.04), Datum.create(900) );
        doTest(Datum.create(-.9999999999987663), Datum.create(1.9999999999987663) );
        doTest(Datum.create(-9.999999999987662e-11), Datum.create(1.9999999999987663E-10) );
    }
}
