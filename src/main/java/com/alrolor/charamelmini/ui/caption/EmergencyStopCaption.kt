/*
 * Caption bar drawn over the emergency stop screen and the admin layer. It keeps only the admin
 * control: the gear opens the admin screen, and while the admin screen is open a close button
 * hides it. Nothing is drawn when the robot is not emergency stopped.
 */
package com.alrolor.charamelmini.ui.caption

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun EmergencyStopCaption(
    captionVm: CaptionVm,
    onUiIntent: (CaptionUiIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val emergencyCaption by captionVm.emergencyCaption.collectAsStateWithLifecycle()
    if (emergencyCaption == EmergencyCaption.Hidden) return

    Box(
        modifier = modifier.fpx(0, 0, 1920, 64),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.caption_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // Same slot as the admin button of the normal caption.
        Box(
            modifier = Modifier
                .fpx(1572, 0, 64, 64)
                .clickable {
                    onUiIntent(
                        if (emergencyCaption == EmergencyCaption.Admin) CaptionUiIntent.CloseAdmin
                        else CaptionUiIntent.Admin
                    )
                },
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(
                    if (emergencyCaption == EmergencyCaption.Admin) R.drawable.ic_close
                    else R.drawable.caption_admin
                ),
                contentDescription = null,
            )
        }
    }
}
