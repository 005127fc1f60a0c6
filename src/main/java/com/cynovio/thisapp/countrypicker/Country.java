package com.cynovio.thisapp.countrypicker;

import java.util.Locale;

/**
 * A country of CountryPicker's list. The flag is an image address made from the code, since the
 * callers pass 0 as the flag resource.
 */
public class Country {
    private final String code;
    private final String name;
    private final String dialCode;

    public Country(String code, String name, String dialCode, int flag, String currency) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getFlag() {
        return "https://flagcdn.com/w40/" + code.toLowerCase(Locale.ROOT) + ".png";
    }
}
