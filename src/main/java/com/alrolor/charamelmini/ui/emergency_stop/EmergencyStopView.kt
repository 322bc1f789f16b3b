/*
 * Draws a full-screen emergency stop overlay made of a stretched background image, a title line, a
 * message line and an animated siren. Each text and the siren is placed with fpx using fixed
 * numeric arguments rather than by layout flow. Box stacks children in order, so later items draw
 * over earlier ones where they overlap.
 */
package com.alrolor.charamelmini.ui.emergency_stop

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun EmergencyStopView() {
    // TopStart means the children start from the top-left corner, and their own fpx modifiers set
    // where each one lands.
    Box(
        // Empty click handler swallows touches so nothing underneath reacts
        modifier = Modifier
            .fillMaxSize()
            .clickable { },
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the image to the whole box whatever its aspect ratio, and the null
        // description marks it as decorative for accessibility.
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The title is larger (80f) and heavier than the message (44f), and both use the same
        // first and third fpx arguments (10 and 1900).
        CharamelText(
            text = stringResource(R.string.emergency_stop_title),
            fontSize = 80f, modifier = Modifier.fpx(10, 233, 1900, 100),
            fontWeight = FontWeight.ExtraBold,
            color = CharamelTheme.Colors.textPrimary
        )
        CharamelText(
            text = stringResource(R.string.emergency_stop_message),
            fontSize = 44f, modifier = Modifier.fpx(10, 357, 1900, 66),
            color = CharamelTheme.Colors.textSecondary
        )

        // The siren is the last child, so it draws on top of anything it overlaps.
        CharamelGif(R.drawable.siren_ic, modifier = Modifier.fpx(760, 447, 400, 400))
    }
}
