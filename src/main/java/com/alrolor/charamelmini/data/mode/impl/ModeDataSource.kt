/*
 * Returns raw mode data text for a version, or null when the source holds none, throwing
 * IOException when loading fails.
 */
package com.alrolor.charamelmini.data.mode.impl

import java.io.IOException

fun interface ModeDataSource {
    @Throws(IOException::class)
    fun load(version: String): String?
}
