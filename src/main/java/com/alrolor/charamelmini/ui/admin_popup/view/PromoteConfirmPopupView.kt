/*
 * Confirm popup of the promote run card: the promote schedules registered at the control server,
 * one of which is run now for its own length. It is the patrol confirm popup with its own title
 * and intents.
 */
package com.alrolor.charamelmini.ui.admin_popup.view

import androidx.compose.runtime.Composable

import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState

@Composable
fun PromoteConfirmPopupView(
    state: AdminPopupUiState.PromoteConfirm,
    onUiIntent: (AdminPopupUiIntent) -> Unit
) {
    PatrolConfirmPopupView(
        state = AdminPopupUiState.PatrolConfirm(state.scheduleList),
        onUiIntent = onUiIntent,
        title = "홍보 스케줄 선택",
        hideIntent = AdminPopupUiIntent.HidePromote,
        runIntent = { AdminPopupUiIntent.PromoteConfirmRun(it.scheduleId, it.length) },
    )
}
