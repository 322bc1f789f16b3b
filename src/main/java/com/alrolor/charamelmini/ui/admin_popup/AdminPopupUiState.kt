package com.alrolor.charamelmini.ui.admin_popup

/**
 * A single value, so only one popup can be active; None means none shown.
 */
sealed interface AdminPopupUiState {
    data object None : AdminPopupUiState
    data object ChargeConfirm : AdminPopupUiState
    data object PatrolConfirm : AdminPopupUiState
    data object GuideConfirm : AdminPopupUiState
    data object OfflineSchedule : AdminPopupUiState
}
