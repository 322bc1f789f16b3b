/*
 * Renders the startup screen: a full-screen background image, a fixed "starting the program"
 * heading and the version text in the accent color. AppStartupView only takes versionText out of
 * the BodyUiState.AppStartup state and passes it to AppStartupContentsView, which does the layout
 * from a plain String.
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

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun AppStartupView(uiState: BodyUiState.AppStartup) {
    AppStartupContentsView(uiState.versionText)
}

@Composable
fun AppStartupContentsView(version: String) {
    // Children are drawn in declaration order, so the background image listed first sits under
    // both texts.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the image to the Box's size without keeping its aspect ratio, and
        // the null contentDescription keeps it out of accessibility.
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )
        CharamelText(
            text = "프로그램을 시작하는 중입니다",
            fontSize = 64.0f,
            modifier = Modifier.fpx(240, 241, 1440, 100),
            alignment = Alignment.Center
        )
        CharamelText(
            text = version,
            fontSize = 28.0f,
            color = CharamelTheme.Colors.accent,
            modifier = Modifier.fpx(700, 817, 520, 40),
            alignment = Alignment.Center
        )

    }
}
