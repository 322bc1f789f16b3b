/*
 * Reads the task list for one version as raw text from a fixed file on external storage, leaving
 * parsing to the caller.
 */
package com.alrolor.charamelmini.data.task.impl

import android.os.Environment
import java.io.File
import java.io.IOException

/**
 * Tasks 데이터를 파일에서 읽어오는 데이터 소스
 */
class FileTaskDataSource : TaskDataSource {

    @Throws(IOException::class)
    override fun load(version: String): String {
        // Version is one directory name: "1.0" resolves to
        // CharamelMini/contents/1.0/taskList.json.
        val taskFile = File(
            Environment.getExternalStorageDirectory(),
            "$ROOT_DIR/$CONTENTS_DIR/$version"
        )

        // readText decodes as UTF-8 and throws IOException if the file is missing.
        return File(
            taskFile,
            TASK_FILE_NAME
        ).readText()
    }

    companion object {
        private const val ROOT_DIR = "CharamelMini"
        private const val CONTENTS_DIR = "contents"
        private const val TASK_FILE_NAME = "taskList.json"
    }
}
