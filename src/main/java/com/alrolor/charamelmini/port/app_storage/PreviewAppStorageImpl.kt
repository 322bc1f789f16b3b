/*
 * Implements AppStoragePort without storing anything: puts discard their values and gets return
 * the caller's default. The one exception is the section form of getBoolean, which answers two
 * debug keys from constructor flags.
 */
package com.alrolor.charamelmini.port.app_storage

/**
 * Both flags default to true, so a PreviewAppStorageImpl() built with no arguments reports both
 * debug options as on.
 */
class PreviewAppStorageImpl(
    private val debugBorder: Boolean = true,
    private val debugLayoutInfo: Boolean = true
) : AppStoragePort() {
    
    override fun getString(key: String, defaultValue: String): String = defaultValue
    
    override fun getString(section: String, key: String, defaultValue: String): String = defaultValue
    
    override fun putString(key: String, value: String) {}
    
    override fun putString(section: String, key: String, value: String) {}
    
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = defaultValue
    
    override fun getBoolean(section: String, key: String, defaultValue: Boolean): Boolean {
        // Matching uses key alone and ignores section, so getBoolean("any", "debug_border", false)
        // returns debugBorder; the plain-key getBoolean does not check these names.
        return when (key) {
            "debug_border" -> debugBorder
            "debug_layout_info" -> debugLayoutInfo
            else -> defaultValue
        }
    }
    
    /**
     * Because writes are dropped, a later get never sees a value written here.
     */
    override fun putBoolean(key: String, value: Boolean) {}
    
    override fun putBoolean(section: String, key: String, value: Boolean) {}
    
    override fun getInt(key: String, defaultValue: Int): Int = defaultValue
    
    override fun getInt(section: String, key: String, defaultValue: Int): Int = defaultValue
    
    override fun putInt(key: String, value: Int) {}
    
    override fun putInt(section: String, key: String, value: Int) {}
    
    override fun getFloat(key: String, defaultValue: Float): Float = defaultValue
    
    override fun getFloat(section: String, key: String, defaultValue: Float): Float = defaultValue
    
    override fun putFloat(key: String, value: Float) {}
    
    override fun putFloat(section: String, key: String, value: Float) {}
}
