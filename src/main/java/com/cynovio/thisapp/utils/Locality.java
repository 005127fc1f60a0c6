package com.cynovio.thisapp.utils;

/**
 * The country lookup's JSON answer, read by Gson. Only the country code is used.
 */
public class Locality {
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }
}
