/*
 * Caches raw document JSON per version in a folder under the contents directory of the app's
 * external files directory. load, save and delete all resolve the same file through docFile.
 */
package com.alrolor.charamelmini.data.mode.impl

import android.content.Context
import java.io.File

class FileModeDataSource(
    private val context: Context,
) : ModeDataSource {
    /**
     * Returns the `content-document.json` file for [version].
     *
     * @param version Snapshot version.
     * @return The on-disk snapshot file (may not exist yet).
     */
    private fun docFile(version: String): File =
        File(File(context.getExternalFilesDir(null), "$CONTENTS_DIR/$version"), "content-document.json")

    override fun load(version: String): String? {
        val file = docFile(version)
        // A missing file yields null rather than throwing, so callers can tell an uncached version
        // apart.
        return if (file.exists()) file.readText() else null
    }

    /**
     * Persists [document] as the snapshot for [version], creating the cache directory as needed.
     *
     * @param version Snapshot version.
     * @param document Raw document JSON to cache.
     */
    fun save(
        version: String,
        document: String,
    ) {
        val file = docFile(version)
        // Needed on a version's first save, since writeText does not create missing parent
        // folders.
        file.parentFile?.mkdirs()
        file.writeText(document)
    }

    /**
     * Deletes the cached snapshot for [version], if present.
     *
     * @param version Snapshot version.
     */
    fun delete(version: String) {
        docFile(version).delete()
    }

    companion object {
        private const val CONTENTS_DIR = "contents"
    }
}
