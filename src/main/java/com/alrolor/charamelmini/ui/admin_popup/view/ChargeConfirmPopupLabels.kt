package com.alrolor.charamelmini.ui.admin_popup.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState
import com.alrolor.charamelmini.ui.compose.CharamelText

/**
 * 아무 동작 없는 인텐트 처리기로 그리는 충전 확인 팝업
 * @see ChargeConfirmPopupView
 */
val chargeConfirmPopupPreview : @Composable (() -> Unit) = {
   ChargeConfirmPopupView(
        state = AdminPopupUiState.ChargeConfirm,
        onUiIntent = {}
    )
}

/**
 * 버튼 텍스트
 * @see ChargeConfirmPopupView
 */
val chargeConfirmNoLabel : @Composable (BoxScope.() -> Unit) = {
    CharamelText(
        text = "아니오",
        fontSize = 32f,
        color = Color(0xFF111111),
        alignment = Alignment.Center
    )
}

/**
 * 버튼 텍스트
 * @see ChargeConfirmPopupView
 */
val chargeConfirmYesLabel : @Composable (BoxScope.() -> Unit) = {
    CharamelText(
        text = "네",
        fontSize = 32f,
        color = Color.White,
        alignment = Alignment.Center
    )
}
