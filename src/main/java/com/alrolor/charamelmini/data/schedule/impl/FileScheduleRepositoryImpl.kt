/*
 * Stores the schedule list as a pretty-printed JSON array in the app's external files directory.
 * Each ScheduleItem is converted to ScheduleItemDto when saving and back when loading. Reads
 * swallow any failure and return an empty list, while saves log the failure and rethrow it.
 */
package com.alrolor.charamelmini.data.schedule.impl

import android.content.Context
import android.util.Log
import com.alrolor.charamelmini.data.schedule.ScheduleRepository
import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import java.io.File
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class FileScheduleRepositoryImpl(context: Context) : ScheduleRepository {
    /**
     * The path is fixed at construction, and requireNotNull throws here if there is no external
     * files directory.
     */
    private val file = File(requireNotNull(context.getExternalFilesDir(null)), FILE_NAME)
    private val json = Json {
        prettyPrint = true
        ignoreUnknownKeys = true
        isLenient = true
    }

    override suspend fun getScheduleList(): List<ScheduleItem> {
        // A missing file, as before the first save, reads as an empty schedule.
        if (!file.exists()) return emptyList()
        return try {
            val content = file.readText()
            json.decodeFromString(ListSerializer(ScheduleItemDto.serializer()), content).map { it.toData() }
        } catch (e: Exception) {
            Log.e("ScheduleRepository", "읽기 실패: ${file.absolutePath}", e)
            emptyList()
        }
    }

    override suspend fun saveScheduleList(scheduleList: List<ScheduleItem>) {
        Log.d("ScheduleRepository", "저장 시작: ${file.absolutePath}")
        try {
            file.parentFile?.let {
                if (!it.exists()) {
                    val dirCreated = it.mkdirs()
                    Log.d("ScheduleRepository", "디렉터리 생성: $dirCreated")
                }
            }
            val dtoList = scheduleList.map { it.toDto() }
            val string = json.encodeToString(ListSerializer(ScheduleItemDto.serializer()), dtoList)
            file.writeText(string)
            Log.d("ScheduleRepository", "저장 성공: exists=${file.exists()}, size=${file.length()}, count=${dtoList.size}")
        } catch (e: Exception) {
            Log.e("ScheduleRepository", "저장 실패: ${file.absolutePath}", e)
            // Unlike reads, write failures reach the caller.
            throw e
        }
    }

    companion object {
        private const val FILE_NAME = "schedule.json"
    }
}
