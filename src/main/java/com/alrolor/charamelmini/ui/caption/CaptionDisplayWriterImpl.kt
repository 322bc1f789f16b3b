/*
 * Writes caption visibility by passing an update function to a shared app-wide display snapshot
 * writer. Only the caption's visible flag changes.
 */
package com.alrolor.charamelmini.ui.caption

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshotWriter

// Caption から App 全体の表示 snapshot へ書き込むための具象 writer。
class CaptionDisplayWriterImpl(
    private val snapshotWriter: AppDisplaySnapshotWriter,
) : CaptionDisplayWriter {
    override fun setVisible(visible: Boolean) {
        // The nested copy replaces only visible, so every other snapshot and caption field is kept
        // as it was.
        snapshotWriter.updateAppDisplaySnapshot { snapshot ->
            snapshot.copy(
                captionDisplayState = snapshot.captionDisplayState.copy(
                    visible = visible,
                ),
            )
        }
    }
}
