/*
 * Draws a top caption bar while the view model's state is non-null, and reports taps as intents to
 * the caller. It collects `CaptionVm.uiState`, shows nothing until a value arrives, and then lays
 * out a stretched background, three tappable icons, two text labels and a battery image. The icons
 * send `Back`, `Home` and `Admin` through `onUiIntent`. The bar itself does not handle navigation.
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
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun Caption(
    captionVm: CaptionVm,
    onUiIntent: (CaptionUiIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collection pauses when the lifecycle drops below STARTED, and each new emission recomposes
    // this function through the `by` delegate.
    val uiState by captionVm.uiState.collectAsStateWithLifecycle()
    // Only the state's presence is checked, not its contents, so a null value hides the whole bar.
    uiState?.also { state ->
        Box(
            modifier = modifier.fpx(0, 0, 1920, 64),
            contentAlignment = Alignment.TopStart,
        ) {
            // This is drawn first, so every later child is painted over it, and FillBounds
            // stretches it to the bar's full size.
            Image(
                painter = painterResource(R.drawable.caption_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // `clickable` comes after `fpx`, so the tap area is this 64-by-64 box rather than only
            // the icon inside it.
            Box(
                modifier = Modifier
                    .fpx(20, 0,64, 64)
                    .clickable { onUiIntent(CaptionUiIntent.Back) },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.caption_back),
                    contentDescription = null,
                )
            }
            Box(
                modifier = Modifier
                    .fpx(100, 0,64, 64)
                    .clickable { onUiIntent(CaptionUiIntent.Home) },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.caption_home),
                    contentDescription = null,
                )
            }
            // The admin button sits at the right end, just before the clock and battery group.
            Box(
                modifier = Modifier
                    .fpx(1572, 0,64, 64)
                    .clickable { onUiIntent(CaptionUiIntent.Admin) },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.caption_admin),
                    contentDescription = null,
                )
            }
            // The text is a fixed literal and does not come from `uiState`.
            CharamelText(
                text="10:49PM",
                fontSize = 20.0f,
                modifier = Modifier.fpx(1652, 19, 96, 25)
            )
            CharamelText(
                text="100%",
                fontSize = 20.0f,
                modifier = Modifier.fpx(1764, 19, 64, 25)
            )
            Image(
                painter = painterResource(R.drawable.caption_battery),
                contentDescription = null,
                modifier = Modifier.fpx(1844, 18, 56, 28)
            )
        }
    }
}
