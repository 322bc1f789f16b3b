/*
 * Builds the photo guide screen's shared Compose pieces: a full-screen background, a title, top
 * buttons, tappable cards, a three-slot carousel with arrows, image cards, a close button and a
 * caption pill. Every piece is placed with fpx numbers in a fixed design grid and converted to dp
 * through fpxWToDp/fpxHToDp, so the pieces line up only inside a parent that places children at
 * absolute positions. The carousel holds no state: the caller owns the index and changes it in
 * onPrev and onNext.
 */
package com.alrolor.charamelmini.ui.body.guide.photo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import coil.compose.AsyncImage

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.compose.CharamelContentImage
import com.alrolor.charamelmini.ui.compose.CharamelHtmlText
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.ContentImageErrorDisplay
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxWToDp

import java.io.File

@Composable
fun PhotoBackground() {
    // FillBounds stretches the drawable to the whole screen and ignores its aspect ratio.
    Image(
        painter = painterResource(R.drawable.body_bg),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun PhotoTitle(text: String) {
    CharamelText(
        text = text,
        fontSize = 56f,
        modifier = Modifier.fpx(96, 128, 960, 70),
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.textPrimary,
        alignment = Alignment.CenterStart
    )
}

@Composable
fun PhotoTopButton(
    x: Int,
    text: String,
    iconRes: Int,
    primary: Boolean,
    flipX: Boolean = false,
    onClick: () -> Unit
) {
    // The icon tint and the label both use this one colour, so they always match: white on the
    // accent fill when primary, the theme text colour on the grey fill otherwise.
    val contentColor = if (primary) Color.White else CharamelTheme.Colors.textPrimary
    CharamelRoundButton(
        modifier = Modifier.fpx(x, 112, 352, 96),
        color = if (primary) CharamelTheme.Colors.accent else PhotoSecondaryButtonColor,
        radius = 24f,
        onClick = onClick
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.fpxWToDp()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                // flipX mirrors the icon horizontally.
                modifier = Modifier.size(48.fpxWToDp(), 48.fpxHToDp()).scale(if (flipX) -1f else 1f, 1f),
                colorFilter = ColorFilter.tint(contentColor)
            )
            CharamelText(
                text = text,
                fontSize = 40f,
                modifier = Modifier.height(96.fpxHToDp()),
                fontWeight = FontWeight.Bold,
                color = contentColor,
                alignment = Alignment.Center
            )
        }
    }
}

/**
 * The x and y parameters go in as the first two fpx numbers, so the caller picks the card's
 * position and the 460 by 460 size stays fixed.
 */
@Composable
fun PhotoCard(
    x: Int,
    y: Int,
    iconRes: Int,
    text: String,
    onClick: () -> Unit
) {
    CharamelRoundButton(
        modifier = Modifier.fpx(x, y, 460, 460),
        color = Color(0xFFFFF4F4),
        radius = 96f,
        onClick = onClick,
        contentAlignment = Alignment.TopStart
    ) {
        // If the last two fpx numbers are sizes, the circle (138 + 180/2 = 228, 94 + 90 = 184) and
        // the icon (170 + 116/2 = 228, 126 + 58 = 184) share one centre, so the icon sits in the
        // middle of the circle.
        Box(
            modifier = Modifier
                .fpx(138, 94, 180, 180)
                .background(Color(0xFFFFE9D6), CircleShape)
        )
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.fpx(170, 126, 116, 116),
            contentScale = ContentScale.Fit
        )
        // The HTML text is capped at two lines inside a 130-high box, so longer text is cut off
        // rather than pushing the card bigger.
        CharamelHtmlText(
            html = text,
            fontSize = 44f,
            modifier = Modifier.fpx(48, 286, 364, 130),
            fontWeight = FontWeight.Bold,
            color = Color.Black,
            maxLines = 2,
            onTextLayout = {}
        )
    }
}

/**
 * Expects index to lie in 0 until count. It does not clamp index and passes it to item unchanged,
 * so the caller must keep it in range. With count = 0 nothing is drawn, and with count = 1 only
 * the centre item is drawn, with no arrows.
 */
