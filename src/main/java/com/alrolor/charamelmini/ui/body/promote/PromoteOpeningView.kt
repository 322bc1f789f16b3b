/*
 * Draws the promotion opening screen from a BodyUiState.PromoteOpening: a full-screen background,
 * a centered title, a safety distance notice, the waiting seconds and an animated GIF. All are
 * stacked in one Box. Only uiState.waitingSec is read, so a change to that value recomposes the
 * countdown text.
 */
package com.alrolor.charamelmini.ui.body.promote

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx

/**
 * 홍보 오프닝 화면
 */
@Composable
fun PromoteOpeningView(
    uiState: BodyUiState.PromoteOpening,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // The Box draws its children in declaration order, so the background goes first and the texts
    // and GIF paint over it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // 배경
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The title is drawn at size 80 and ExtraBold. The three texts share the first and third
        // fpx arguments, 10 and 1900, so they line up in the same horizontal band and center
        // within it.
        CharamelText(
            stringResource(R.string.promote_opening_title),
            80f,
            Modifier.fpx(10, 192, 1900, 100),
            FontWeight.ExtraBold,
            alignment = Alignment.Center
        )

        // The secondary text color sets the notice apart from the title.
        CharamelText(
            stringResource(R.string.common_safety_distance_notice),
            44f,
            Modifier.fpx(10, 317, 1900, 66),
            FontWeight.Bold,
            CharamelTheme.Colors.textSecondary,
            alignment = Alignment.Center
        )

        // waitingSec is shown as bare digits with no unit, so 5 appears as "5".
        CharamelText(
            uiState.waitingSec.toString(),
            44f,
            Modifier.fpx(10, 407, 1900, 55),
            color = CharamelTheme.Colors.accent,
            alignment = Alignment.Center
        )
        // The equal 400 arguments give the GIF a square area.
        CharamelGif(
            res = R.drawable.info_gif,
            modifier = Modifier.fpx(760, 486, 400, 400)
        )
    }
}
