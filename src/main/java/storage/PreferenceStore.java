/*
 * Wraps the default SharedPreferences so callers read strings and write strings, booleans and ints
 * by key alone. Every put opens its own editor and applies it, so reads see the value at once
 * while the disk write finishes in the background; putMetadata stores exactly as putString does.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default shared preferences. A missing string reads as "".
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final String getString(String key) {
        return this.preferences.getString(key, "");
    }

    public final void putString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    public final void putInt(String key, int value) {
        this.preferences.edit().putInt(key, value).apply();
    }

    public final void putMetadata(String key, String value) {
        putString(key, value);
    }
}
