/*
 * Writes admin popup changes into the shared app display snapshot, which holds one popup state at
 * a time. Every show method replaces whatever popup is open, and every hide method sets the state
 * back to None. The password popup is opened by showAdminPassword and then adjusted in place by
 * the two update methods, which leave any other popup state unchanged.
 */
package com.alrolor.charamelmini.display.admin_popup

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshotWriter
import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import java.time.DayOfWeek

/**
 * Each method hands the snapshot writer a function that returns a copy carrying a new popup state.
 */
class AdminPopupDisplayWriterImpl(
    private val appDisplaySnapshotWriter: AppDisplaySnapshotWriter,
) : AdminPopupDisplayWriter {
    /**
     * Replaces any open popup, including a password prompt, with the charge confirm.
     */
    override fun showChargeConfirm() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.ChargeConfirm)
        }
    }

    /**
     * Sets None without checking the current popup, so this closes whatever popup is open; every
     * other hide method does the same.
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

    override fun showPromoteConfirm() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.PromoteConfirm)
        }
    }

    override fun hidePromoteConfirm() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.None)
        }
    }

    /**
     * Arguments go positionally into OfflineSchedule, item first and days second; the interface
     * defaults pass a null item and no preset days.
     */
    override fun showOfflineSchedule(scheduleItem: ScheduleItem?, defaultDaysOfWeek: Set<DayOfWeek>) {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(
                adminPopupDisplayState = AdminPopupDisplayState.OfflineSchedule(scheduleItem, defaultDaysOfWeek)
            )
        }
    }

    override fun hideOfflineSchedule() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.None)
        }
    }

    /**
     * Keeps the chosen item in the popup state, so it can be read back from the snapshot while the
     * confirm is open.
     */
    override fun showDeleteOfflineScheduleConfirm(scheduleItem: ScheduleItem) {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(
                adminPopupDisplayState = AdminPopupDisplayState.DeleteOfflineScheduleConfirm(scheduleItem)
            )
        }
    }

    override fun hideDeleteOfflineScheduleConfirm() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.None)
        }
    }

    /**
     * Builds a fresh state with isError at its default false, so reopening clears an earlier
     * error, and calling it on an open prompt restarts the countdown.
     */
    override fun showAdminPassword(target: AdminPasswordTarget, remainingSec: Int) {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(
                adminPopupDisplayState = AdminPopupDisplayState.AdminPassword(target, remainingSec)
            )
        }
    }

    override fun hideAdminPassword() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.None)
        }
    }

    /**
     * Changes only an open password popup; any other popup state is kept as it is.
     */
    override fun updateAdminPasswordRemainingSec(remainingSec: Int) {
        // Example: AdminPassword(target, 30, isError = true) updated with 29 becomes
        // AdminPassword(target, 29, isError = true), because copy carries the target and error
        // flag over.
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            val popup = appDisplaySnapshot.adminPopupDisplayState
            if (popup is AdminPopupDisplayState.AdminPassword) {
                appDisplaySnapshot.copy(adminPopupDisplayState = popup.copy(remainingSec = remainingSec))
            } else {
                // A call after the prompt was closed or replaced returns the snapshot unchanged
                // instead of reopening the prompt.
                appDisplaySnapshot
            }
        }
    }

    /**
     * Sets or clears the error on an open password prompt and keeps its target and countdown; it
     * does nothing when any other popup state is current.
     */
    override fun updateAdminPasswordError(isError: Boolean) {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            val popup = appDisplaySnapshot.adminPopupDisplayState
            if (popup is AdminPopupDisplayState.AdminPassword) {
                appDisplaySnapshot.copy(adminPopupDisplayState = popup.copy(isError = isError))
            } else {
                appDisplaySnapshot
            }
        }
    }

    /**
     * Replaces the open popup, such as the password prompt, with the change password form.
     */
    override fun showChangePassword() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.ChangePassword)
        }
    }

    /**
     * Closes any popup by setting None, not only the change password form.
     */
    override fun hideChangePassword() {
        appDisplaySnapshotWriter.updateAppDisplaySnapshot { appDisplaySnapshot ->
            appDisplaySnapshot.copy(adminPopupDisplayState = AdminPopupDisplayState.None)
        }
    }
}
