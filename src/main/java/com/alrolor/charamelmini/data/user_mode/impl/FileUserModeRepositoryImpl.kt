/*
 * Keeps the mode id as plain text in a single file. Load trims the text and returns null when the
 * file is missing or blank. Save deletes the file on null and rewrites it only when the stored
 * value differs. Read and write errors are logged and swallowed, so callers never see an
 * exception.
 */
package com.alrolor.charamelmini.data.user_mode.impl

import android.content.Context
import android.util.Log
import com.alrolor.charamelmini.data.user_mode.UserModeRepository
import java.io.File

/**
 * 앱 전용 디렉터리(context.filesDir) 아래 평문 저장.
 */
class FileUserModeRepositoryImpl(
    context: Context,
) : UserModeRepository {

    private val file = File(context.filesDir, FILE_NAME)

    override fun load(): String? =
        try {
            // Whitespace-only content, such as "  \n", trims to empty and yields null.
            file.takeIf { it.exists() }?.readText()?.trim()?.ifEmpty { null }
        } catch (e: Exception) {
            Log.e(TAG, "읽기 실패: ${file.absolutePath}", e)
            null
        }

    override fun save(modeId: String?) {
        try {
            if (modeId == null) {
                file.delete()
            } else if (load() != modeId) {
                file.writeText(modeId)
            }
        } catch (e: Exception) {
            Log.e(TAG, "저장 실패: ${file.absolutePath}", e)
        }
    }

    companion object {
        private const val TAG = "UserModeRepository"
        private const val FILE_NAME = "user_mode_id.txt"
    }
}
