/*
 * Public entry points for vertical and horizontal scrollbars. Both forward every argument to
 * Scrollbar, with isVertical fixed per function. The horizontal one also inverts reverseLayout
 * under right-to-left layout direction. indicator receives an offset and a dragging flag, and by
 * default draws nothing.
 */
package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import io.github.solrezo.compose.fastscroller.internal.ScrollbarAdapterAndroid

/**
 * Passes reverseLayout unchanged, because vertical direction does not depend on the layout
 * direction. The default interactionSource is remembered, so it survives recomposition when the
 * caller supplies none.
 */
@Composable
fun VerticalScrollbar(
    adapter: ScrollbarAdapterAndroid,
    style: ScrollbarStyle,
    modifier: Modifier = Modifier,
    reverseLayout: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enablePressToScroll: Boolean = true,
    indicator: @Composable (
        offset: Float,
        indicatorDragging: Boolean
    ) -> Unit = { _, _ -> },
) {
    Scrollbar(
        isVertical = true,
        adapter = adapter,
        interactionSource = interactionSource,
        modifier = modifier,
        reverseLayout = reverseLayout,
        style = style,
        enablePressToScroll = enablePressToScroll,
        indicator = indicator
    )
}

@Composable
fun HorizontalScrollbar(
    adapter: ScrollbarAdapterAndroid,
    style: ScrollbarStyle,
    modifier: Modifier = Modifier,
    reverseLayout: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enablePressToScroll: Boolean = true,
    indicator: @Composable (
        offset: Float,
        indicatorDragging: Boolean
    ) -> Unit = { _, _ -> },
) {
    // Read from the composition local, so this value follows the layout direction of the
    // surrounding composition.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Mirrors the horizontal axis for right-to-left layouts: under Rtl, false becomes true and
    // true becomes false; under Ltr the value is unchanged.
    val isReverseLayout = if (isRtl) !reverseLayout else reverseLayout

    // Receives the adjusted isReverseLayout rather than the caller's raw reverseLayout.
    Scrollbar(
        isVertical = false,
        adapter = adapter,
        interactionSource = interactionSource,
        modifier = modifier,
        reverseLayout = isReverseLayout,
        style = style,
        enablePressToScroll = enablePressToScroll,
        indicator = indicator
    )
}
