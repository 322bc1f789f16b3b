/*
 * Draws the full-screen content-loading screen. It stacks a stretched background image, a centered
 * Korean caption saying content is loading, and a spinning progress indicator below the caption,
 * all inside one Box.
 */
package com.alrolor.charamelmini.ui.body.app_phase

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp

@Composable
fun ContentLoadingView(
    uiState: BodyUiState.ContentLoading
) {
    // Box layers its children in declaration order, so the background declared first sits beneath
    // the caption and spinner.
    Box(modifier = Modifier.fillMaxSize()) {
        val imageBg = painterResource(R.drawable.body_bg)
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = imageBg,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )

        CharamelText(
            modifier = Modifier
                .fpx(left = 240, top = 241, width = 1440, height = 100),
            text = "콘텐츠를 불러오는 중입니다",
            fontSize = 64f,
            alignment = Alignment.Center,
        )
        // Its left edge of 860 plus half its 200 width gives 960, the same horizontal center as
        // the caption (240 + 1440/2), so the spinner sits directly under the text.
        CircularProgressIndicator(
            modifier = Modifier
                .fpx(left = 860, top = 440, width = 200, height = 200),
            color = CharamelTheme.Colors.textPrimary,
            strokeWidth = fpxWToDp(20),
        )
    }
}
