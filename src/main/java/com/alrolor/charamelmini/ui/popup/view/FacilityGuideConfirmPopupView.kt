/*
 * Shows a white rounded card asking whether to continue the facility guide, with a title and two
 * side-by-side buttons. Only the accent button calls onAccept. The close button and the gray
 * cancel button both call onReject, so any dismissal counts as a rejection.
 */
package com.alrolor.charamelmini.ui.popup.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp

/**
 * Popup asking the visitor whether to continue with the facility guide.
 */
@Composable
fun FacilityGuideConfirmPopupView(
    onAccept: () -> Unit,
    onReject: () -> Unit,
) {
    // A background given a shape fills only the rounded outline and does not clip the children,
    // unlike a clip modifier.
    Box(
        modifier = Modifier
            .fpx(520, 340, 880, 399)
            .background(Color.White, RoundedCornerShape(fpxWToDp(48))),
    ) {
        CharamelPopupCloseButton(onClick = onReject)

        // Offset 48 plus width 784 ends at 832, leaving 48 on both sides of the 880-wide card.
        CharamelText(
            text = stringResource(R.string.facility_guide_confirm_popup_title),
            fontSize = 44f,
            modifier = Modifier.fpx(48, 112, 784, 55),
            fontWeight = FontWeight.Bold,
            alignment = Alignment.Center,
        )

        // The left button spans 76 to 428 and the right one 452 to 804. That leaves a 24 gap
        // between them and matching 76 margins at each edge.
        CharamelRoundButton(
            modifier = Modifier.fpx(76, 255, 352, 88),
            color = CharamelTheme.Colors.gray,
            cornerRadius = 24f,
            onClick = onReject,
        ) {
            CharamelText(
                text = stringResource(R.string.confirm_cancel),
                fontSize = 36f,
            )
        }

        CharamelRoundButton(
            modifier = Modifier.fpx(452, 255, 352, 88),
            color = CharamelTheme.Colors.accent,
            cornerRadius = 24f,
            onClick = onAccept,
        ) {
            CharamelText(
                text = stringResource(R.string.facility_guide_popup_accept),
                fontSize = 36f,
            )
        }
    }
}
