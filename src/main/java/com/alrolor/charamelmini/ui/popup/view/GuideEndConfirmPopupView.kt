/*
 * Shows a full-screen confirmation popup: a dimmed layer covers the screen and a white rounded
 * panel on top holds a title, a close button and two side-by-side buttons. Rejecting can come from
 * either the close button or the gray cancel button, and both call the same onReject. Only the
 * accent button calls onAccept. The cancel label shows waitingCount through a formatted string
 * resource.
 */
package com.alrolor.charamelmini.ui.popup.view

import androidx.compose.foundation.background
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
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp

/**
 * Caller supplies the title and accept label as ready text, while the cancel label is built here
 * from waitingCount.
 */
@Composable
fun GuideEndConfirmPopupView(
    title: String,
    acceptText: String,
    waitingCount: Int,
    onAccept: () -> Unit,
    onReject: () -> Unit
) {
    // Box draws its children in order, so the backdrop must come first for the panel to paint over
    // it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Dimmed backdrop behind the popup
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.55f))
        )
        // The corner radius goes through fpxWToDp with 48, the same number used as the title's
        // first fpx argument.
        Box(
            modifier = Modifier
                .fpx(520, 340, 880, 399)
                .background(Color.White, RoundedCornerShape(fpxWToDp(48)))
        ) {
            // Closing runs onReject, so it counts the same as pressing cancel.
            CharamelPopupCloseButton(onReject)
            CharamelText(
                text = title,
                fontSize = 44f,
                modifier = Modifier.fpx(48, 112, 784, 55),
                fontWeight = FontWeight.Bold,
                alignment = Alignment.Center
            )

            // waitingCount is the format argument of common_cancel_with_count, so a count of 3 is
            // put into that string's placeholder.
            CharamelRoundButton(
                modifier = Modifier.fpx(76, 255, 352, 88),
                color = CharamelTheme.Colors.gray,
                cornerRadius = 24f,
                onClick = onReject,
                content = {
                    CharamelText(
                        text = stringResource(R.string.common_cancel_with_count, waitingCount),
                        fontSize = 32f,
                        color = CharamelTheme.Colors.textPrimary,
                        alignment = Alignment.Center
                    )
                }
            )
            // The second argument 255 and the last two arguments 352 and 88 match the cancel
            // button. The first arguments, 76 and 452, differ by 376, which is 352 plus 24.
            CharamelRoundButton(
                modifier = Modifier.fpx(452, 255, 352, 88),
                color = CharamelTheme.Colors.accent,
                cornerRadius = 24f,
                onClick = onAccept,
                content = {
                    CharamelText(
                        text = acceptText,
                        fontSize = 32f,
                        fontWeight = FontWeight.Bold,
                        color = Color.White,
                        alignment = Alignment.Center
                    )
                }
            )
        }
    }
}
