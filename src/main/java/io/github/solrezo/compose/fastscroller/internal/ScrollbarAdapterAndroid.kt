package io.github.solrezo.compose.fastscroller.internal

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * What a scrollbar reads from, and does to, a scrollable container. All values are pixels along
 * the scroll axis.
 */
interface ScrollbarAdapterAndroid {
    /** How far the content is scrolled from its start. */
    val scrollOffset: Double

    /** Full length of the content, visible or not. */
    val contentSize: Double

    /** Length of the visible window. */
    val viewportSize: Double

    /** Scrolls so that [scrollOffset] becomes the given value (clamped to the valid range). */
    suspend fun scrollTo(scrollOffset: Double)
}

/** Largest offset the content can be scrolled to. */
val ScrollbarAdapterAndroid.maxScrollOffset: Double
    get() = max(0.0, contentSize - viewportSize)

/** Adapter for a plain scrollable container (Modifier.verticalScroll / horizontalScroll). */
internal class ScrollableScrollbarAdapter(
    private val scrollState: ScrollState,
) : ScrollbarAdapterAndroid {
    override val scrollOffset: Double get() = scrollState.value.toDouble()

    override val contentSize: Double get() = scrollState.maxValue.toDouble() + viewportSize

    override val viewportSize: Double get() = scrollState.viewportSize.toDouble()

    override suspend fun scrollTo(scrollOffset: Double) {
        scrollState.scrollTo(scrollOffset.coerceIn(0.0, maxScrollOffset).roundToInt())
    }
}

/**
 * Adapter for lazy containers. Only the visible lines are measured, so the content length is
 * estimated from their average size.
 */
internal abstract class LazyLineScrollbarAdapter : ScrollbarAdapterAndroid {
    /** Sizes of the visible lines, in order, with the index of the first one. */
    protected abstract fun visibleLines(): List<Int>
    protected abstract val firstVisibleLine: Int
    protected abstract val firstVisibleLineScrollOffset: Int
    protected abstract val totalLineCount: Int
    protected abstract val lineSpacing: Int
    protected abstract val contentPadding: Int
    protected abstract suspend fun scrollToLine(line: Int, offset: Int)

    private fun averageLineSize(): Double {
        val lines = visibleLines()
        if (lines.isEmpty()) return 0.0
        return lines.average() + lineSpacing
    }

    override val scrollOffset: Double
        get() = firstVisibleLine * averageLineSize() + firstVisibleLineScrollOffset

    override val contentSize: Double
        get() {
            if (totalLineCount == 0) return 0.0
            return averageLineSize() * totalLineCount - lineSpacing + contentPadding
        }

    override suspend fun scrollTo(scrollOffset: Double) {
        val lineSize = averageLineSize()
        if (lineSize <= 0.0) return
        val target = scrollOffset.coerceIn(0.0, maxScrollOffset)
        val line = (target / lineSize).toInt().coerceIn(0, max(0, totalLineCount - 1))
        scrollToLine(line, (target - line * lineSize).roundToInt())
    }
}

internal class LazyListScrollbarAdapter(
    private val state: LazyListState,
) : LazyLineScrollbarAdapter() {
    override fun visibleLines(): List<Int> = state.layoutInfo.visibleItemsInfo.map { it.size }
    override val firstVisibleLine: Int get() = state.firstVisibleItemIndex
    override val firstVisibleLineScrollOffset: Int get() = state.firstVisibleItemScrollOffset
    override val totalLineCount: Int get() = state.layoutInfo.totalItemsCount
    override val lineSpacing: Int get() = state.layoutInfo.mainAxisItemSpacing
    override val contentPadding: Int
        get() = state.layoutInfo.beforeContentPadding + state.layoutInfo.afterContentPadding

    override val viewportSize: Double
        get() = with(state.layoutInfo) { viewportEndOffset - viewportStartOffset }.toDouble()

    override suspend fun scrollToLine(line: Int, offset: Int) {
        state.scrollToItem(line, offset)
    }
}

internal class LazyGridScrollbarAdapter(
    private val state: LazyGridState,
) : LazyLineScrollbarAdapter() {
    private val isVertical: Boolean get() = state.layoutInfo.orientation == Orientation.Vertical

    private fun lineOf(index: Int): Int {
        val item = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        return if (item == null) 0 else if (isVertical) item.row else item.column
    }

    /** Items per line, taken from the first visible line. */
    private val slotsPerLine: Int
        get() {
            val items = state.layoutInfo.visibleItemsInfo
            if (items.isEmpty()) return 1
            val first = if (isVertical) items.first().row else items.first().column
            return max(1, items.count { (if (isVertical) it.row else it.column) == first })
        }

    override fun visibleLines(): List<Int> = state.layoutInfo.visibleItemsInfo
        .groupBy { if (isVertical) it.row else it.column }
        .values
        .map { line -> line.maxOf { if (isVertical) it.size.height else it.size.width } }

    override val firstVisibleLine: Int get() = lineOf(state.firstVisibleItemIndex)
    override val firstVisibleLineScrollOffset: Int get() = state.firstVisibleItemScrollOffset
    override val totalLineCount: Int
        get() = (state.layoutInfo.totalItemsCount + slotsPerLine - 1) / slotsPerLine
    override val lineSpacing: Int get() = state.layoutInfo.mainAxisItemSpacing
    override val contentPadding: Int
        get() = state.layoutInfo.beforeContentPadding + state.layoutInfo.afterContentPadding

    override val viewportSize: Double
        get() = with(state.layoutInfo) { viewportEndOffset - viewportStartOffset }.toDouble()

    override suspend fun scrollToLine(line: Int, offset: Int) {
        state.scrollToItem(line * slotsPerLine, offset)
    }
}
