/*
 * Callback through which CountryPicker delivers the country the user tapped.
 */
package com.cynovio.thisapp.countrypicker;

public interface OnCountryPickerListener {
    void onSelectCountry(Country country);
}
