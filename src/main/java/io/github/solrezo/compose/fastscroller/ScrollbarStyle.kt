package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Arguments are positional. The thumb colors differ only in alpha (0.12 and 0.50), and both track
 * colors are transparent.
 */
fun defaultScrollbarStyle() = ScrollbarStyle(
    16.dp,
    8.dp,
    300,
    ThumbStyle(
        RoundedCornerShape(4.dp),
        Color.Black.copy(alpha = 0.12f),
        Color.Black.copy(alpha = 0.50f)
    ),
    TrackStyle(
        RectangleShape,
        Color.Transparent,
        Color.Transparent
    )
)
