package io.github.solrezo.compose.fastscroller.material3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import io.github.solrezo.compose.fastscroller.ScrollbarStyle
import io.github.solrezo.compose.fastscroller.ThumbStyle
import io.github.solrezo.compose.fastscroller.TrackStyle

/**
 * DefaultScrollbarStyle
 *
 * The default material3 style for the scrollbar.
 * This style applies to both the thumb and the track of the scrollbar.
 */
@Composable
public fun defaultMaterialScrollbarStyle(): ScrollbarStyle {
  // Colors come from the current MaterialTheme, so the style follows the active color scheme.
  // Converting through toArgb yields plain sRGB colors. Hover and unhover colors are identical, so
  // hovering never changes the thumb or track color.
  return ScrollbarStyle(
    52.dp,
    8.dp,
    300,
    // thumb: shape, unhover color, hover color
    ThumbStyle(
      RoundedCornerShape(4.dp),
      Color(MaterialTheme.colorScheme.primary.toArgb()),
      Color(MaterialTheme.colorScheme.primary.toArgb())
    ),
    // track: shape, unhover color, hover color
    TrackStyle(
      RoundedCornerShape(4.dp),
      Color(MaterialTheme.colorScheme.surfaceColorAtElevation(8.dp).toArgb()),
      Color(MaterialTheme.colorScheme.surfaceColorAtElevation(8.dp).toArgb())
    )
  )
}
