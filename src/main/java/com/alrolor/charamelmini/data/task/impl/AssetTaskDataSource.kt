package com.alrolor.charamelmini.data.task.impl

import android.content.Context
import android.util.Log

class AssetTaskDataSource(private val context: Context) : TaskDataSource {
    override fun load(version: String): String {
        // Reads the bundled asset whole; use closes the reader even when reading throws.
        Log.i("AssetTaskDataSource", "읽기: assets/taskList.json")
        return context.assets.open("taskList.json").bufferedReader().use { it.readText() }
    }
}
