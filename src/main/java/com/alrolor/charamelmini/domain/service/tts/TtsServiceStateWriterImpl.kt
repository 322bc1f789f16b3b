/*
 * Publishes a text-to-speech state by rewriting the shared app snapshot through an update
 * function.
 */
package com.alrolor.charamelmini.domain.service.tts

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter

class TtsServiceStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter
) : TtsServiceStateWriter {

    override fun updateTtsServiceState(
        state: TtsServiceState
    ) {
        // The state is passed positionally to the nested snapshot's copy, so the other parts of
        // the app snapshot carry over.
        snapshotWriter.updateAppSnapshot { snapshot ->
            snapshot.copy(
                ttsServiceSnapshot = snapshot.ttsServiceSnapshot.copy(state)
            )
        }
    }
}
