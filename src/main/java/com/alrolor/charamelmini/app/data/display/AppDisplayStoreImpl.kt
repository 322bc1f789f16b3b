/*
 * Holds the display snapshot in one MutableStateFlow, which is read through AppDisplayStore and
 * changed through AppDisplaySnapshotWriter.
 */
package com.alrolor.charamelmini.app.data.display

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AppDisplayStoreImpl : AppDisplayStore, AppDisplaySnapshotWriter {

    private val appDisplaySnapshotMsf = MutableStateFlow(AppDisplaySnapshot())
    override val appDisplaySnapshotSf: StateFlow<AppDisplaySnapshot> = appDisplaySnapshotMsf.asStateFlow()


    override fun updateAppDisplaySnapshot(transform: (AppDisplaySnapshot) -> AppDisplaySnapshot) {
        // update reruns transform if another writer changed the value in the meantime, so
        // transform should have no side effects.
        appDisplaySnapshotMsf.update(transform)
    }
}
