/*
 * Returns raw mode data text for a version, throwing IOException when loading fails.
 */
package com.alrolor.charamelmini.data.mode.impl

import java.io.IOException

interface ModeDataSource {
    @Throws(IOException::class)
    fun load(version: String): String
}
