/*
 * Shows the detail screen for one info item, picking a layout from the screen data. A TextRight
 * screen gets its own split layout: a background, then media on the left and an HTML title and
 * body on the right. Every other screen type is passed to StandbyView with its close button
 * shown. In both paths, video completion is reported as an InfoVideoCompleted event. Only the
 * StandbyView path also wires the back action, as an InfoBack intent.
 */
package com.alrolor.charamelmini.ui.body.guide.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.data.mode.StandbyScreenData
import com.alrolor.charamelmini.ui.body.BodyUiEvent
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.promote.StandbyImageView
import com.alrolor.charamelmini.ui.body.promote.StandbyMediaView
import com.alrolor.charamelmini.ui.body.promote.StandbyView
import com.alrolor.charamelmini.ui.compose.CharamelHtmlText
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxLineHeightToSp

/**
 * Chooses the layout from uiState.infoData.screenData. Only TextRight gets the custom split view.
 */
@Composable
fun InfoDetailView(
    uiState: BodyUiState.InfoDetail,
    onUiIntent: (BodyUiIntent) -> Unit,
    onUiEvent: (BodyUiEvent) -> Unit,
) {
    val screenData = uiState.infoData.screenData

    // textRight 레이아웃 — 전체 화면 좌/우 분할
    if (screenData is StandbyScreenData.TextRight) {
        InfoDetailTextRightView(uiState, screenData, onUiEvent)
        // Stops here so StandbyView is not also composed over the split layout.
        return
    }

    // 나머지 레이아웃 — StandbyView 사용
    val appControlState = uiState.appControlState
    val imageIndex = uiState.imageIndex
    // Keyed on onUiEvent, so the same lambda is kept across recompositions and only rebuilt when
    // the callback itself changes. Without this, StandbyView would get a new callback each time.
    val onVideoCompleted = remember(onUiEvent) { { onUiEvent(BodyUiEvent.InfoVideoCompleted) } }
    val onBack = remember(onUiIntent) { { onUiIntent(BodyUiIntent.InfoBack) } }
    StandbyView(
        standbyScreenData = screenData,
        appControlState = appControlState,
        imageIndex = imageIndex,
        onVideoEnded = onVideoCompleted,
        onClose = onBack,
        showCloseButton = true,
    )
}

/**
 * Box stacks its children in the order written. The full-size background goes first so the media
 * and text are drawn on top of it.
 */
@Composable
private fun InfoDetailTextRightView(
    uiState: BodyUiState.InfoDetail,
    screenData: StandbyScreenData.TextRight,
    onUiEvent: (BodyUiEvent) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // body_bg 배경
        Image(
            painter = painterResource(id = R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        // 좌측 미디어 (x:0, y:64, w:960, h:1016)
        when (val media = screenData.media) {
            is StandbyMediaData.Image -> {
                // Crop fills the whole 960 by 1016 region without distorting the image. Parts of
                // an image whose shape differs from that region are cut off.
                StandbyImageView(
                    media = media,
                    imageIndex = uiState.imageIndex,
                    modifier = Modifier.fpx(0, 64, 960, 1016),
                    contentScale = ContentScale.Crop,
                )
            }

            is StandbyMediaData.Video -> {
                val appControlState = uiState.appControlState
                // Built only in the Video branch, so image media never creates this callback. It
                // is remembered the same way as in InfoDetailView.
                val onVideoCompleted = remember(onUiEvent) { { onUiEvent(BodyUiEvent.InfoVideoCompleted) } }
                StandbyMediaView(
                    standbyMediaData = media,
                    appControlState = appControlState,
                    modifier = Modifier.fpx(0, 64, 960, 1016),
                    imageIndex = uiState.imageIndex,
                    onVideoEnded = onVideoCompleted,
                )
            }
        }

        // 우측 텍스트 (x:1056, y:64, w:768, h:1016)
        Box(
            modifier = Modifier.fpx(1056, 64, 768, 1016),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The title and body are placed 32 units apart. The outer Box centres this column
            // vertically within its 1016-high region.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(fpxHToDp(32)),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title comes from infoData.name, not from the screen data. With a 44 font
                // size at 125 percent, it asks for a line height of 55.
                CharamelHtmlText(
                    html = uiState.infoData.name,
                    fontSize = 44f,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF1B1C1E),
                    textAlign = TextAlign.Start,
                    contentAlignment = Alignment.CenterStart,
                    lineHeight = fpxLineHeightToSp(fontSize = 44f, lineHeightPercent = 125f),
                )
                // The body text comes from screenData.text. With a 36 font size at 150 percent, it
                // asks for a line height of 54, which spaces it more loosely than the title.
                CharamelHtmlText(
                    html = screenData.text,
                    fontSize = 36f,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Normal,
                    color = Color(0xFF51555A),
                    textAlign = TextAlign.Start,
                    contentAlignment = Alignment.CenterStart,
                    lineHeight = fpxLineHeightToSp(fontSize = 36f, lineHeightPercent = 150f),
                )
            }
        }
    }
}
