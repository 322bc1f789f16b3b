/*
 * Draws the photo menu from a BodyUiState.PhotoMenu: a background and one or two tappable cards in
 * a full-screen Box, with each tap forwarded as a BodyUiIntent through onUiIntent. isWithVisible
 * decides both whether the second card exists and where the first one sits.
 */
package com.alrolor.charamelmini.ui.body.guide.photo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState

@Composable
fun PhotoMenuView(uiState: BodyUiState.PhotoMenu, onUiIntent: (BodyUiIntent) -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        PhotoBackground()
        // The first argument is 470 when the second card (at 990) is also shown, and 730 when this
        // card is alone.
        PhotoCard(
            if (uiState.isWithVisible) 470 else 730,
            310,
            R.drawable.photo_shoot_ic,
            stringResource(R.string.photo_menu_button_shoot),
        ) {
            onUiIntent(BodyUiIntent.PhotoMenuShoot)
        }
        if (uiState.isWithVisible) {
            PhotoCard(
                990,
                310,
                R.drawable.photo_with_robot_ic,
                stringResource(R.string.photo_menu_button_with),
            ) {
                onUiIntent(BodyUiIntent.PhotoMenuWith)
            }
        }
    }
}
