package com.alrolor.charamelmini.data.task.impl

import android.content.Context

class AssetTaskDataSource(private val context: Context) : TaskDataSource {
    override fun load(version: String): String {
        // Reads the bundled asset whole; use closes the reader even when reading throws.
        return context.assets.open("taskList.json").bufferedReader().use { it.readText() }
    }
}
