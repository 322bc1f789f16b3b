/*
 * Draws the facility arrival screen over a full-screen background: the facility name, a fixed
 * arrival message from string resources, and two buttons. The buttons only forward
 * FacilityArrivedOther or FacilityArrivedHome through onUiIntent; the screen keeps no state of its
 * own and shows whatever uiState holds.
 */
package com.alrolor.charamelmini.ui.body.guide.facility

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
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

/**
 * 시설 도착 화면: 도착 안내와 다른 장소 안내/처음으로 버튼을 표시합니다.
 */
@Composable
fun FacilityArrivedView(
    uiState: BodyUiState.FacilityArrived,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    // TopStart alignment lets every child place itself by its own fpx offsets instead of being
    // positioned by the Box.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first so it lies beneath the text and buttons; FillBounds stretches it to the
        // whole box without keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        // The facility name and the arrival message share one centred band.
        CharamelText(
            text = uiState.name,
            fontSize = 64f,
            modifier = Modifier.fpx(240, 200, 1440, 100),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.TextPrimary,
        )
        // The message box starts at y 324, which is 24 below the name box that ends at 200 + 100 =
        // 300.
        CharamelText(
            text = stringResource(R.string.facility_arrived_state_tts_message),
            fontSize = 40f,
            modifier = Modifier.fpx(240, 324, 1440, 66),
            fontWeight = FontWeight.Normal,
            color = CharamelTheme.Colors.TextSecondary,
        )

        // Two 352-wide buttons with a 48 gap, centred below the message: (1920 - 752) / 2 = 584.
        FacilityTopButton(
            x = 584,
            y = 450,
            text = stringResource(R.string.facility_button_other),
            primary = false,
            onClick = { onUiIntent(BodyUiIntent.FacilityArrivedOther) },
        )
        // x 984 is 584 + 352 + 48, the second slot of the pair; primary = true gives it the accent
        // background and white text.
        FacilityTopButton(
            x = 984,
            y = 450,
            text = stringResource(R.string.facility_button_home),
            primary = true,
            onClick = { onUiIntent(BodyUiIntent.FacilityArrivedHome) },
        )
    }
}
