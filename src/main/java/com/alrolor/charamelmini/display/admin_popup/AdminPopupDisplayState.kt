package com.alrolor.charamelmini.display.admin_popup

/**
 * At most one admin popup is shown at a time; None means no popup is shown.
 */
sealed interface AdminPopupDisplayState {
    data object None : AdminPopupDisplayState
    data object ChargeConfirm : AdminPopupDisplayState
    data object PatrolConfirm : AdminPopupDisplayState
    data object GuideConfirm : AdminPopupDisplayState
    data object OfflineSchedule : AdminPopupDisplayState
}
