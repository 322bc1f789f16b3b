/*
 * Shows a docent stop's arrival screen: its name, one image at a time from imagePathList with
 * previous and next paging, and a button that asks to move on to the next guide. The image index
 * is kept in local remembered state, while the move-on request goes out through onUiIntent as
 * DocentArrivedImageNext. When the state carries a TTS FailureWaiting value, a dimming overlay
 * with its own move-on button is drawn over the page.
 */
package com.alrolor.charamelmini.ui.body.guide.docent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentTtsState
import com.skydoves.landscapist.coil.CoilImage

@Composable
fun DocentArrivedImageView(
    uiState: BodyUiState.DocentArrivedImage,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    val docentData = uiState.docentData
    // The paging position lives only inside this composable, so the caller never learns which
    // image is shown; it starts at 0 on first composition.
    var imageIndex by remember { mutableIntStateOf(0) }
    val imagePath = docentData.imagePathList[imageIndex]

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = docentData.name,
            )
            // weight(1f) gives the image whatever height is left after the name text and the
            // button rows.
            CoilImage(
                imageModel = { imagePath },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
            Row {
                // The two enabled checks keep imageIndex within 0..lastIndex; with three paths the
                // index runs from 0 to 2, and the next button is disabled at 2.
                Button(
                    enabled = imageIndex > 0,
                    onClick = {
                        imageIndex--
                    },
                ) {
                    Text(text = "이전")
                }
                Button(
                    enabled = imageIndex < docentData.imagePathList.lastIndex,
                    onClick = {
                        imageIndex++
                    },
                ) {
                    Text(text = "다음")
                }
            }
            // Sends the same Next as the failure overlay below.
            Button(
                onClick = {
                    onUiIntent(BodyUiIntent.DocentArrivedImageNext)
                },
            ) {
                Text(text = "다음 안내")
            }
        }
        // This is drawn after the Column inside the same Box, so the overlay lies on top of the
        // page.
        val docentTtsState = uiState.docentTtsState
        if (docentTtsState != null) {
            // Only FailureWaiting draws anything here.
            when (docentTtsState) {
                is DocentTtsState.FailureWaiting -> {
                    TtsFailureOverlay(
                        waitingCount = docentTtsState.waitingCount,
                        onNext = { onUiIntent(BodyUiIntent.DocentArrivedImageNext) },
                    )
                }
            }
        }
    }
}

@Composable
private fun TtsFailureOverlay(
    waitingCount: Int,
    onNext: () -> Unit,
) {
    // Black at half alpha dims the page beneath it rather than hiding it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = "음성 안내에 실패했습니다.")
            // waitingCount is only shown here as a number of seconds, and nothing in this function
            // changes it.
            Text(text = "${waitingCount}초 후 다음 안내로 이동합니다.")
            Button(
                onClick = onNext,
            ) {
                Text(text = "다음으로")
            }
        }
    }
}
