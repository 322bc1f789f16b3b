/*
 * Keeps a bounded map from mission id to final status, loaded lazily from a JSON file in app
 * storage and rewritten whole on every save. Statuses are stored by enum name, and read or write
 * failures are only logged, so a failed write still leaves the in-memory map updated.
 */
package com.alrolor.charamelmini.data.croms_mission.impl

import android.content.Context
import android.util.Log
import com.alrolor.charamelmini.data.croms_mission.CromsMissionLedgerRepository
import com.alrolor.charamelmini.port.croms_port.CromsMissionStatus
import java.io.File
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** missionId→최종상태를 JSON으로 영속저장(메모리 캐시+파일). */
class FileCromsMissionLedgerRepository(context: Context) : CromsMissionLedgerRepository {

    companion object {
        private const val TAG = "CromsMissionLedger"
        private const val FILE_NAME = "croms_mission_ledger.json"
        private const val MAX_SIZE = 500
    }

    private val file = File(context.filesDir, FILE_NAME)
    private val serializer: KSerializer<Map<String, String>> = MapSerializer(String.serializer(), String.serializer())
    /**
     * Null until the first getAll or save; after that the same map instance is returned and
     * mutated.
     */
    private var ledger: LinkedHashMap<String, CromsMissionStatus>? = null

    override fun getAll(): Map<String, CromsMissionStatus> = loaded()

    override fun save(missionId: String, status: CromsMissionStatus) {
        val map = loaded()
        // Removing first moves an existing id to the end, so a re-saved mission becomes newest and
        // last to be evicted.
        map.remove(missionId)
        map[missionId] = status
        // 삽입 순서상 가장 오래된 항목부터 제거
        while (map.size > MAX_SIZE) map.remove(map.keys.first())
        try {
            file.writeText(Json.encodeToString(serializer, map.mapValues { it.value.name }))
        } catch (e: Exception) {
            Log.e(TAG, "저장 실패: ${file.absolutePath}", e)
        }
    }

    private fun loaded(): LinkedHashMap<String, CromsMissionStatus> {
        ledger?.let { return it }
        val map = LinkedHashMap<String, CromsMissionStatus>()
        if (file.exists()) {
            try {
                // Malformed JSON aborts decoding and the file is not read again; an entry with an
                // unknown status name is skipped and the remaining entries are still loaded.
                Json.decodeFromString(serializer, file.readText()).forEach { (missionId, name) ->
                    val status = CromsMissionStatus.values().firstOrNull { it.name == name }
                    if (status != null) map[missionId] = status
                    else Log.w(TAG, "알 수 없는 상태: $missionId=$name")
                }
            } catch (e: Exception) {
                Log.e(TAG, "읽기 실패: ${file.absolutePath}", e)
            }
        }
        ledger = map
        return map
    }
}
