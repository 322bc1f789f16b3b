/*
 * Shows at most one admin popup at a time, chosen by the state that AdminPopupVm exposes, on a
 * dimmed layer that covers the whole screen. The composable reads uiState, returns early on None,
 * and otherwise passes the matching state (or, for a delete confirm, just its schedule item) to
 * one popup view along with onUiIntent. Every view reports user actions only through that
 * callback. Nothing here writes the state, so a popup closes or switches only when whoever handles
 * the intents updates the view model.
 */
package com.alrolor.charamelmini.ui.admin_popup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.alrolor.charamelmini.ui.admin_popup.view.AdminPasswordPopupView
import com.alrolor.charamelmini.ui.admin_popup.view.ChangePasswordPopupView
import com.alrolor.charamelmini.ui.admin_popup.view.ChargeConfirmPopupView
import com.alrolor.charamelmini.ui.admin_popup.view.GuideConfirmPopupView
import com.alrolor.charamelmini.ui.admin_popup.view.OfflineScheduleDeleteConfirmPopupView
import com.alrolor.charamelmini.ui.admin_popup.view.OfflineSchedulePopupView
import com.alrolor.charamelmini.ui.admin_popup.view.PatrolConfirmPopupView
import com.alrolor.charamelmini.ui.admin_popup.view.PromoteConfirmPopupView

@Composable
fun AdminPopup(
    adminPopupVm: AdminPopupVm,
    onUiIntent: (AdminPopupUiIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading through the by delegate gives the latest value on each recomposition. Collection
    // follows the lifecycle, so updates stop arriving while the screen is below the started state.
    val uiState by adminPopupVm.uiState.collectAsStateWithLifecycle()

    // Returning here keeps the full-screen scrim and its touch-swallowing click handler out of the
    // tree when no popup is open. Without it, the screen underneath would be dimmed and unable to
    // take taps.
    if (uiState is com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.None) return

    // TopStart alignment places each popup view at the top-left corner unless the view positions
    // itself inside the box.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            // Swallows touches behind the popup without showing a ripple
            .clickable(interactionSource = null, indication = null) { },
        contentAlignment = Alignment.TopStart,
    ) {
        // A property read through a delegate cannot be smart cast, so each branch below casts
        // uiState again to reach its subtype.
        when (uiState) {
            // This branch never runs because of the early return above, but the when over the
            // sealed type has to list every case.
            com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.None -> {}
            is com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.ChargeConfirm -> {
                ChargeConfirmPopupView(
                    (uiState as com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.ChargeConfirm),
                    onUiIntent
                )
            }
            is com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.PatrolConfirm -> {
                PatrolConfirmPopupView(
                    (uiState as com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.PatrolConfirm),
                    onUiIntent
                )
            }
            is com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.PromoteConfirm -> {
                PromoteConfirmPopupView(
                    (uiState as com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.PromoteConfirm),
                    onUiIntent
                )
            }
            is com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.GuideConfirm -> {
                GuideConfirmPopupView(
                    (uiState as com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.GuideConfirm),
                    onUiIntent
                )
            }
            is com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.OfflineSchedule -> {
                OfflineSchedulePopupView(
                    (uiState as com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.OfflineSchedule),
                    onUiIntent
                )
            }
            is com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.DeleteOfflineScheduleConfirm -> {
                // This is the only branch that passes a field instead of the whole state.
                OfflineScheduleDeleteConfirmPopupView(
                    (uiState as com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.DeleteOfflineScheduleConfirm).scheduleItem,
                    onUiIntent
                )
            }
            is com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.AdminPassword -> {
                AdminPasswordPopupView(
                    (uiState as com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.AdminPassword),
                    onUiIntent
                )
            }
            is com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState.ChangePassword -> {
                // ChangePassword holds no data, so this view gets only the callback.
                ChangePasswordPopupView(onUiIntent)
            }
        }
    }
}
