/*
 * Compose helpers that apply project defaults: a clipped, clickable rounded box, text wrapped in
 * an aligning Box, and an animated GIF image loaded through Coil. The box's corner radius and the
 * text's font size are given as Float values and converted through fpxWToDp and fpxToSp before
 * they reach Compose.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.request.ImageRequest
import coil.size.Size

/**
 * color defaults to backgroundColor and cornerRadius to radius, so callers may use either name;
 * only color and cornerRadius are read. Clipping comes first so the background and click ripple
 * stay inside the rounded shape.
 */
@Composable
fun CharamelRoundButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    radius: Float = 16f,
    onClick: () -> Unit,
    contentAlignment: Alignment = Alignment.Center,
    enabled: Boolean = true,
    color: Color = backgroundColor,
    cornerRadius: Float = radius,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier
            .clip(RoundedCornerShape(fpxWToDp(cornerRadius)))
            .background(color)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = contentAlignment,
        content = content
    )
}

/**
 * By default text is bold, stays on one line (softWrap false) and is clipped rather than
 * ellipsized; alignment defaults to contentAlignment and is the value the Box uses.
 */
@Composable
fun CharamelText(
    text: String,
    fontSize: Float,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Bold,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
    contentAlignment: Alignment = Alignment.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = false,
    overflow: TextOverflow = TextOverflow.Clip,
    alignment: Alignment = contentAlignment,
) {
    Box(modifier = modifier, contentAlignment = alignment) {
        Text(
            text = text,
            color = color,
            fontSize = fpxToSp(fontSize),
            fontWeight = fontWeight,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * Same as the String overload, plus maxLines and onTextLayout, so callers can cap lines and
 * inspect the measured layout.
 */
@Composable
fun CharamelText(
    text: AnnotatedString,
    fontSize: Float,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Bold,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
    contentAlignment: Alignment = Alignment.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = false,
    overflow: TextOverflow = TextOverflow.Clip,
    alignment: Alignment = contentAlignment,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = alignment) {
        Text(
            text = text,
            color = color,
            fontSize = fpxToSp(fontSize),
            fontWeight = fontWeight,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

@Composable
fun CharamelGif(res: Int, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // remember keeps one ImageLoader at this call site across recompositions; it has no keys, so
    // it is built once with the first context.
    val imageLoader = remember {
        ImageLoader.Builder(context)
            .components {
                // The GIF decoder lets the loader decode GIF resources as animations.
                add(GifDecoder.Factory())
            }
            .build()
    }

    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(res)
            .size(Size.ORIGINAL)
            .build(),
        imageLoader = imageLoader
    )

    // A null contentDescription leaves the image without an accessibility label.
    Image(painter = painter, contentDescription = null, modifier = modifier)
}
