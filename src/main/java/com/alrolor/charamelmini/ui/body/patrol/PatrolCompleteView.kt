/*
 * Draws the patrol-finished screen as layers: a full-screen background, a title, an empty
 * secondary line, the remaining wait seconds and an animated GIF.
 */
package com.alrolor.charamelmini.ui.body.patrol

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

@Composable
fun PatrolCompleteView(
    uiState: BodyUiState.PatrolComplete,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    // Box draws its children in order, so the background image listed first stays behind
    // everything after it. Each child sets its own place through fpx, so the TopStart alignment
    // only applies where a child does not do that.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

    // FillBounds stretches the image to the exact size of the box and ignores its aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.body_bg),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds,
    )
    CharamelText(
        text = stringResource(R.string.patrol_complete_title),
        fontSize = 80f,
        fontWeight = FontWeight.ExtraBold,
        alignment = Alignment.Center,
        modifier = Modifier.fpx(10, 192, 1900, 100,),
        
    )

    // The text is empty, so this line takes up its area under the title but shows nothing.
    CharamelText(
        text = "",
        fontSize = 44f,
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.textSecondary,
        alignment = Alignment.Center,
        modifier = Modifier.fpx(10, 317, 1900, 66),        
        
    )

    // waitingSec is put into a string template as a bare number, with no unit or label next to it.
    CharamelText(
        text = "${uiState.waitingSec}",
        fontSize = 44f,
        color = CharamelTheme.Colors.accent,
        alignment = Alignment.Center,
        modifier = Modifier.fpx(10, 407, 1900, 55,),
        
    )

    // The GIF resource is passed by position as its first argument, and fpx gives it a fixed
    // square area.
    CharamelGif(
        R.drawable.info_gif,
        modifier = Modifier.fpx(760,486,400,400),
        
    )
    
}
}
