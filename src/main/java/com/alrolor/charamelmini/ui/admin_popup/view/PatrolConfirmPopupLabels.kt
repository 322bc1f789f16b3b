package com.alrolor.charamelmini.ui.admin_popup.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.alrolor.charamelmini.ui.compose.CharamelText

/**
 * 버튼 텍스트
 * @see PatrolConfirmPopupView
 */
val patrolConfirmCancelLabel : @Composable (BoxScope.() -> Unit) = {
    CharamelText(
        text = "취소",
        fontSize = 32f,
        color = Color(0xFF111111),
        alignment = Alignment.Center
    )
}

/**
 * 버튼 텍스트
 * @see PatrolConfirmPopupView
 */
val patrolConfirmRunLabel : @Composable (BoxScope.() -> Unit) = {
    CharamelText(
        text = "스케줄 실행",
        fontSize = 32f,
        color = Color.White,
        alignment = Alignment.Center
    )
}
