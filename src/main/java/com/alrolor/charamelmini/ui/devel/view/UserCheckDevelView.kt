package com.alrolor.charamelmini.ui.devel.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrolor.charamelmini.domain.app_phase.operating.user_check.UserCheckState
import com.alrolor.charamelmini.ui.devel.DevelUiState
import kotlin.ranges.coerceAtLeast

/**
 * Shows a debug readout of the user-check state: a fixed header, then a block of text chosen by
 * the current UserCheckState, with a null state given its own label.
 */
@Composable
fun UserCheckDevelView(
    state: DevelUiState.UserCheck,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "USER CHECK")
        Spacer(Modifier.height(8.dp))

        when(val s = state.state){
            null -> {
                Text("UserCheckState: null")
            }
            is UserCheckState.Checking -> {
                // Remaining touch time in whole seconds: the limit is turned into ms, elapsed ms
                // are subtracted, the result is clamped at zero so an overrun shows 0, then
                // truncated; e.g. limit 30 and elapsed 12500 give 17500 ms, shown as 17.
                val touchRemaining = s.touchTimeoutSec?.let { limit ->
                    val baseMs = limit * 1000L
                    val remainingMs = (baseMs - s.touchElapsedMs).coerceAtLeast(0L)
                    remainingMs / 1000L
                }
                // Same computation for the person timer; a null limit yields null here.
                val personRemaining = s.personTimeoutSec?.let { limit ->
                    val baseMs = limit * 1000L
                    val remainingMs = (baseMs - s.personElapsedMs).coerceAtLeast(0L)
                    remainingMs / 1000L
                }

                Text("State: Checking")
                // A null limit prints OFF, and its remaining value then prints as "-".
                Text("Touch TimeoutSec: ${s.touchTimeoutSec ?: "OFF"}")
                // Integer division truncates, so 12500 ms shows as 12 sec.
                Text("Touch Elapsed: ${s.touchElapsedMs / 1000L} sec")
                Text("Touch Remaining: ${touchRemaining ?: "-"} sec")

                Text("Person TimeoutSec: ${s.personTimeoutSec ?: "OFF"}")
                Text("Person Elapsed: ${s.personElapsedMs / 1000L} sec")
                Text("Person Remaining: ${personRemaining ?: "-"} sec")
            }
            // Timeout is matched by value rather than by type check and carries no fields, so only
            // its label is shown.
            UserCheckState.Timeout -> {
                Text("State: Timeout")
            }
        }
    }
}
