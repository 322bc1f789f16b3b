/*
 * Shows the promote undocking screen by handing its possibly null navigation state and the intent
 * callback straight to the shared navigation state view.
 */
package com.alrolor.charamelmini.ui.body.promote

import androidx.compose.runtime.Composable
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.navigation.NavigationStateView

@Composable
fun PromoteUndockingView(
    uiState: BodyUiState.PromoteUndocking,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    NavigationStateView(
        uiState = uiState.navigationUiState,
        onUiIntent = onUiIntent,
    )
}
