package com.alrolor.charamelmini.ui.admin_popup

/**
 * Show and Hide come in pairs, one pair per popup kind.
 */
sealed interface AdminPopupUiIntent {
    data object ShowPatrol : AdminPopupUiIntent
    data object HidePatrol : AdminPopupUiIntent
    data object ShowCharge : AdminPopupUiIntent
    data object HideCharge : AdminPopupUiIntent
    data object ShowGuide : AdminPopupUiIntent
    data object HideGuide : AdminPopupUiIntent
    data object ShowOfflineSchedule : AdminPopupUiIntent
    data object HideOfflineSchedule : AdminPopupUiIntent
}
