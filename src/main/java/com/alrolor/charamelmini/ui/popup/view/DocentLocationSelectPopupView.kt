/*
 * Draws two white popup cards for choosing where a docent tour runs. The first variant reports
 * every choice as a PopupUiIntent carrying the state's docentLoopOption, so whoever handles the
 * intent knows which loop the choice belongs to. The second takes plain callbacks and offers only
 * the current location or cancel. Only the first wraps its card in a full-screen tappable layer,
 * so only it cancels on a tap outside the card.
 */
package com.alrolor.charamelmini.ui.popup.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.compose.CharamelPopupCloseButton
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelSound
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp
import com.alrolor.charamelmini.ui.popup.PopupUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiState

/**
 * TitleColor is internal, so other code in the module can use it; SecondaryButtonColor stays
 * private to this file.
 */
internal val TitleColor = Color(0xFF1B1C1E)
private val SecondaryButtonColor = Color(0xFFE7E8EA)

/**
 * Every way out of this popup forwards uiState.docentLoopOption unchanged: an outside tap, the
 * close button, Current and Move. The handler therefore always receives the loop it is deciding
 * for.
 */
@Composable
fun DocentLocationSelectPopupView(
    uiState: PopupUiState.DocentLocationCurrentOrMove,
    onUiIntent: (PopupUiIntent) -> Unit,
) {
    // Full-screen layer: tapping outside the card cancels the selection.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                // The sound plays before the cancel intent is sent. The close button below sends
                // the same intent without calling playButton in this code.
                CharamelSound.playButton()
                onUiIntent(PopupUiIntent.DocentLocationSelectCancel(uiState.docentLoopOption))
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The card consumes clicks so they don't reach the cancelling layer behind it.
        Box(
            modifier = Modifier
                .fpx(520, 341, 880, 399)
                .background(Color.White, RoundedCornerShape(fpxWToDp(48)))
                .clickable(onClick = {}),
            contentAlignment = Alignment.TopStart,
        ) {
            // Sends the same cancel intent as an outside tap, so both paths lead to one outcome.
            CharamelPopupCloseButton(
                onClick = { onUiIntent(PopupUiIntent.DocentLocationSelectCancel(uiState.docentLoopOption)) },
            )

            // Title
            CharamelText(
                text = stringResource(R.string.docent_location_select_popup_title),
                fontSize = 44f,
                modifier = Modifier.fpx(48, 112, 784, 55),
                fontWeight = FontWeight.Bold,
                color = TitleColor,
                alignment = Alignment.Center,
            )

            // Current location button
            CharamelRoundButton(
                onClick = { onUiIntent(PopupUiIntent.DocentLocationSelectCurrent(uiState.docentLoopOption)) },
                modifier = Modifier.fpx(76, 255, 352, 88),
                color = SecondaryButtonColor,
                cornerRadius = 24f,
            ) {
                // Current uses the secondary grey container and Move uses the accent colour.
                // Otherwise the two buttons differ only in the intent they send.
                CharamelText(
                    text = stringResource(R.string.docent_location_select_current),
                    fontSize = 36f,
                )
            }

            // Move button
            CharamelRoundButton(
                onClick = { onUiIntent(PopupUiIntent.DocentLocationSelectMove(uiState.docentLoopOption)) },
                modifier = Modifier.fpx(452, 255, 352, 88),
                color = CharamelTheme.Colors.accent,
                cornerRadius = 24f,
            ) {
                CharamelText(
                    text = stringResource(R.string.docent_location_select_move),
                    fontSize = 36f,
                )
            }
        }
    }
}

/**
 * Callback variant with no backdrop layer, so a tap outside the card is not handled here. The
 * close button and the Cancel button both call onCancel, giving cancel two entry points with the
 * same effect.
 */
@Composable
fun DocentCurrentLocationOnlyPopupView(
    onCurrentLocation: () -> Unit,
    onCancel: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fpx(520, 340, 880, 399)
            .background(Color.White, RoundedCornerShape(fpxWToDp(48))),
        contentAlignment = Alignment.TopStart,
    ) {
        CharamelPopupCloseButton(onClick = onCancel)

        // This message box starts higher and is more than twice as tall as the other popup's
        // title. No colour is passed, so CharamelText's default colour applies.
        CharamelText(
            text = stringResource(R.string.docent_location_select_popup_confirm_message),
            fontSize = 44f,
            modifier = Modifier.fpx(48, 80, 784, 120),
            fontWeight = FontWeight.Bold,
            alignment = Alignment.Center,
        )
        // Cancel takes the left slot that Current uses in the other popup. Current moves to the
        // right slot that Move held there, with the same sizes and corner radius.
        CharamelRoundButton(
            onClick = onCancel,
            modifier = Modifier.fpx(76, 255, 352, 88),
            color = CharamelTheme.Colors.gray,
            cornerRadius = 24f,
        ) {
            CharamelText(
                text = stringResource(R.string.cancel),
                fontSize = 36f,
            )
        }

        CharamelRoundButton(
            onClick = onCurrentLocation,
            modifier = Modifier.fpx(452, 255, 352, 88),
            color = CharamelTheme.Colors.accent,
            cornerRadius = 24f,
        ) {
            CharamelText(
                text = stringResource(R.string.docent_location_select_current),
                fontSize = 36f,
            )
        }
    }
}
