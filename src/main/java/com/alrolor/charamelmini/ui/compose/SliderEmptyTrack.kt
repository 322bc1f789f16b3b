package com.alrolor.charamelmini.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 슬라이더용 높이 1dp의 빈 트랙. */
@OptIn(ExperimentalMaterial3Api::class)
internal val sliderEmptyTrack: @Composable (SliderState) -> Unit = {
  Box(Modifier.fillMaxWidth().height(1.dp))
}
