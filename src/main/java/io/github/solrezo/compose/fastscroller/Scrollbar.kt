/*
 * Draws a scrollbar track and a thumb whose size and place come from a SliderAdapter built from
 * the scroll adapter and the measured track length. Pointer input drives scrolling in two ways: a
 * press outside the thumb pages the content, and the drag gesture feeds pointer movement into the
 * adapter. Both read the adapter through a State, so their long-running input blocks always see
 * the latest instance. The active drag's DragInteraction.Start is held in one MutableState, which
 * the highlight colours, the indicator and disposal all share.
 */
package io.github.solrezo.compose.fastscroller

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import io.github.solrezo.compose.fastscroller.internal.ScrollbarAdapterAndroid
import kotlin.math.roundToInt

/**
 * Track with a draggable thumb that follows [adapter]. The thumb is dragged to scroll; a press on
 * the track outside the thumb scrolls one page towards it when [enablePressToScroll] is set.
 * [indicator] is drawn over the bar with the thumb's start (px along the track) and whether the
 * thumb is being dragged.
 */
@Composable
internal fun Scrollbar(
    isVertical: Boolean,
    adapter: ScrollbarAdapterAndroid,
    interactionSource: MutableInteractionSource,
    modifier: Modifier,
    reverseLayout: Boolean,
    style: ScrollbarStyle,
    enablePressToScroll: Boolean,
    indicator: @Composable (offset: Float, indicatorDragging: Boolean) -> Unit,
) {
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    // Holds the Start of the drag in progress, or null when there is none. Every Start put here is
    // paired with a Stop or a Cancel on the interaction source.
    val dragInteraction = remember { mutableStateOf<DragInteraction.Start?>(null) }
    DisposableEffect(interactionSource) {
        onDispose {
            // If the composable leaves, or the interaction source changes, while a drag is
            // running, the drag's Start is paired with a Cancel. Without this, collectors of the
            // source would see a drag that never ends.
            dragInteraction.value?.let { interactionSource.tryEmit(DragInteraction.Cancel(it)) }
            dragInteraction.value = null
        }
    }
    val isHovered by interactionSource.collectIsHoveredAsState()
    // The bar lights up while hovered and also while dragged, so it stays highlighted when the
    // pointer leaves it mid-drag.
    val isHighlighted = isHovered || dragInteraction.value != null
    // Both animations share one tween, so track and thumb change colour together.
    val colorSpec = tween<androidx.compose.ui.graphics.Color>(durationMillis = style.hoverDurationMillis)
    val thumbColor by animateColorAsState(
        if (isHighlighted) style.thumbStyle.hoverColor else style.thumbStyle.unhoverColor, colorSpec, label = "thumb"
    )
    val trackColor by animateColorAsState(
        if (isHighlighted) style.trackStyle.hoverColor else style.trackStyle.unhoverColor, colorSpec, label = "track"
    )

    BoxWithConstraints(modifier.hoverable(interactionSource)) {
        // The track length is the box's maximum size along the scroll axis, in px.
        val trackSize = if (isVertical) constraints.maxHeight else constraints.maxWidth
        val minHeightPx = with(density) { style.minimalHeight.toPx() }
        // A new SliderAdapter, which also clears its stored drag start, is made only when one of
        // these keys changes. Otherwise the thumb mapping and drag state survive recomposition.
        val sliderAdapter = remember(adapter, trackSize, minHeightPx, reverseLayout) {
            SliderAdapter(adapter, trackSize, minHeightPx, reverseLayout, coroutineScope)
        }
        // The press handler below is keyed only on enablePressToScroll and isVertical. It reads
        // the adapter through this State, so it uses a rebuilt adapter without restarting.
        val currentSliderAdapter = rememberUpdatedState(sliderAdapter)
        val thickness = style.thickness
        // thumbSize is in px and is turned into Dp for the size modifier.
        val thumbLength = with(density) { sliderAdapter.thumbSize.toFloat().toDp() }
        // This value is read once per composition and passed both to the thumb's offset and to the
        // indicator, so the two stay in line.
        val thumbStart = sliderAdapter.position.toFloat()

        Box(
            Modifier
                .fillMaxSize()
                .background(trackColor, style.trackStyle.shape)
                .scrollbarDrag(interactionSource, dragInteraction, sliderAdapter)
                .pointerInput(enablePressToScroll, isVertical) {
                    // With press-to-scroll off, the block ends and track presses do nothing.
                    // Because the flag is a key, turning it on restarts the block.
                    if (!enablePressToScroll) return@pointerInput
                    awaitEachGesture {
                        val down = awaitFirstDown()
                        val adapterNow = currentSliderAdapter.value
                        val point = if (isVertical) down.position.y else down.position.x
                        // Example: track 1000 px, viewport 500, content 2000 give a thumb of 250
                        // px and a scale of (1000-250)/1500 = 0.5. At offset 600 the bounds are
                        // 300..550, so a press at y 800 lies outside them.
                        if (adapterNow.canScroll && point.toDouble() !in adapterNow.bounds) {
                            // In that case pageTowards scrolls forward one viewport, from 600 to
                            // 1100.
                            adapterNow.pageTowards(point)
                        }
                    }
                }
        )
        // When the content fits the viewport, no thumb is drawn, but the track and indicator still
        // are.
        if (sliderAdapter.canScroll) {
            Box(
                Modifier
                    .offset {
                        // The offset is rounded to whole pixels and applied only along the scroll
                        // axis.
                        val start = thumbStart.roundToInt()
                        if (isVertical) IntOffset(0, start) else IntOffset(start, 0)
                    }
                    .size(
                        width = if (isVertical) thickness else thumbLength,
                        height = if (isVertical) thumbLength else thickness,
                    )
                    .background(thumbColor, style.thumbStyle.shape)
            )
        }
        indicator(thumbStart, dragInteraction.value != null)
    }
}

