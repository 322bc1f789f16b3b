/*
 * Stores the volume through the snapshot writer's update callback, copying the current app
 * snapshot with only audioVolume replaced.
 */
package com.alrolor.charamelmini.domain.service.audio_volume

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter

class AudioVolumeServiceStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter
) : AudioVolumeServiceStateWriter {
    override fun updateAudioVolume(audioVolume: Int) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(audioVolume = audioVolume)
        }
    }
}
