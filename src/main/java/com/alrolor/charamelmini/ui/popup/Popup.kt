/*
 * Draws a full-screen overlay that shows at most one popup, chosen by the PopupUiState read from
 * popupVm. When the state is anything but None, it dims the screen, blocks touches, and draws the
 * matching popup view. Buttons in each popup are turned into PopupUiIntent values and passed to
 * onUiIntent. The composable never changes the state itself, so a popup closes or switches only
 * when popupVm's uiState emits a new value.
 */
package com.alrolor.charamelmini.ui.popup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.popup.view.DocentCurrentLocationOnlyPopupView
import com.alrolor.charamelmini.ui.popup.view.DocentLocationSelectPopupView
import com.alrolor.charamelmini.ui.popup.view.DocentPlayEndConfirmPopupView
import com.alrolor.charamelmini.ui.popup.view.DocentTtsSynthesizingPopupView
import com.alrolor.charamelmini.ui.popup.view.FacilityGuideConfirmPopupView
import com.alrolor.charamelmini.ui.popup.view.FacilityVoiceSearchPopupView
import com.alrolor.charamelmini.ui.popup.view.GuideEndConfirmPopupView
import com.alrolor.charamelmini.ui.popup.view.ModeSwitchPopupView

/**
 * The modifier is applied only to the outer box, which fills all available space even while no
 * popup is shown.
 */
@Composable
fun Popup(
    popupVm: PopupVm,
    onUiIntent: (PopupUiIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. A state
    // emitted while the screen is in the background is drawn when it returns, using the latest
    // value.
    val popupUiState by popupVm.uiState.collectAsStateWithLifecycle()
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // 배경 어둡게
        if (popupUiState !is PopupUiState.None) {
            // The scrim is 50% black over the whole screen. Its empty clickable consumes taps, so
            // touches never reach the content beneath while any popup is up, and tapping outside a
            // popup does nothing.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable {},
                contentAlignment = Alignment.Center
            ) {
                // The explicit casts are needed because popupUiState is a delegated property,
                // which Kotlin cannot smart-cast inside the branches. States without a branch fall
                // to else, which leaves the dimmed, touch-blocking scrim with nothing on it.
                when (popupUiState) {
                    is PopupUiState.FacilityVoiceSearch -> {
                        // This view gets the raw onUiIntent, so it builds and sends its own
                        // intents instead of taking accept and reject lambdas.
                        FacilityVoiceSearchPopupView(popupUiState as PopupUiState.FacilityVoiceSearch, onUiIntent)
                    }

                    is PopupUiState.ModeSwitch -> {
                        ModeSwitchPopupView(
                            uiState = popupUiState as PopupUiState.ModeSwitch,
                            onAccept = { onUiIntent(PopupUiIntent.ModeSwitchAccepted) },
                            onReject = { onUiIntent(PopupUiIntent.ModeSwitchRejected) }
                        )
                    }

                    is PopupUiState.FacilityGuideConfirm -> {
                        FacilityGuideConfirmPopupView(
                            onAccept = { onUiIntent(PopupUiIntent.FacilityGuideConfirmAccept) },
                            onReject = { onUiIntent(PopupUiIntent.FacilityGuideConfirmReject) },
                        )
                    }

                    is PopupUiState.DocentLocationCurrentOrMove -> {
                        DocentLocationSelectPopupView(
                            popupUiState as PopupUiState.DocentLocationCurrentOrMove,
                            onUiIntent,
                        )
                    }

                    is PopupUiState.DocentCurrentLocationOnly -> {
                        // loopOption is read during composition and captured by both lambdas, so
                        // either intent carries the option of the state that was on screen.
                        val loopOption = (popupUiState as PopupUiState.DocentCurrentLocationOnly).docentLoopOption
                        DocentCurrentLocationOnlyPopupView(
                            onCurrentLocation = { onUiIntent(PopupUiIntent.DocentLocationSelectCurrent(loopOption)) },
                            onCancel = { onUiIntent(PopupUiIntent.DocentLocationSelectCancel(loopOption)) },
                        )
                    }

                    is PopupUiState.DocentTtsSynthesizing -> {
                        // No callbacks are passed, so this popup sends no intent; it stays until
                        // the state changes elsewhere.
                        DocentTtsSynthesizingPopupView()
                    }

                    is PopupUiState.DocentPlayEndConfirm -> {
                        DocentPlayEndConfirmPopupView(
                            onAccept = { onUiIntent(PopupUiIntent.DocentPlayEndConfirmAccept) },
                            onReject = { onUiIntent(PopupUiIntent.DocentPlayEndConfirmReject) },
                        )
                    }

                    is PopupUiState.GuideEndConfirm -> {
                        val guideEndConfirm = popupUiState as PopupUiState.GuideEndConfirm
                        GuideEndConfirmPopupView(
                            title = stringResource(R.string.docent_guide_end_confirm_popup_title),
                            acceptText = stringResource(R.string.end_confirm_popup_button_accent),
                            waitingCount = guideEndConfirm.waitingCount,
                            onAccept = {
                                onUiIntent(
                                    when (guideEndConfirm.target) {
                                        // The when is an expression with no else, so it must cover
                                        // each GuideEndTarget; adding a target will not compile
                                        // until a branch is added here. Reject sends the same
                                        // intent for every target.
                                        GuideEndTarget.Docent -> PopupUiIntent.DocentGuideEndConfirmAccept
                                        GuideEndTarget.Facility -> PopupUiIntent.FacilityGuideEndConfirmAccept
                                        GuideEndTarget.TestMove -> PopupUiIntent.TestMoveEndConfirmAccept
                                    }
                                )
                            },
                            onReject = { onUiIntent(PopupUiIntent.GuideEndConfirmReject) },
                        )
                    }

                    else -> {}
                }
            }
        }

    }
}
