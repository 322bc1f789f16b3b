/*
 * Shows a fixed full-screen notice while the basic patrol takes a photo. The notice has a title, a
 * message, an animated gif and a notice line.
 */
package com.alrolor.charamelmini.ui.body.patrol.basic

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelFullScreen

@Composable
fun BasicPatrolTakePhotoView(
    uiState: BodyUiState.BasicPatrolTakePhoto,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // Nothing from uiState or onUiIntent reaches the screen, so every photo state looks the same.
    PatrolInProgressScreen()
}

@Composable
fun PatrolInProgressScreen() {
    // All four values are fixed resources, so the screen changes only with the device's language
    // resources.
    CharamelFullScreen(
        title = stringResource(id = R.string.basic_patrol_take_photo_title),
        description = stringResource(id = R.string.basic_patrol_take_photo_message),
        iconRes = R.drawable.patrol_gif,
        subDescription = stringResource(id = R.string.basic_patrol_take_photo_notice),
    )
}
