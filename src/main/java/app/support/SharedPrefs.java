/*
 * Reads and writes values in the private app_shared preferences file, where a missing string reads
 * back as the sentinel none_1@. Strings can also go through SecurePrefs in a separate
 * secure_app_shared store. The two flag helpers build on getString2 and putString2: each checks
 * for the sentinel, then writes a value so later calls answer differently.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import app.time.TimeFormatter;

/**
 * Prefferences utility class
 */
public class SharedPrefs {


    /**
     * Returns true only while is_first_launch is unset, and stores OK at once so later calls
     * return false.
     */
    public static boolean checkFirstLaunch(Context context) {

        //if no value, it means that this is the first launch, and set the value to "OK" after that.
        if (getString2(context, "is_first_launch").equals("none_1@"))
        {
            putString2(context, "is_first_launch", "OK");
            return true;
        }
        return false;
    }

    public static boolean isNotificationPromptShown(Context context) {
        String value = getString2(context, "notification_prompt_shown");
        // Counts as shown when a stored date exists that TimeFormatter does not place before
        // today. Otherwise today's string is stored and false is returned, and later calls test
        // that stored date.
        if (!value.equals("none_1@") && !TimeFormatter.isBeforeToday(value)) {
            return true;
        }
        else
        {
            putString2(context, "notification_prompt_shown", TimeFormatter.getTodayString());
            return false;
        }
    }


    public static String getString2(Context con, String key)
    {
        SharedPreferences pref = con.getSharedPreferences("app_shared", 0); //  Private mode
        // The none_1@ default is the missing-key sentinel the flag helpers test for, so a stored
        // value equal to that exact string reads as unset.
        return pref.getString(key, "none_1@");
    }

    public static Long getLong2(Context con, String key, Long defaultValue)
    {
        SharedPreferences pref = con.getSharedPreferences("app_shared", 0); //  Private mode
        return pref.getLong(key, defaultValue);
    }

    public static boolean getBoolean2(Context con, String key)
    {
        SharedPreferences pref = con.getSharedPreferences("app_shared", 0); //  Private mode
        return pref.getBoolean(key, false);
    }

    public static int getInt2(Context con, String key)
    {
        SharedPreferences pref = con.getSharedPreferences("app_shared", 0); //  Private mode
        // A missing key reads as -1, the same as a stored -1.
        return pref.getInt(key, -1);
    }

    public static String getSecureString(Context con, String key)
    {
        // Builds a new SecurePrefs over the secure_app_shared store on each call; its values are
        // kept apart from app_shared.
        SecurePrefs securepref = new SecurePrefs(con, "secure_app_shared", "<secure-prefs-key>", true);
        String s = securepref.getString(key);
        return s;
    }


    public static void putString2(Context con, String key, String value)
    {
        SharedPreferences pref = con.getSharedPreferences("app_shared", 0); // 0 - for private mode
        Editor editor = pref.edit();
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getString2 already sees the value.
        editor.apply();
    }

    public static void putLong2(Context con, String key, Long value)
    {
        SharedPreferences pref = con.getSharedPreferences("app_shared", 0); // 0 - for private mode
        Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putBoolean2(Context con, String key, boolean value)
    {
        SharedPreferences pref = con.getSharedPreferences("app_shared", 0); // 0 - for private mode
        Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putInt2(Context con, String key, int value)
    {
        SharedPreferences pref = con.getSharedPreferences("app_shared", 0); // 0 - for private mode
        Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putSecureString(Context con, String key, String val)
    {
        SecurePrefs securepref = new SecurePrefs(con, "secure_app_shared", "<secure-prefs-key>", true);
        securepref.putString(key, val);
    }



}