@Composable
fun PhotoCarousel(
    count: Int,
    index: Int,
    onPrev: () -> Unit,
    onNext: () -> Unit,
    item: @Composable (Int, Modifier) -> Unit
) {
    if (index > 0) {
        // Neighbours are emitted before the centre item and faded to 0.4. In a stacking parent,
        // the later centre item is therefore drawn on top where they overlap.
        item(index - 1, Modifier.fpx(-440, 340, 880, 495).alpha(0.4f))
    }
    if (index < count - 1) {
        item(index + 1, Modifier.fpx(1480, 340, 880, 495).alpha(0.4f))
    }
    if (count > 0) {
        item(index, Modifier.fpx(520, 340, 880, 495))
    }
    // Each arrow uses the same test as its neighbour slot, so an arrow shows only when there is an
    // item to move to.
    if (index > 0) {
        // 484 + 72/2 = 520, the left edge of the centre slot, and 1364 + 36 = 1400 = 520 + 880,
        // its right edge. Each arrow therefore straddles an edge of the centre item.
        PhotoArrowButton(x = 484, iconRes = R.drawable.photo_chevron_left_ic, onClick = onPrev)
    }
    if (index < count - 1) {
        PhotoArrowButton(x = 1364, iconRes = R.drawable.photo_chevron_right_ic, onClick = onNext)
    }
}

@Composable
private fun PhotoArrowButton(x: Int, iconRes: Int, onClick: () -> Unit) {
    CharamelRoundButton(
        modifier = Modifier.fpx(x, 552, 72, 72),
        color = CharamelTheme.Colors.accent,
        radius = 16f,
        onClick = onClick
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.fpxWToDp(), 32.fpxHToDp())
        )
    }
}

@Composable
fun PhotoContentCard(path: String, modifier: Modifier) {
    // Clipping comes before the background, so the grey fill has the same rounded corners. With
    // Fit, the grey shows around images whose aspect ratio differs from the slot's.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(24f.fpxWToDp()))
            .background(PhotoEmptyCardColor),
        contentAlignment = Alignment.TopStart
    ) {
        CharamelContentImage(
            path = path,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
            errorDisplay = ContentImageErrorDisplay.Path,
            radius = 24f
        )
    }
}

@Composable
fun PhotoFileCard(path: String, modifier: Modifier) {
    // This version loads a local file through Coil and uses Crop, so the slot is always filled and
    // edges may be cut off. It has no fallback background.
    AsyncImage(
        model = File(path),
        contentDescription = null,
        modifier = modifier.clip(RoundedCornerShape(24f.fpxWToDp())),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun PhotoCloseButton(onClick: () -> Unit) {
    CharamelRoundButton(
        modifier = Modifier.fpx(1776, 40, 96, 96),
        color = PhotoDarkOverlayColor,
        radius = 96f,
        onClick = onClick
    ) {
        Image(
            painter = painterResource(R.drawable.photo_close_ic),
            contentDescription = null,
            modifier = Modifier.size(48.fpxWToDp(), 48.fpxHToDp())
        )
    }
}

@Composable
fun PhotoCaption(text: String, y: Int) {
    // The outer box spans the full 1920 width and centres the pill. The pill's width follows the
    // text plus 48 padding on each side.
    Box(modifier = Modifier.fpx(0, y, 1920, 112), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .height(112.fpxHToDp())
                .background(PhotoDarkOverlayColor, RoundedCornerShape(56.fpxWToDp()))
                .padding(horizontal = 48.fpxWToDp()),
            contentAlignment = Alignment.Center
        ) {
            CharamelText(
                text = text,
                fontSize = 44f,
                modifier = Modifier,
                fontWeight = FontWeight.Medium,
                color = Color.White,
                alignment = Alignment.Center
            )
        }
    }
}

private val PhotoSecondaryButtonColor = Color(0xFFDDDADA)
private val PhotoEmptyCardColor = Color(0xFFF2F2F2)
private val PhotoDarkOverlayColor = Color(0x99000000)
