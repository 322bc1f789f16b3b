/*
 * Carries out the developer panel commands by copying the shared app display snapshot. Only its
 * devel state changes, and every other field stays as it was, so each call changes one developer
 * panel field and leaves the admin and other display state alone.
 */
package com.alrolor.charamelmini.display.devel

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshotWriter

/**
 * DevelDisplayState だけを書き換える（表示状態のコンポーネントを書き換える責務）
 */
class DevelDisplayWriterImpl(
    private val appDisplaySnapshotWriter: AppDisplaySnapshotWriter,
) : DevelDisplayWriter {
    /**
     * Sets only visible, so the selected tab is kept when the panel is closed and opened again.
     */
    override fun showDevel() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(
                develDisplayState = appDisplaySnapshot.develDisplayState.copy(
                    visible = true,
                ),
            )
        }
    }

    override fun hideDevel() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(
                develDisplayState = appDisplaySnapshot.develDisplayState.copy(
                    visible = false,
                ),
            )
        }
    }

    /**
     * Changing the tab does not open the panel. A hidden panel keeps the new tab and shows it next
     * time it opens.
     */
    override fun selectDevelTab(tab: DevelTab) {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(
                develDisplayState = appDisplaySnapshot.develDisplayState.copy(
                    selectedTab = tab,
                ),
            )
        }
    }
}
