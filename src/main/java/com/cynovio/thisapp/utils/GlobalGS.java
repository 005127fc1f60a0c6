/*
 * Static helpers that read and write the app's default SharedPreferences, most of them catching
 * any exception and falling back to a default. ss writes strings and ds removes keys. gsInt parses
 * a stored string, while GetSettingInt reads a stored int, so a key must be read the same way it
 * was written.
 */
package com.cynovio.thisapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class GlobalGS {

    /**
     * Returns true both when the key is absent and when reading throws, for example because the
     * stored value is not a boolean.
     */
    public static Boolean GetSplashScreen(Context context) {
        try {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            return sp.getBoolean("key_show_splash_screen",true);
        } catch (Exception ex) {
            return true;
        }
    }
    /**
     * Unlike gsBool, the fallback is fixed at false, both for a missing key and for an error.
     */
    public static Boolean GetSettingBool(Context context,String key) {
        try {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            return sp.getBoolean(key,false);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * DefaultValue is a numeric string. The catch parses it again, so a non-numeric default such
     * as "x" throws NumberFormatException out of this method.
     */
    public static int GetSettingInt(Context context,String key,String DefaultValue) {
        try {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            return sp.getInt(key, Integer.parseInt(DefaultValue));
        } catch (Exception ex) {
            return Integer.parseInt(DefaultValue);
        }
    }

    /**
     * Logs every read with the key and value it returned, or the default when reading failed.
     */
    public static String gs(Context context, String Key, String DefaultValue) {
        String sTemp = DefaultValue;
        try {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            sTemp = sp.getString(Key, DefaultValue);
            GlobalSettings.Log("Getting: " + Key + " = " + sTemp);
        } catch (Exception ex) {
            GlobalSettings.Log("Getting [NOT FOUND]: " + Key + " = "
                    + DefaultValue);
        }
        return sTemp;
    }

    /**
     * The parse sits outside the try, so a stored value such as "x", or a non-numeric default,
     * throws NumberFormatException to the caller. A stored "15" returns 15.
     */
    public static int gsInt(Context context, String Key, String DefaultValueInt) {
        String sTemp = DefaultValueInt;
        try {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            sTemp = sp.getString(Key, DefaultValueInt);
            GlobalSettings.Log("Getting: " + Key + " = " + sTemp);
        } catch (Exception ex) {
            GlobalSettings.Log("Getting [NOT FOUND]: " + Key + " = "
                    + DefaultValueInt);
        }
        return Integer.parseInt(sTemp);
    }

    /**
     * Like GetSettingBool, but the caller chooses the default, which is returned unchanged if
     * reading throws.
     */
    public static Boolean gsBool(Context context, String Key, Boolean DefaultValue) {
        Boolean bTemp = DefaultValue;
        try {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            bTemp = sp.getBoolean(Key, DefaultValue);
        } catch (Exception ex) {

        }
        return bTemp;
    }


    /**
     * apply saves asynchronously and reports nothing, and any exception here is swallowed, so a
     * caller cannot tell whether the value was stored.
     */
    public static void ss(Context context, String Key, String Value) {
        try {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(Key, Value);
            editor.apply();
        } catch (Exception e) {

        }

    }

    /**
     * Removing a key that is not present leaves the preferences unchanged, and errors are
     * swallowed as in ss.
     */
    public static void ds(Context context, String Key) {
        try {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sp.edit();

            editor.remove(Key);
            editor.apply();
        } catch (Exception e) {

        }

    }
}
