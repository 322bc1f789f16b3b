/*
 * Composable screens shown while the robot moves to its charger and docks. Each one hands layout
 * to RobotProgressView with its own title, message and animation. ChargeAcceptedView shows the
 * move screen, and every cancel tap sends BodyUiIntent.ChargePause through onUiIntent.
 */
package com.alrolor.charamelmini.ui.body.charge

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.navigation.RobotProgressView

@Composable
fun ChargeAcceptedView(uiState: ChargeUiState.ChargeAccepted, onUiIntent: (BodyUiIntent) -> Unit) {
    MoveChargeView(onUiIntent)
}

@Composable
fun MoveChargeView(onUiIntent: (BodyUiIntent) -> Unit) {
    RobotProgressView(
        title = stringResource(R.string.charging_move_title),
        subTitle = stringResource(R.string.navigation_progress_message),
        gifId = R.drawable.advance_gif,
        onPause = { onUiIntent(BodyUiIntent.ChargePause) }
    )
}

@Composable
fun DockingView(onUiIntent: (BodyUiIntent) -> Unit) {
    // A cancel tap while docking sends the same pause intent as one during the move, so it never
    // ends charging outright.
    RobotProgressView(
        title = stringResource(R.string.charging_docking_title),
        subTitle = stringResource(R.string.charging_docking_message),
        gifId = R.drawable.charging_gif,
        onPause = { onUiIntent(BodyUiIntent.ChargePause) }
    )
}
