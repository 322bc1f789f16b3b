/*
 * Renders the screen shown when content fails to load. It uses the same background and the same
 * heading placement as the startup screen, then the siren_ic drawable through CharamelGif, then
 * the message from BodyUiState.ContentError in the secondary text color. Everything sits in a
 * single Box whose children stack in declaration order.
 */
package com.alrolor.charamelmini.ui.body.app_phase

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun ContentErrorView(uiState: BodyUiState.ContentError) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first, so the heading, siren and message paint over it; FillBounds stretches it to
        // cover the whole Box.
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )

        CharamelText(
            text = "컨텐츠를 불러오지 못했습니다",
            fontSize = 64.0f,
            modifier = Modifier.fpx(240, 241, 1440, 100),
            alignment = Alignment.Center
        )

        CharamelGif(
            res = R.drawable.siren_ic,
            modifier = Modifier.fpx(760, 346, 400, 400)
        )

        // errorMsg is shown exactly as given, and TextAlign.Center centers each line when a long
        // message wraps.
        CharamelText(
            text = uiState.errorMsg,
            fontSize = 20.0f,
            modifier = Modifier.fpx(360, 762, 1200, 128),
            color = CharamelTheme.Colors.textSecondary,
            textAlign = TextAlign.Center,
            alignment = Alignment.Center
        )
    }
}
