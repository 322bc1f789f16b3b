/*
 * Shows the outcome of a diagnose move from the given state and hands control back through one
 * confirm intent; it keeps no state of its own, so the view changes only when the caller passes a
 * new BodyUiState.DiagnoseMoveResult.
 */
package com.alrolor.charamelmini.ui.body.diagnose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState

/**
 * 책임 : 진단 이동 결과 등을 보여주는 화면
 */
@Composable
fun DiagnoseMoveResultView(
    uiState: BodyUiState.DiagnoseMoveResult,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    Column(horizontalAlignment = Alignment.Start) {
        // The message depends only on the type of the result, not on any data it carries.
        when(uiState.result) {
            is NavigationWorkResult.Arrived -> Text(text = "도착했습니다.")
            is NavigationWorkResult.AlreadyArrived -> Text(text = "이미 도착해 있습니다.")
            is NavigationWorkResult.Cancelled -> Text(text = "이동을 취소했습니다.")
        }
        Spacer(Modifier.height(16.dp))
        // Confirming only emits DiagnoseMoveResultConfirm; leaving this screen is up to whoever
        // handles the intent.
        Button(onClick = { onUiIntent(BodyUiIntent.DiagnoseMoveResultConfirm) }) {
            Text(text = "확인")
        }
    }
}
