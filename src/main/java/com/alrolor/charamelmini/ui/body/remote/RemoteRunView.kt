/*
 * Shows a full-screen overlay for the remote-control mode, built from a stretched background
 * image, state-driven text, an info animation and a translucent layer that takes all touches. The
 * RemoteRun state picks the text: while isOpening is true it shows a start message, a safety
 * notice and openingWaitSec; otherwise it shows a controlled-remotely message plus either a moving
 * notice or completeWaitingSec. The order of children matters, because the Box draws later
 * children on top, so the blocking layer declared last covers everything.
 */
package com.alrolor.charamelmini.ui.body.remote

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

/**
 * 관제모드 실행 Composable (화면 덮고 클릭 차단)
 */
@Composable
fun RemoteRunView(
    uiState: BodyUiState.RemoteRun,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // Children stack in declaration order, so the background must come first and the blocking
    // layer last.
    Box(modifier = Modifier.fillMaxSize()) {
        // 배경 이미지
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )

        // 관제모드 안내 콘텐츠
        when {
            // isOpening alone chooses the branch, and the navigating and completeWaitingSec fields
            // are read only when it is false.
            uiState.isOpening -> {
                CharamelText(
                    modifier = Modifier.fpx(left = 10, top = 192, width = 1900, height = 100),
                    text = "관제 서비스를 시작합니다",
                    fontSize = 80f,
                    fontWeight = FontWeight.ExtraBold,
                    alignment = Alignment.Center
                )
                CharamelText(
                    modifier = Modifier.fpx(left = 10, top = 317, width = 1900, height = 66),
                    text = "로봇이 움직일 수 있으니 안전거리를 유지해 주세요",
                    fontSize = 44f,
                    fontWeight = FontWeight.Bold,
                    color = CharamelTheme.Colors.textSecondary,
                    alignment = Alignment.Center
                )
                // The value is shown as plain text with nothing added, so an openingWaitSec of 3
                // renders as "3".
                CharamelText(
                    modifier = Modifier.fpx(left = 10, top = 407, width = 1900, height = 55),
                    text = "${uiState.openingWaitSec}",
                    fontSize = 44f,
                    color = CharamelTheme.Colors.accent,
                    alignment = Alignment.Center
                )
            }
            else -> {
                CharamelText(
                    modifier = Modifier.fpx(left = 10, top = 192, width = 1900, height = 100),
                    text = "관제에서 제어 중입니다.",
                    fontSize = 80f,
                    fontWeight = FontWeight.ExtraBold,
                    alignment = Alignment.Center
                )
                // When navigating is true the moving notice replaces the seconds, and when it is
                // false a completeWaitingSec of 5 renders as "5".
                CharamelText(
                    modifier = Modifier.fpx(left = 760, top = 900, width = 400, height = 80),
                    text = if (uiState.navigating) {
                        "이동 중입니다."
                    } else {
                        "${uiState.completeWaitingSec}"
                    },
                    fontSize = 40f,
                    alignment = Alignment.Center
                )
            }
        }

        // The animation is drawn in both states. It spans 486 to 886 vertically, ending just above
        // the status text at 900, and shares that text's left of 760 and width of 400.
        CharamelGif(
            res = R.drawable.info_ic,
            modifier = Modifier.fpx(760, 486, 400, 400)
        )

        // 반투명 클릭 차단 레이어
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f))
                .pointerInput(Unit) {
                    // 모든 터치 이벤트를 받아 하위 컴포넌트로 전달되지 않도록 함
                    awaitPointerEventScope {
                        // The loop ends only when the pointerInput coroutine is cancelled. The
                        // Unit key never changes, so it keeps consuming events for as long as this
                        // view stays composed.
                        while (true) {
                            awaitPointerEvent()
                        }
                    }
                }
        )
    }
}
