/*
 * Forwards each map upload snapshot to AppSnapshotWriter, replacing only the mapUploadSnapshot
 * field of the app snapshot.
 */
package com.alrolor.charamelmini.domain.work.map_upload

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter

/**
 * 맵 업로드 상태 기록 구현체. 기록 업무는 [AppSnapshotWriter]에 위임한다.
 *
 * @param snapshotWriter 앱 스냅샷 기록기.
 */
class MapUploadStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter,
) : MapUploadStateWriter {
    /** @see MapUploadStateWriter.updateMapUploadSnapshot */
    override fun updateMapUploadSnapshot(snapshot: MapUploadSnapshot) {
        // Every other field keeps the value the lambda receives.
        snapshotWriter.updateAppSnapshot { it.copy(mapUploadSnapshot = snapshot) }
    }
}
