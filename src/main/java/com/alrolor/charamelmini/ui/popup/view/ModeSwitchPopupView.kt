/*
 * Renders a confirmation popup asking the user to switch to the mode carried in a
 * PopupUiState.ModeSwitch. It shows a title and a body line chosen by the mode's type, then a
 * cancel and a confirm button. The view holds no state of its own and only forwards clicks to the
 * callbacks it receives.
 */
package com.alrolor.charamelmini.ui.popup.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.ui.popup.PopupUiState

@Composable
fun ModeSwitchPopupView(
    uiState: PopupUiState.ModeSwitch,
    onAccept: () -> Unit,
    onReject: () -> Unit,
) {

    // The half-transparent black Box fills the whole space it is given and centres the card,
    // dimming whatever lies behind the popup.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center,
    ) {
        Card {
            Column(
                modifier = Modifier.padding(32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val labelTitle = "업무 전환 요청"
                Text(
                    text = labelTitle
                )
                Spacer(modifier = Modifier.height(16.dp))
                // This when is used as an expression with no else branch, so it compiles only
                // while these six branches cover every ModeData type. A new mode needs its own
                // label here.
                val labelBody = when (uiState.modeData) {
                    is ModeData.Patrol -> "순찰 작업을 시작합니다."
                    is ModeData.Diagnose -> "진단 작업을 시작합니다."
                    is ModeData.Rest -> "휴식을 시작합니다."
                    is ModeData.Guide -> "안내 작업을 시작합니다."
                    is ModeData.Promote -> "홍보 작업을 시작합니다."
                    is ModeData.Remote -> "관제를 시작합니다."
                }
                Text(
                    text = labelBody
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Cancel is placed first and confirm second, with 12dp between them.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each button only invokes its callback, so closing the popup or applying the
                    // mode is left to the caller.
                    Button(
                        onClick = {
                            onReject.invoke()
                        },
                    ) {
                        Text(text = "취소")
                    }
                    Button(
                        onClick = {
                            onAccept.invoke()
                        },
                    ) {
                        Text(text = "확인")
                    }
                }
            }
        }
    }

}
