/*
 * Stores string, boolean, int and float values in a private SharedPreferences file named
 * "app_storage". Each section-qualified overload joins section and key into one flat key and then
 * calls the plain-key overload, so both forms share one namespace. Every put opens its own edit,
 * and every get returns the caller's default when the key is absent.
 */
package com.alrolor.charamelmini.port.app_storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class AppStorageImpl(context: Context) : AppStoragePort() {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("app_storage", Context.MODE_PRIVATE)
    
    /**
     * Example: section "ui" and key "theme" give "ui.theme", so putString("ui", "theme", v) and
     * putString("ui.theme", v) write the same entry; dots are not escaped, so ("a.b", "c") and
     * ("a", "b.c") also meet.
     */
    private fun makeKey(section: String, key: String): String {
        return "$section.$key"
    }
    
    override fun getString(key: String, defaultValue: String): String {
        // The platform getter is typed nullable, so the elvis falls back to defaultValue to keep
        // the non-null return type.
        return preferences.getString(key, defaultValue) ?: defaultValue
    }
    
    override fun getString(section: String, key: String, defaultValue: String): String {
        return getString(makeKey(section, key), defaultValue)
    }
    
    override fun putString(key: String, value: String) {
        // The androidx edit extension applies the change asynchronously by default, so a put
        // returns before the file is written; reads in this process still see the new value.
        preferences.edit {
            putString(key, value)
        }
    }
    
    override fun putString(section: String, key: String, value: String) {
        putString(makeKey(section, key), value)
    }
    
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // SharedPreferences throws ClassCastException if the key was stored under another type,
        // for example by putInt with the same section and key.
        return preferences.getBoolean(key, defaultValue)
    }
    
    override fun getBoolean(section: String, key: String, defaultValue: Boolean): Boolean {
        return getBoolean(makeKey(section, key), defaultValue)
    }
    
    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit {
            putBoolean(key, value)
        }
    }
    
    override fun putBoolean(section: String, key: String, value: Boolean) {
        putBoolean(makeKey(section, key), value)
    }
    
    override fun getInt(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }
    
    override fun getInt(section: String, key: String, defaultValue: Int): Int {
        return getInt(makeKey(section, key), defaultValue)
    }
    
    override fun putInt(key: String, value: Int) {
        preferences.edit {
            putInt(key, value)
        }
    }
    
    override fun putInt(section: String, key: String, value: Int) {
        putInt(makeKey(section, key), value)
    }
    
    override fun getFloat(key: String, defaultValue: Float): Float {
        return preferences.getFloat(key, defaultValue)
    }
    
    override fun getFloat(section: String, key: String, defaultValue: Float): Float {
        return getFloat(makeKey(section, key), defaultValue)
    }
    
    override fun putFloat(key: String, value: Float) {
        preferences.edit {
            putFloat(key, value)
        }
    }
    
    override fun putFloat(section: String, key: String, value: Float) {
        putFloat(makeKey(section, key), value)
    }
}
