/*
 * Reads the bundled content document from the app's assets as one string, checking the asset root
 * first so that a missing file returns null rather than throwing.
 */
package com.alrolor.charamelmini.data.mode.impl

import android.content.Context
import android.util.Log
import java.io.IOException

/**
 * Loads the content document from the APK assets file [FILE_NAME].
 * Returns null when the asset is not bundled.
 */
class AssetModeDataSource(
    private val context: Context,
) : ModeDataSource {

    @Throws(IOException::class)
    override fun load(version: String): String? {
        // A null listing of the asset root also counts as absent.
        val present = context.assets.list("")?.contains(FILE_NAME) == true
        if (!present) return null
        Log.i("AssetModeDataSource", "읽기: assets/$FILE_NAME")
        return context.assets.open(FILE_NAME).bufferedReader().use { it.readText() }
    }

    companion object {
        const val FILE_NAME = "content-document.json"
    }
}
