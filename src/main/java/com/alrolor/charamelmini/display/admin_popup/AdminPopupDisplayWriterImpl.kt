package com.alrolor.charamelmini.display.admin_popup

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshotWriter

/**
 * Every method replaces only adminPopupDisplayState in the snapshot it is handed.
 */
class AdminPopupDisplayWriterImpl(
    private val appDisplaySnapshotWriter: AppDisplaySnapshotWriter,
) : AdminPopupDisplayWriter {
    /**
     * Replaces any open popup; calling it twice leaves the state unchanged.
     */
    override fun showChargeConfirm() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.ChargeConfirm)
        }
    }

    /**
     * Sets None whatever popup is showing, so this also closes a patrol, guide or offline schedule
     * popup.
     */
    override fun hideChargeConfirm() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.None)
        }
    }

    override fun showPatrolConfirm() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.PatrolConfirm)
        }
    }

    override fun hidePatrolConfirm() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.None)
        }
    }

    override fun showGuideConfirm() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.GuideConfirm)
        }
    }

    override fun hideGuideConfirm() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.None)
        }
    }

    override fun showOfflineSchedule() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.OfflineSchedule)
        }
    }

    /**
     * Like the other hide calls, this clears any open popup, not only the offline schedule.
     */
    override fun hideOfflineSchedule() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.None)
        }
    }
}
