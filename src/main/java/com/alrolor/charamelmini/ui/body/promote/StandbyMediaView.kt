/*
 * Chooses how to show a standby media item. Videos go to the video view with the app control state
 * and an end callback. Images go to the image view at the given index, fitted inside the bounds.
 */
package com.alrolor.charamelmini.ui.body.promote

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot

@Composable
fun StandbyMediaView(
    standbyMediaData: StandbyMediaData,
    appControlState: AppControlSnapshot.State?,
    modifier: Modifier = Modifier,
    imageIndex: Int,
    onVideoEnded: () -> Unit,
) {
    // The when covers both media kinds. imageIndex is unused for video, and onVideoEnded is unused
    // for images.
    when (standbyMediaData) {
        is StandbyMediaData.Video -> StandbyVideoView(
            media = standbyMediaData,
            appControlState = appControlState,
            modifier = modifier,
            onVideoEnded = onVideoEnded,
        )
        is StandbyMediaData.Image -> StandbyImageView(
            media = standbyMediaData,
            imageIndex = imageIndex,
            modifier = modifier,
            contentScale = ContentScale.Fit,
        )
    }
}
