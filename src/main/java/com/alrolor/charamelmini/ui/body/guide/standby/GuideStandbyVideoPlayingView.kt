/*
 * Shows the standby guide screen while its video plays, drawing only when the current standby
 * entry holds video media. The entry comes from standbyIndex in the state's standby list, and its
 * media is taken from whichever screen layout the entry uses. A heading and a fixed-size
 * AndroidVideo are stacked at the top, driven by the state's videoState and appControlState.
 */
package com.alrolor.charamelmini.ui.body.guide.standby

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.data.mode.StandbyScreenData
import com.alrolor.charamelmini.ui.body.BodyUiEvent
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.common.AndroidVideo

@Composable
fun GuideStandbyVideoPlayingView(
    uiState: BodyUiState.GuideStandbyVideoPlaying,
    onUiIntent: (BodyUiIntent) -> Unit,
    onUiEvent: (BodyUiEvent) -> Unit
) {
    // getOrNull makes an out-of-range standbyIndex, such as 3 in a list of three, render nothing
    // instead of throwing.
    val standbyData = uiState.modeData.standbyDataList.getOrNull(uiState.standbyIndex) ?: return
    // Text screens carry no media, so they yield null and are dropped by the check below.
    val media = when (val s = standbyData.screenData) {
        is StandbyScreenData.FullMedia -> s.media
        is StandbyScreenData.Overlay -> s.media
        is StandbyScreenData.TextRight -> s.media
        is StandbyScreenData.TextTop -> s.media
        is StandbyScreenData.Text -> null
    }
    // Any media that is not a Video, null included, leaves the screen empty.
    if (media !is StandbyMediaData.Video) return
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("안내 대기 중")
        AndroidVideo(Modifier.width(300.dp).height(200.dp), uiState.videoState, uiState.appControlState) {
            // Runs when playback finishes and reports GuideStandbyVideoCompleted through onUiEvent.
            onUiEvent(BodyUiEvent.GuideStandbyVideoCompleted)
        }
    }
}
