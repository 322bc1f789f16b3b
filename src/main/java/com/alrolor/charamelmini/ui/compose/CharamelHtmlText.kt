/*
 * Renders a small HTML-like markup string as styled Compose text by turning it into an
 * AnnotatedString and passing it to CharamelText with the caller's layout options. Text between
 * tags matched by HtmlTagRegex is appended under the style on top of a stack. b and font tags push
 * entries, their closing tags pop them, and br inserts a line break while raw newlines are
 * removed. If parsing throws, the whole string falls back to plain text with every tag and newline
 * stripped.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.alrolor.charamelmini.core.text.HtmlTagRegex

/**
 * Captures size or color attributes with double-quoted values in any letter case; group 1 is the
 * attribute name and group 2 the raw value, which may be empty.
 */
private val FontAttributeRegex = Regex("""(size|color)\s*=\s*"([^"]*)"""", RegexOption.IGNORE_CASE)

@Composable
fun CharamelHtmlText(
    html: String,
    fontSize: Float,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Bold,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
    contentAlignment: Alignment = Alignment.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    alignment: Alignment = contentAlignment,
) {
    CharamelText(
        text = html.toAnnotatedString(),
        fontSize = fontSize,
        modifier = modifier,
        fontWeight = fontWeight,
        color = color,
        textAlign = textAlign,
        alignment = alignment,
        lineHeight = lineHeight,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

private fun String.toAnnotatedString(): AnnotatedString {
    // Any exception from the parser yields unstyled text, and this fallback also loses br line
    // breaks because all tags are removed.
    return try {
        parseAnnotatedString()
    } catch (_: Exception) {
        AnnotatedString(
            this
                .replace(HtmlTagRegex, "")
                .replace("\r\n", "")
                .replace("\n", "")
                .replace("\r", "")
        )
    }
}

private fun String.parseAnnotatedString(): AnnotatedString {
    val builder = AnnotatedString.Builder()

    data class StyleState(
        val fontSize: TextUnit = TextUnit.Unspecified,
        val color: Color = Color.Unspecified,
        val bold: Boolean? = null,
    )

    // The base entry leaves every field unset, so text outside any tag inherits the composable's
    // own size, weight and color; closing tags never remove this entry.
    val styleStack = mutableListOf(StyleState())

    fun currentStyle(): StyleState = styleStack.last()

    fun appendText(text: String) {
        if (text.isEmpty()) return
        // Source newlines are dropped rather than turned into spaces, so visible line breaks come
        // only from br tags.
        val normalizedText = text
            .replace("\r\n", "")
            .replace("\n", "")
            .replace("\r", "")
        if (normalizedText.isEmpty()) return
        val style = currentStyle()
        builder.pushStyle(
            SpanStyle(
                fontSize = style.fontSize,
                color = style.color,
                fontWeight = when (style.bold) {
                    true -> FontWeight.Bold
                    false -> FontWeight.Normal
                    null -> null
                },
            )
        )
        builder.append(normalizedText)
        builder.pop()
    }

    var lastIndex = 0
    HtmlTagRegex.findAll(this).forEach { match ->
        appendText(substring(lastIndex, match.range.first))
        val tag = match.value
        when {
            tag.equals("<br>", ignoreCase = true) -> builder.append("\n")
            tag.equals("<b>", ignoreCase = true) -> styleStack.add(currentStyle().copy(bold = true))
            // Pops whatever entry is on top, whichever tag pushed it.
            tag.equals("</b>", ignoreCase = true) -> if (styleStack.size > 1) styleStack.removeAt(styleStack.lastIndex)
            tag.startsWith("<font", ignoreCase = true) -> {
                val attrs = FontAttributeRegex.findAll(tag).associate { group ->
                    group.groupValues[1].lowercase() to group.groupValues[2]
                }
                // Size is scaled by 0.3 into sp, e.g. size="50" gives 15.sp; a missing or
                // non-numeric size keeps the current size.
                val newSize = attrs["size"]?.toFloatOrNull()?.let { (it * 0.3f).sp } ?: currentStyle().fontSize
                // An unparseable color gives null, and the current color is kept.
                val newColor = attrs["color"]?.parseHtmlColor()
                styleStack.add(currentStyle().copy(fontSize = newSize, color = newColor ?: currentStyle().color))
            }
            tag.equals("</font>", ignoreCase = true) -> if (styleStack.size > 1) styleStack.removeAt(styleStack.lastIndex)
        }
        // Resumes after the tag; tags matching none of the branches are dropped with no effect on
        // style.
        lastIndex = match.range.last + 1
    }
    // Appends any text after the last tag, or the whole string when there are no tags.
    appendText(substring(lastIndex))

    return builder.toAnnotatedString()
}

private fun String.parseHtmlColor(): Color? {
    return try {
        // Accepts formats that parseColor understands, such as #RRGGBB, #AARRGGBB or named colors;
        // any other string makes it throw, and that becomes null.
        Color(android.graphics.Color.parseColor(this))
    } catch (_: IllegalArgumentException) {
        null
    }
}
