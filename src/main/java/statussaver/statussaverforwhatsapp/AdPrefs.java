/*
 * Gives static read and write access to one private SharedPreferences file, along with public key
 * names and a mutable grid column count that other screens set. Every accessor opens the same file
 * name, so all keys share one store. Writes use apply, which updates the in-memory values at once
 * and saves to disk in the background.
 */
package statussaver.statussaverforwhatsapp;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {
    private static String sharedPrefsName = "my_app_velrabex_shared_preference";
    public static String keyIsEuropeanUser = "whatswebiseuropeanuser";
    public static String keyCheckIsRated = "checkisRatted";
    public static String keyPermissionGranted = "whatswebispermissiongranted";
    public static String keyRated = "keynameRated";
    /**
     * A mutable static shared across the process; both video detail screens set it to 3 in
     * onCreate.
     */
    public static int gridColumns = 3;
    public static String keyUriOfFolder = "keynameUriofFolder";

    public static String keyInterstitialAdsId = "interstitualAdsId";
    public static String keyBooleanAd = "velrabex_shared_boolean_ad";
    public static String keyPersonalizedAds = "velrabex_shared_personalized_ads";
    public static String prefsTag = "PREFS";

    private static SharedPreferences getPrefs(Context mContext) {
        return mContext.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
    }

    public static String getStringPref(Context mContext, String pref) {
        // A missing key reads as an empty string, never null.
        return getPrefs(mContext).getString(pref, "");
    }

    public static boolean getBoolPref(Context mContext, String pref, boolean defaultVal) {
        return getPrefs(mContext).getBoolean(pref, defaultVal);
    }

    public static int getIntPref(Context mContext, String pref, int defaultValue) {
        return getPrefs(mContext).getInt(pref, defaultValue);
    }

    // SETS THE PREF
    public static void putStringPref(Context mContext, String pref, String value) {
        // apply reports no failure, and a read later in the same process already sees the new
        // value.
        getPrefs(mContext).edit().putString(pref, value).apply();
    }

    public static void putIntPref(Context mContext, String pref, int value) {
        getPrefs(mContext).edit().putInt(pref, value).apply();
    }

    public static void putBoolPref(Context mContext, String pref, boolean value) {
        getPrefs(mContext).edit().putBoolean(pref, value).apply();
    }


}
