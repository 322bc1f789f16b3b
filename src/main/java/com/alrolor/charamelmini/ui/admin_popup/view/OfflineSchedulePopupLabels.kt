package com.alrolor.charamelmini.ui.admin_popup.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.alrolor.charamelmini.ui.compose.CharamelText

/**
 * 버튼 텍스트
 * @see OfflineSchedulePopupView
 */
val offlineScheduleCancelLabel : @Composable (BoxScope.() -> Unit) = {
    CharamelText(
        text = "취소",
        fontSize = 32f,
        color = Color(0xFF111111),
        alignment = Alignment.Center
    )
}

/**
 * 버튼 텍스트
 * @see OfflineSchedulePopupView
 */
val offlineScheduleRegisterLabel : @Composable (BoxScope.() -> Unit) = {
    CharamelText(
        text = "등록",
        fontSize = 32f,
        color = Color.White,
        alignment = Alignment.Center
    )
}
