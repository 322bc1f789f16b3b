/*
 * Persists at most one running mission as a JSON file: save writes the mapped DTO, or deletes the
 * file when given null, and load maps it back. A missing or undecodable file yields null, and
 * write errors are only logged.
 */
package com.alrolor.charamelmini.data.croms_mission.impl

import android.content.Context
import android.util.Log
import com.alrolor.charamelmini.data.croms_mission.CromsRunningMissionRepository
import com.alrolor.charamelmini.domain.work.croms_mission.SavedCromsMission
import java.io.File
import kotlinx.serialization.json.Json

/** 실행 중 CROMS 미션 영속화. */
class FileCromsRunningMissionRepository(context: Context) : CromsRunningMissionRepository {

    companion object {
        private const val TAG = "CromsRunningMission"
        private const val FILE_NAME = "croms_running_mission.json"
    }

    private val file = File(context.filesDir, FILE_NAME)

    // 알려지지 않은 필드는 무시
    private val json = Json {
        ignoreUnknownKeys = true
        // With explicitNulls off, null properties are omitted when writing and absent nullable
        // ones read back as null.
        explicitNulls = false
    }

    override fun load(): SavedCromsMission? {
        if (!file.exists()) return null
        return try {
            json.decodeFromString(SavedCromsMissionDto.serializer(), file.readText()).toData()
        } catch (e: Exception) {
            Log.e(TAG, "읽기 실패: ${file.absolutePath}", e)
            null
        }
    }

    override fun save(saved: SavedCromsMission?) {
        try {
            if (saved == null) {
                // Deleting the file makes the next load return null.
                file.delete()
            } else {
                file.writeText(json.encodeToString(SavedCromsMissionDto.serializer(), saved.toDto()))
            }
        } catch (e: Exception) {
            Log.e(TAG, "저장 실패: ${file.absolutePath}", e)
        }
    }
}
