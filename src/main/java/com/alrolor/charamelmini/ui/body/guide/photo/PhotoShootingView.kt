/*
 * Draws the photo-shooting screen from a BodyUiState.PhotoShooting. A full-screen camera preview
 * sits at the bottom, with an optional frame image, the shot counter, a close button, an optional
 * countdown circle and a caption stacked over it in Box order. Countdown and shutter sounds are
 * started by effects keyed on the shot number, so they replay for each new shot. Camera frames
 * come from AppProvider.cameraEnvironment, which receives the preview's surface provider when the
 * view is created and null when it leaves composition.
 */
package com.alrolor.charamelmini.ui.body.guide.photo

import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelContentImage
import com.alrolor.charamelmini.ui.compose.CharamelSound
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.ContentImageErrorDisplay
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp

@Composable
fun PhotoShootingView(uiState: BodyUiState.PhotoShooting, onUiIntent: (BodyUiIntent) -> Unit) {
    // (1) صدای شمارش معکوس: با تغییر شات یا شمارش معکوس، اگر شمارش فعال باشد صدا پخش می‌شود.
    LaunchedEffect(uiState.shotNumber, uiState.countdown) {
        // The effect restarts on every key change, so a countdown ticking 3, 2, 1 plays once per
        // tick, and the same value in a new shot plays again; turning to null restarts the effect
        // but plays nothing.
        if (uiState.countdown != null) CharamelSound.playPhotoCountdown()
    }
    // (2) صدای شاتر: وقتی عکس‌برداری شروع می‌شود.
    LaunchedEffect(uiState.shotNumber, uiState.isCapturing) {
        // Plays when isCapturing becomes true or the shot number changes while it is true; a
        // change back to false plays nothing.
        if (uiState.isCapturing) CharamelSound.playPhotoShutter()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first so every later child of the Box is layered on top of the camera image.
        PhotoCameraPreview()
        // FillBounds stretches the frame to the whole screen without keeping its aspect ratio;
        // with a null framePath no overlay is drawn.
        uiState.framePath?.let { path ->
            CharamelContentImage(
                path = path,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
                ContentImageErrorDisplay.Path,
                0f,
            )
        }

        // (3) شمارنده شات در بالای چپ.
        Box(
            modifier = Modifier
                .fpx(48, 48, 146, 102)
                .background(Color(0x99000000), RoundedCornerShape(51.fpxWToDp())),
            contentAlignment = Alignment.Center,
        ) {
            // For the second of four shots this reads "2 / 4".
            CharamelText(
                text = "${uiState.shotNumber} / ${uiState.shotCount}",
                fontSize = 56f,
                modifier = Modifier,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                alignment = Alignment.Center,
            )
        }

        // (4) دکمه بستن.
        PhotoCloseButton(onClick = { onUiIntent(BodyUiIntent.PhotoClose) })

        // (5) شمارش معکوس دایره‌ای بزرگ.
        uiState.countdown?.let { number ->
            Box(
                modifier = Modifier
                    .fpx(840, 200, 240, 240)
                    .background(CharamelTheme.Colors.accent, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                CharamelText(
                    text = number.toString(),
                    fontSize = 80f,
                    modifier = Modifier,
                    fontWeight = FontWeight.Bold,
                    color = Color.White,
                    alignment = Alignment.Center,
                )
            }
        }

        // (6) عنوان مرحله برای هر شات.
        PhotoCaption(text = stringResource(uiState.captionRes), y = 470)
    }
}

@Composable
private fun PhotoCameraPreview() {
    val cameraEnvironment = AppProvider.cameraEnvironment
    AndroidView(
        factory = { context ->
            PreviewView(context).apply {
                // FILL_CENTER keeps the camera aspect ratio and crops whatever overflows the view.
                scaleType = PreviewView.ScaleType.FILL_CENTER
                // The factory runs only when the PreviewView is created, so the surface is
                // attached once and not on every recomposition.
                cameraEnvironment.attachPreviewSurface(surfaceProvider)
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
    // Keyed on Unit, so onDispose runs only when the preview leaves composition, undoing the
    // attach made in the factory.
    DisposableEffect(Unit) {
        onDispose {
            cameraEnvironment.attachPreviewSurface(null)
        }
    }
}
