package com.prireto.activity.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Class to save and read the app's preferences
 */
public class PrefernceHelpers
{
    /**
     * Every key shares this one file; renaming it makes all saved values unreadable.
     */
    private static final String PREFERENCES = "BandDollar";

    private static SharedPreferences getPreferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value)
    {
        // apply writes to disk later but updates memory at once, so an immediate getString sees
        // the value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    /** Gives "" for a key never saved. */
    public static String getString(Context context, String key)
    {
        return getPreferences(context).getString(key, "");
    }
}