/**
 * One drag of the thumb: starts on a press inside the thumb (or anywhere with
 * [enableDragAnywhere]), moves the thumb with the pointer and reports the drag to the interaction
 * source until the pointer lifts.
 */
internal suspend fun AwaitPointerEventScope.scrollbarDragGesture(
    currentInteractionSource: State<MutableInteractionSource>,
    currentDraggedInteraction: State<MutableState<DragInteraction.Start?>>,
    currentSliderAdapter: State<SliderAdapter>,
    enableDragAnywhere: Boolean,
) {
    // requireUnconsumed = false lets a press start a drag even if another handler has already
    // consumed its down event.
    val down = awaitFirstDown(requireUnconsumed = false)
    val sliderAdapter = currentSliderAdapter.value
    // The axis comes from the gesture area's shape: taller-or-square means vertical.
    val isVertical = size.height >= size.width
    val point = if (isVertical) down.position.y else down.position.x
    // These early returns leave the down unconsumed, so other handlers still get presses that
    // start no drag.
    if (!sliderAdapter.canScroll) return
    // With enableDragAnywhere the press may fall outside the thumb. The thumb does not jump to the
    // press; it moves by the drag distance from where it was.
    if (!enableDragAnywhere && point.toDouble() !in sliderAdapter.bounds) return

    val interactionSource = currentInteractionSource.value
    val draggedInteraction = currentDraggedInteraction.value
    val start = DragInteraction.Start()
    interactionSource.tryEmit(start)
    // Publishing the Start here switches on the highlight and the indicator's dragging flag.
    draggedInteraction.value = start
    down.consume()
    // This must run before any delta: onDragDelta adds distance to the thumb start recorded here.
    sliderAdapter.onDragStarted()

    val completed = drag(down.id) { change ->
        val delta = change.positionChange()
        // Only the movement along the scroll axis is passed on. The adapter is re-read on every
        // event.
        currentSliderAdapter.value.onDragDelta(if (isVertical) delta.y else delta.x)
        change.consume()
    }
    // drag returns true when the pointer lifts normally; any other ending is reported as a Cancel.
    interactionSource.tryEmit(if (completed) DragInteraction.Stop(start) else DragInteraction.Cancel(start))
    // The shared state is cleared on both endings.
    draggedInteraction.value = null
}
