/*
 * Shows the photo-pose screen: a cropped full-screen image over black, a top progress bar, a close
 * button and a fading caption. The bar's fill comes from an Animatable that restarts toward each
 * new clamped progress value. Closing is only reported by sending PhotoClose through onUiIntent,
 * so the caller owns every state change.
 */
package com.alrolor.charamelmini.ui.body.guide.photo

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelContentImage
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.ContentImageErrorDisplay
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun PhotoPoseView(
    uiState: BodyUiState.PhotoPose,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // When imagePath is null no image is drawn, and the black background shows through.
        uiState.imagePath?.let { path ->
            CharamelContentImage(
                path = path,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                errorDisplay = ContentImageErrorDisplay.Path,
                0f,
            )
        }

        // Progress bar animates toward the clamped target fraction
        val progressFraction = remember { Animatable(0f) }
        // Clamping keeps the value a valid fraction for fillMaxWidth; for example 1.3 becomes 1
        // and -0.2 becomes 0.
        val targetFraction = uiState.progress.coerceIn(0f, 1f)
        // Keyed on the clamped target, so a new value cancels any running animation and starts a
        // 1000 ms linear run from the current fill. A repeated value does not restart it.
        LaunchedEffect(targetFraction) {
            progressFraction.animateTo(
                targetValue = targetFraction,
                animationSpec = tween(durationMillis = 1000, easing = LinearEasing)
            )
        }

        // Grey track 1920 wide and 16 high in fpx units, placed at the top-left corner.
        Box(
            modifier = Modifier
                .fpx(0, 0, 1920, 16)
                .background(Color(0xFFE0E0E0))
        ) {
            // Fill width is the animated fraction of the track; for example 0.5 fills 960 of 1920.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(progressFraction.value)
                    .background(CharamelTheme.Colors.accent)
            )
        }

        // Declared after the image and bar, so the Box draws it above them.
        PhotoCloseButton(
            onClick = { onUiIntent(BodyUiIntent.PhotoClose) }
        )

        // The caption fades in and out as captionVisible changes, on a semi-transparent rounded
        // panel.
        androidx.compose.animation.AnimatedVisibility(
            visible = uiState.captionVisible,
            enter = androidx.compose.animation.fadeIn(),
            exit = androidx.compose.animation.fadeOut(),
            content = {
                Box(
                    modifier = Modifier
                        .padding(start = 700.fpx, bottom = 160.fpx)
                        .clip(RoundedCornerShape(16.fpx))
                        .background(Color.Black.copy(alpha = 0.55f))
                        .padding(horizontal = 24.fpx, vertical = 16.fpx)
                ) {
                    Text(
                        text = "사진을 촬영하고 있어요",
                        style = CharamelTheme.Typography.body,
                        color = CharamelTheme.Colors.TextWhite
                    )
                }
            }
        )
    }
}
