/*
 * Builds a full-screen page by stacking children in a Box, so each later child draws over the
 * earlier ones: a stretched background, a centred title, a description, an animated icon, an
 * optional sub-description, then caller content. Every piece is placed with fixed left, top, width
 * and height numbers passed to fpx.
 */
package com.alrolor.charamelmini.ui.compose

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

/**
 * content defaults to an empty lambda, so callers that add nothing on top can leave it out.
 */
@Composable
fun CharamelFullScreen(
    title: String,
    description: String,
    iconRes: Int,
    subDescription: String? = null,
    content: @Composable () -> Unit = {}
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // FillBounds stretches the image to fill the box without keeping its aspect ratio, and the
        // null description makes accessibility services skip it.
        Image(
            painter = painterResource(id = R.drawable.body_bg),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )

        CharamelText(
            text = title,
            fontSize = 80f,
            fontWeight = FontWeight.ExtraBold,
            modifier = Modifier.fpx(
                left = 10,
                top = 192,
                width = 1900,
                height = 100
            ),
            alignment = Alignment.Center,
        )

        CharamelText(
            text = description,
            fontSize = 44f,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.fpx(
                left = 10,
                top = 317,
                width = 1900,
                height = 66
            ),
            color = CharamelTheme.Colors.textSecondary,
            alignment = Alignment.Center
        )

        // 760 + 400 + 760 = 1920, the same total as the text rows (10 + 1900 + 10), so the icon
        // sits centred under them.
        CharamelGif(
            res = iconRes,
            modifier = Modifier.fpx(
                left = 760,
                top = 486,
                width = 400,
                height = 400
            )
        )

        // Only null leaves this row out; an empty string still places an empty text box.
        if (subDescription != null) {
            CharamelText(
                text = subDescription,
                fontSize = 24f,
                modifier = Modifier.fpx(
                    left = 10,
                    top = 910,
                    width = 1900,
                    height = 55
                ),
                color = CharamelTheme.Colors.textSecondary,
                alignment = Alignment.Center,
            )
        }

        // Called last, so anything the caller supplies is drawn above the background, texts and
        // icon.
        content()
    }
}
