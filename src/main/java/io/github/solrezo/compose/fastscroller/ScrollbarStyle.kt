package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Look of a scrollbar: the thumb never gets shorter than [minimalHeight] along the scroll axis,
 * both thumb and track are [thickness] across it, and colours move between their unhover and hover
 * values over [hoverDurationMillis].
 */
@Immutable
data class ScrollbarStyle(
    val minimalHeight: Dp,
    val thickness: Dp,
    val hoverDurationMillis: Int,
    val thumbStyle: ThumbStyle,
    val trackStyle: TrackStyle,
)

/** Shape and colours of the draggable thumb. */
@Immutable
data class ThumbStyle(
    val shape: Shape,
    val unhoverColor: Color,
    val hoverColor: Color,
)

/** Shape and colours of the track behind the thumb. */
@Immutable
data class TrackStyle(
    val shape: Shape,
    val unhoverColor: Color,
    val hoverColor: Color,
)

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
