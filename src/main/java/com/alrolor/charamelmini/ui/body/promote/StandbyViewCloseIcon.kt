/*
 * Draws the standby close icon at the top-left corner of its parent Box, sized 32 by 32 through
 * fpx.
 */
package com.alrolor.charamelmini.ui.body.promote

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun BoxScope.StandbyViewCloseIcon() {
    // The BoxScope receiver means this can only be called inside a Box. FillBounds stretches the
    // drawable to fill the given box exactly, and the null contentDescription leaves it out of
    // accessibility services.
    Image(
        painter = painterResource(id = R.drawable.video_close),
        modifier = Modifier.fpx(x = 0, y = 0, width = 32, height = 32),
        contentDescription = null,
        contentScale = ContentScale.FillBounds
    )
}
