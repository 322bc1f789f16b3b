/*
 * Draws the standby body screen: a stretched background image, then one of four text-and-media
 * layouts picked by the runtime type of standbyScreenData. Every layout places its pieces at fixed
 * fpx rectangles and hands media playback to StandbyMediaView. That view receives imageIndex,
 * appControlState and onVideoEnded unchanged, so the caller owns image rotation and what happens
 * when a video finishes. Only the FullMedia and Overlay layouts can show the close button.
 */
package com.alrolor.charamelmini.ui.body.promote

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.data.mode.StandbyScreenData
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.ui.compose.CharamelHtmlText
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

/**
 * showCloseButton defaults to false, so callers must opt in. Even when it is true, the TextTop and
 * TextRight branches never read it.
 */
@Composable
fun StandbyView(
    standbyScreenData: StandbyScreenData,
    appControlState: AppControlSnapshot.State?,
    imageIndex: Int,
    onVideoEnded: () -> Unit,
    onClose: () -> Unit,
    showCloseButton: Boolean = false
) {
    // Children of this Box are drawn in the order they are declared, each later one above the
    // earlier ones. That is why the background comes first and the close button comes last in each
    // branch.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Background fills the entire body.
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // If standbyScreenData matches none of these branches, only the background image is drawn.
        when (standbyScreenData) {
            // Full-screen media
            is StandbyScreenData.FullMedia -> {
                StandbyMediaView(
                    standbyMediaData = standbyScreenData.media,
                    appControlState = appControlState,
                    modifier = Modifier.fpx(0, 0, 1920, 1080),
                    imageIndex = imageIndex,
                    onVideoEnded = onVideoEnded
                )
                // The button is declared after the media so that it sits on top of it.
                if (showCloseButton) {
                    StandbyCloseButton(onClick = onClose)
                }
            }
            // Text on top, media below
            is StandbyScreenData.TextTop -> {
                // The text rectangle starts at 64 and spans 240, ending at 304, which is where the
                // media rectangle below begins. The media then spans 776, and 304 plus 776 is
                // 1080. Read as x, y, width and height, the two regions stack with no gap down to
                // 1080.
                CharamelHtmlText(
                    html = standbyScreenData.text,
                    fontSize = 56f,
                    modifier = Modifier.fpx(0, 64, 1920, 240),
                    fontWeight = FontWeight.Bold,
                    color = CharamelTheme.Colors.textPrimary,
                    textAlign = TextAlign.Center,
                    contentAlignment = Alignment.Center
                )
                StandbyMediaView(
                    standbyMediaData = standbyScreenData.media,
                    appControlState = appControlState,
                    modifier = Modifier.fpx(0, 304, 1920, 776),
                    imageIndex = imageIndex,
                    onVideoEnded = onVideoEnded
                )
            }
            // Media left, text right
            is StandbyScreenData.TextRight -> {
                // The media below spans 0 to 960 horizontally, and this text starts at 1056. That
                // leaves a 96 gap between the media and the text.
                CharamelHtmlText(
                    html = standbyScreenData.text,
                    fontSize = 56f,
                    modifier = Modifier.fpx(1056, 448, 768, 195),
                    fontWeight = FontWeight.Bold,
                    color = CharamelTheme.Colors.textPrimary,
                    textAlign = TextAlign.Center,
                    contentAlignment = Alignment.CenterStart
                )
                StandbyMediaView(
                    standbyMediaData = standbyScreenData.media,
                    appControlState = appControlState,
                    modifier = Modifier.fpx(0, 64, 960, 1016),
                    imageIndex = imageIndex,
                    onVideoEnded = onVideoEnded
                )
            }
            // Full-screen media with a dark overlay and centered text
            is StandbyScreenData.Overlay -> {
                StandbyMediaView(
                    standbyMediaData = standbyScreenData.media,
                    appControlState = appControlState,
                    modifier = Modifier.fpx(0, 0, 1920, 1080),
                    imageIndex = imageIndex,
                    onVideoEnded = onVideoEnded
                )
                // This 45% black layer sits above the media and below the text, dimming the
                // picture so the white text stays readable. Moving it after the text would dim the
                // text as well.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.45f))
                )
                CharamelHtmlText(
                    html = standbyScreenData.text,
                    fontSize = 56f,
                    modifier = Modifier.fpx(0, 0, 1920, 1080),
                    fontWeight = FontWeight.Bold,
                    color = CharamelTheme.Colors.white,
                    textAlign = TextAlign.Center,
                    contentAlignment = Alignment.Center
                )
                // Declared after the dark layer, so the button is not dimmed by it.
                if (showCloseButton) {
                    StandbyCloseButton(onClick = onClose)
                }
            }
            else -> {}
        }
    }
}

@Composable
private fun StandbyCloseButton(onClick: () -> Unit) {
    // The button is a 72 by 72 square at 1752, 72, so its right edge falls at 1824. The colour and
    // 16f are passed positionally, so their order must match CharamelRoundButton's parameter list.
    CharamelRoundButton(
        Modifier.fpx(1752, 72, 72, 72),
        Color(0xFF36393D),
        16f,
        onClick = onClick
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null
        )
    }
}
