/*
 * Stores a docent selection in the app display snapshot through the injected snapshot writer.
 */
package com.alrolor.charamelmini.ui.body.guide.docent

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshotWriter

class DocentDisplayWriterImpl(
    private val snapshotWriter: AppDisplaySnapshotWriter,
) : DocentDisplayWriter {

    override fun selectDocent(index: Int) {
        // The nested copy replaces only selectedIndex, and the index is not range-checked here.
        snapshotWriter.updateAppDisplaySnapshot { snapshot ->
            snapshot.copy(
                docentDisplayState = snapshot.docentDisplayState.copy(
                    selectedIndex = index,
                )
            )
        }
    }
}
