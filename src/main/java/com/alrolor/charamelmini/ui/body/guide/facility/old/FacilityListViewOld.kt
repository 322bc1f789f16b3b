/*
 * Draws the facility selection screen: a background drawable stretched over the whole area, with a
 * bold prompt asking the user to choose a place layered above it.
 */
package com.alrolor.charamelmini.ui.body.guide.facility.old

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun FacilityListView(
    uiState: BodyUiState.FacilityList,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    // Children of the Box are drawn in order, so the image placed first sits behind the prompt
    // text.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // FillBounds stretches the drawable to the box in both directions without keeping its
        // aspect ratio, and a null description leaves it out of accessibility reading.
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        CharamelText(
            text = "원하시는 장소를 선택해 주세요",
            fontSize = 56f,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.fpx(96, 136, 1000, 70),
            alignment = Alignment.CenterStart,
        )
    }
}
