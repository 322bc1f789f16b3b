/*
 * Draws the photo image picker from a BodyUiState.PhotoImageSelect, stacking a background, a
 * title, a shoot button and an image carousel in one full-screen Box. It keeps no state of its
 * own: the image list and index come from uiState, and every tap becomes a BodyUiIntent passed to
 * onUiIntent.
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
fun PhotoImageSelectView(
    uiState: BodyUiState.PhotoImageSelect,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        PhotoBackground()
        PhotoTitle(stringResource(R.string.photo_image_select_title))
        PhotoTopButton(
            1472,
            stringResource(R.string.photo_image_select_button_shoot),
            R.drawable.photo_camera_ic,
            true
        ) {
            onUiIntent(BodyUiIntent.PhotoShoot)
        }
        // Card content indexes imagePathList directly, so it relies on the carousel requesting
        // only indices below the size passed as the first argument.
        PhotoCarousel(
            uiState.imagePathList.size,
            uiState.imageIndex,
            { onUiIntent(BodyUiIntent.PhotoPrev) },
            { onUiIntent(BodyUiIntent.PhotoNext) },
        ) { index, modifier ->
            PhotoContentCard(uiState.imagePathList[index], modifier)
        }
    }
}
