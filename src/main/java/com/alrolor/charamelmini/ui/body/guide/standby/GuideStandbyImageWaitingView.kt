package com.alrolor.charamelmini.ui.body.guide.standby

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.data.mode.StandbyScreenData
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelContentImage
import com.alrolor.charamelmini.ui.compose.ContentImageErrorDisplay
import com.alrolor.charamelmini.ui.compose.fpx

/**
 * 이미지 대기 화면: 미디어가 이미지일 때 영역 전체에 표시합니다 (이미지가 아니면 표시하지 않음).
 */
@Composable
fun GuideStandbyImageWaitingView(
    uiState: BodyUiState.GuideStandbyImageWaiting,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    val context = LocalContext.current
    // getOrNull turns an out-of-range standbyIndex into an early return, so nothing is drawn
    // instead of an exception being thrown.
    val standbyData = uiState.modeData.standbyDataList.getOrNull(uiState.standbyIndex) ?: return
    
    // StandbyData에서 미디어 추출
    val media: StandbyMediaData? = when (val screenData = standbyData.screenData) {
        is StandbyScreenData.FullMedia -> screenData.media
        is StandbyScreenData.TextTop -> screenData.media
        is StandbyScreenData.TextRight -> screenData.media
        is StandbyScreenData.Overlay -> screenData.media
        is StandbyScreenData.Text -> null
    }
    
    // 미디어가 이미지가 아니면 화면을 표시하지 않음
    if (media !is StandbyMediaData.Image) {
        // Returning before the Box means Text screens and non-image media show nothing here, not
        // even the black background.
        return
    }
    
    // Black shows wherever the image leaves the box uncovered; FillBounds stretches the image to
    // 1920x1016 regardless of its aspect ratio.
    Box(
        modifier = Modifier.fpx(0, 64, 1920, 1016) // x=0, y=64, width=1920, height=1016
            .background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        // 미디어를 영역 전체에 표시
        // The image list is shown one at a time; an imageIndex outside it draws nothing.
        val path = media.pathList.getOrNull(uiState.imageIndex) ?: return@Box
        CharamelContentImage(
            path = path,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
            errorDisplay = ContentImageErrorDisplay.FullPath,
        )
    }
}
