/*
 * Builds the app's root UI as one stored composable lambda that stacks every screen layer in a
 * full-size Box. Each layer gets its view model from AppProvider plus method references for
 * sending intents back. Some models are shared across layers, so one model's state drives several
 * layers at once.
 */
package com.alrolor.charamelmini

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.ui.admin.Admin
import com.alrolor.charamelmini.ui.admin_popup.AdminPopup
import com.alrolor.charamelmini.ui.body.Body
import com.alrolor.charamelmini.ui.caption.Caption
import com.alrolor.charamelmini.ui.caption.EmergencyStopCaption
import com.alrolor.charamelmini.ui.caption.LocalizationLostCaption
import com.alrolor.charamelmini.ui.devel.Devel
import com.alrolor.charamelmini.ui.emergency_stop.EmergencyStop
import com.alrolor.charamelmini.ui.popup.Popup

object MainActivityContent {
    // Root content: every screen layer stacked in one full-size box, later layers drawn on top.
    internal val rootContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Body alone also receives an onEvent handler besides onIntent.
            Body(
                AppProvider.bodyVm,
                AppProvider.bodyVm::onIntent,
                AppProvider.bodyVm::onEvent,
            )
            Caption(
                AppProvider.captionVm,
                AppProvider.captionVm::onIntent,
            )
            Popup(
                AppProvider.popupVm,
                AppProvider.popupVm::onIntent,
            )
            // EmergencyStop gets only its model and no callback.
            EmergencyStop(
                AppProvider.emergencyStopVm,
            )
            // Admin sends intents to both adminVm and adminPopupVm; AdminPopup later renders that
            // same adminPopupVm above the admin layer.
            Admin(
                AppProvider.adminVm,
                AppProvider.adminVm::onIntent,
                AppProvider.adminPopupVm::onIntent,
            )
            // Shares captionVm with Caption, but sits after EmergencyStop and Admin, so it covers
            // them.
            EmergencyStopCaption(
                AppProvider.captionVm,
                AppProvider.captionVm::onIntent,
            )
            LocalizationLostCaption(
                AppProvider.captionVm,
            )
            AdminPopup(
                AppProvider.adminPopupVm,
                AppProvider.adminPopupVm::onIntent,
            )
            // Devel comes last, so it is always the topmost layer.
            Devel(
                AppProvider.develVm,
                AppProvider.develVm::onIntent,
            )
        }
    }
}
