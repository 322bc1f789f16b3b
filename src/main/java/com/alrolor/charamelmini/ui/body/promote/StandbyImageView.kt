/*
 * Draws one entry of a standby image's path list with square corners.
 */
package com.alrolor.charamelmini.ui.body.promote

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.ui.compose.CharamelContentImage

@Composable
fun StandbyImageView(
    media: StandbyMediaData.Image,
    imageIndex: Int,
    modifier: Modifier,
    contentScale: ContentScale
) {
    // An index outside the list draws nothing instead of throwing, for example 2 with only two
    // paths.
    val path = media.pathList.getOrNull(imageIndex) ?: return
    CharamelContentImage(path, modifier, contentScale, radius = 0f)
}
