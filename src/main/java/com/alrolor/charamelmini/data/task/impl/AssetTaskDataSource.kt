package com.alrolor.charamelmini.data.task.impl

import android.content.Context
import android.util.Log
import java.io.File

class AssetTaskDataSource(private val context: Context) : TaskDataSource {
    override fun load(version: String): String {
        installContents()
        // Reads the bundled asset whole; use closes the reader even when reading throws.
        Log.i("AssetTaskDataSource", "읽기: assets/taskList.json")
        return context.assets.open("taskList.json").bufferedReader().use { it.readText() }
    }

    /**
     * The screens read content media from <external files dir>/contents; the media that ship with
     * the bundled contents (assets/contents) are copied there once, a file already present is kept.
     */
    private fun installContents() {
        val contentsDir = File(context.getExternalFilesDir(null), CONTENTS_DIR)
        context.assets.list(CONTENTS_DIR)?.forEach { name ->
            val target = File(contentsDir, name)
            if (target.exists()) return@forEach
            contentsDir.mkdirs()
            val partial = File(contentsDir, "$name.part")
            context.assets.open("$CONTENTS_DIR/$name").use { input ->
                partial.outputStream().use { input.copyTo(it) }
            }
            partial.renameTo(target)
            Log.i("AssetTaskDataSource", "설치: assets/$CONTENTS_DIR/$name")
        }
    }

    private companion object {
        const val CONTENTS_DIR = "contents"
    }
}
