package io.github.solrezo.compose.fastscroller

import io.github.solrezo.compose.fastscroller.internal.ScrollbarAdapterAndroid
import io.github.solrezo.compose.fastscroller.internal.maxScrollOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Maps between the thumb's place on the track and the content's scroll offset. Track, thumb and
 * positions are pixels along the scroll axis; with [reverseLayout] the track runs from its end.
 */
internal class SliderAdapter(
    val adapter: ScrollbarAdapterAndroid,
    private val trackSize: Int,
    private val minHeight: Float,
    private val reverseLayout: Boolean,
    private val coroutineScope: CoroutineScope,
) {
    private val contentSize: Double get() = adapter.contentSize

    /** Share of the content that is visible, 0..1. */
    private val visiblePart: Double
        get() = if (contentSize <= 0.0) 1.0 else (adapter.viewportSize / contentSize).coerceIn(0.0, 1.0)

    val thumbSize: Double
        get() = (trackSize * visiblePart).coerceAtLeast(minHeight.toDouble()).coerceAtMost(trackSize.toDouble())

    /** Track pixels per content pixel of scrolling. */
    private val scrollScale: Double
        get() {
            val maxOffset = adapter.maxScrollOffset
            return if (maxOffset <= 0.0) 0.0 else (trackSize - thumbSize) / maxOffset
        }

    private val rawPosition: Double
        get() = if (scrollScale == 0.0) 0.0 else adapter.scrollOffset * scrollScale

    /** Start of the thumb on the track, from the track's visual start. */
    val position: Double
        get() = if (reverseLayout) trackSize - thumbSize - rawPosition else rawPosition

    /** Thumb range on the track. */
    val bounds: ClosedFloatingPointRange<Double>
        get() = position..(position + thumbSize)

    /** Whether the content is longer than the viewport, so there is anything to scroll. */
    val canScroll: Boolean get() = adapter.maxScrollOffset > 0.0

    private var dragStartPosition = 0.0
    private var dragDistance = 0.0

    fun onDragStarted() {
        dragStartPosition = position
        dragDistance = 0.0
    }

    /** Moves the thumb by [delta] track pixels from where the drag started. */
    fun onDragDelta(delta: Float) {
        dragDistance += delta
        moveThumbTo(dragStartPosition + dragDistance)
    }

    /** Scrolls one viewport towards [point] on the track (a press outside the thumb). */
    fun pageTowards(point: Float) {
        val forward = (point > bounds.endInclusive) != reverseLayout
        val page = if (forward) adapter.viewportSize else -adapter.viewportSize
        scrollTo(adapter.scrollOffset + page)
    }

    private fun moveThumbTo(thumbStart: Double) {
        if (scrollScale == 0.0) return
        val clamped = thumbStart.coerceIn(0.0, trackSize - thumbSize)
        val raw = if (reverseLayout) trackSize - thumbSize - clamped else clamped
        scrollTo(raw / scrollScale)
    }

    private fun scrollTo(offset: Double) {
        coroutineScope.launch { adapter.scrollTo(offset.coerceIn(0.0, adapter.maxScrollOffset)) }
    }
}
