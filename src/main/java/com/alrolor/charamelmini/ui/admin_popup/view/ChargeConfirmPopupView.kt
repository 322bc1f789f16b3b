/*
 * Shows a white rounded confirmation card that asks whether charging should proceed and warns that
 * schedules in progress will be cancelled. Each clickable element reports the user's choice only
 * by passing an AdminPopupUiIntent to onUiIntent. The close icon and the grey button both send
 * HideCharge, and the orange button sends ChargeConfirmRun. Every element is placed with fpx using
 * fixed numeric coordinates and sizes.
 */
package com.alrolor.charamelmini.ui.admin_popup.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.port.app_storage.PreviewAppStorageImpl
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState
import com.alrolor.charamelmini.ui.compose.CharamelCompose
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.LocalCharamelCompose
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp

/**
 * The preview is sized 1280 by 800 dp and wraps its content in a CharamelCompose built on
 * PreviewAppStorageImpl, so composables that read LocalCharamelCompose can resolve it in the IDE.
 */
@Preview(widthDp = 1280, heightDp = 800)
@Composable
fun ChargeConfirmPopupViewPreview() {
    val composer = CharamelCompose(PreviewAppStorageImpl(true, false))

    CompositionLocalProvider(LocalCharamelCompose provides composer) {
    }
}

/**
 * The popup keeps no state of its own, and its only output is the intent passed to onUiIntent.
 */
@Composable
fun ChargeConfirmPopupView(
    state: AdminPopupUiState.ChargeConfirm,
    onUiIntent: (AdminPopupUiIntent) -> Unit
) {
    // The card's corner radius comes from fpxWToDp(48), so the rounding comes from the same
    // numeric scale that fpx uses for placement.
    Box(
        modifier = Modifier
            .fpx(520, 308, 880, 463)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(fpxWToDp(48)),
            ),
    ) {
        // close button
        Box(
            modifier = Modifier
                .fpx(776, 32, 72, 72)
                .clickable(onClick = remember(onUiIntent) { { onUiIntent(AdminPopupUiIntent.HideCharge) } }),
            contentAlignment = Alignment.Center
        ) {
            // The content description gives screen readers a label for this icon-only close
            // target.
            Image(
                painter = painterResource(R.drawable.close), contentDescription = "닫기"
            )
        }

        // messages
        CharamelText(
            text = "충전을 진행하시겠습니까?",
            modifier = Modifier.fpx(48, 112, 784, 55),
            alignment = Alignment.CenterStart,
            textAlign = TextAlign.Start,
            fontSize = 44f,
        )
        // This secondary line is set in grey at 32 with normal weight, so it reads below the
        // 44-size question above it.
        CharamelText(
            text = "진행 중인 스케줄은 취소됩니다",
            modifier = Modifier.fpx(48, 183, 784, 48),
            alignment = Alignment.CenterStart,
            textAlign = TextAlign.Start,
            color = Color(0xFF666666),
            fontSize = 32f,
            fontWeight = FontWeight.Normal,
        )

        // Action Buttons
        CharamelRoundButton(
            modifier = Modifier.fpx(76, 319, 352, 88),
            color = Color(0xFFE0E0E0),
            radius = 24f,
            onClick = remember(onUiIntent) {
                { onUiIntent(AdminPopupUiIntent.HideCharge) }
            },
            content = chargeConfirmNoLabel
        )
        // This is the only element that emits ChargeConfirmRun. remember(onUiIntent) keeps the
        // same click lambda across recompositions and rebuilds it only when a different callback
        // is passed in.
        CharamelRoundButton(
            modifier = Modifier.fpx(452, 319, 352, 88),
            color = Color(0xFFFF9500),
            radius = 24f,
            onClick = remember(onUiIntent) {
                { onUiIntent(AdminPopupUiIntent.ChargeConfirmRun) }
            },
            content = chargeConfirmYesLabel
        )
    }
}
