/*
 * Stores caption visibility in the shared app display snapshot rather than in this object.
 */
package com.alrolor.charamelmini.display.caption

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshotWriter

class CaptionDisplayWriterImpl(
    private val snapshotWriter: AppDisplaySnapshotWriter,
) : CaptionDisplayWriter {
    override fun setVisible(visible: Boolean) {
        snapshotWriter.updateAppDisplaySnapshot {
            // Copies the current snapshot, replacing only the caption flag, so all other display
            // state is carried over unchanged.
            it.copy(
                captionDisplayState = it.captionDisplayState.copy(visible = visible),
            )
        }
    }
}
