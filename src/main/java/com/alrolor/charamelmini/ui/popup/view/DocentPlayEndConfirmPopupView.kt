/*
 * Draws the confirmation popup shown when ending docent playback, and wires its close button and
 * two round buttons to the caller's onAccept and onReject callbacks. The view holds no state, so
 * each tap only invokes the matching callback.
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
 * 도슨트 재생 중 종료 버튼 클릭 시 표시되는 확인 팝업.
 *   - gray(왼쪽) → onReject, accent(오른쪽) → onAccept
 *
 * @param onAccept 종료 확인 → DocentWorkCommand.End
 * @param onReject 취소 → DocentWorkCommand.EndRejected
 */
@Composable
fun DocentPlayEndConfirmPopupView(
    onAccept: () -> Unit,
    onReject: () -> Unit
) {
    // The children's fpx values line up with this 880-wide box: the title's x of 48 plus its width
    // of 784 leaves 48 on each side, which centres it.
    Box(
        modifier = Modifier
            .fpx(x = 520, y = 340, width = 880, height = 399)
            .background(Color.White, RoundedCornerShape(48.fpxWToDp()))
    ) {
        // 팝업 닫기
        CharamelPopupCloseButton(onClick = onReject)

        // ── 제목 ─────────────────────────────────────────────
        CharamelText(
            text       = stringResource(R.string.docent_guide_end_confirm_popup_title),
            fontSize   = 44f,
            fontWeight = FontWeight.Bold,
            modifier   = Modifier
                .fpx(x = 48, y = 112, width = 784, height = 55),
            alignment  = Alignment.Center
        )

        // ── 버튼 ─────────────────────────────────────────────
        // gray(왼쪽) = 취소(onReject), accent(오른쪽) = 종료(onAccept)
        CharamelRoundButton(
            onClick      = onReject,
            modifier     = Modifier.fpx(x = 76, y = 255, width = 352, height = 88),
            cornerRadius = 24f,
            color    = CharamelTheme.Colors.gray
        ) {
            // The close button also calls onReject, so dismissing the popup has the same effect as
            // this gray cancel button.
            CharamelText(
                text     = stringResource(R.string.end_confirm_popup_button_gray),
                fontSize = 36f
            )
        }
        // The two buttons mirror each other. The gray one spans 76 to 428 and this one spans 452
        // to 804, giving a 24 gap and 76 margins within the 880 width. Both end at y 343, which is
        // 56 above the bottom.
        CharamelRoundButton(
            onClick      = onAccept,
            modifier     = Modifier.fpx(x = 452, y = 255, width = 352, height = 88),
            cornerRadius = 24f,
            color    = CharamelTheme.Colors.accent
        ) {
            // This accent label sits on the only control that invokes onAccept.
            CharamelText(
                text     = stringResource(R.string.end_confirm_popup_button_accent),
                fontSize = 36f
            )
        }

    }
}
