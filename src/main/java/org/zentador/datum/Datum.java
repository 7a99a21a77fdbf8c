package org.zentador.datum;

/**
 * A number with its units.
 */
public class Datum {

    private final double value;
    private final Units units;

    private Datum(double value, Units units) {
        this.value = value;
        this.units = units;
    }

    public static Datum create(double value) {
        return new Datum.Double(value);
    }

    public static Datum create(int value) {
        return new Datum(value, Units.dimensionless);
    }

    public Units getUnits() {
        return units;
    }

    /**
     * The number in units u; dimensionless is the only units, so there is nothing to convert.
     */
    public double doubleValue(Units u) {
        return value;
    }

    /**
     * A datum held as a double.
     */
    public static class Double extends Datum {
        private Double(double value) {
            super(value, Units.dimensionless);
        }
    }
}
