/*
 * Writes admin screen changes into the shared app display snapshot. Each method hands the snapshot
 * writer a transform that copies the snapshot and replaces just one field of its admin state,
 * leaving every other field as it was.
 */
package com.alrolor.charamelmini.display.admin

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshotWriter

/**
 * Visibility and tab are written separately, so hiding never resets the tab and showing again
 * reopens the last selected tab.
 */
class AdminDisplayWriterImpl(
    private val appDisplaySnapshotWriter: AppDisplaySnapshotWriter,
) : AdminDisplayWriter {
    override fun showAdmin() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(
                adminDisplayState = appDisplaySnapshot.adminDisplayState.copy(visible = true),
            )
        }
    }

    override fun hideAdmin() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(
                adminDisplayState = appDisplaySnapshot.adminDisplayState.copy(visible = false),
            )
        }
    }

    /**
     * Also works while hidden, because the tab is stored and appears on the next showAdmin.
     */
    override fun selectAdminTab(tab: AdminTab) {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(
                adminDisplayState = appDisplaySnapshot.adminDisplayState.copy(selectedTab = tab),
            )
        }
    }
}
