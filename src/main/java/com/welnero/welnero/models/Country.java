package com.welnero.welnero.models;

/**
 * A country of the phone-number picker. The dial code is kept as listed, spaces included, e.g.
 * " + 1" for "United States".
 */
public class Country {
    private final String name;
    private final String dialCode;

    public Country(String name, String dialCode) {
        this.name = name;
        this.dialCode = dialCode;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }
}
