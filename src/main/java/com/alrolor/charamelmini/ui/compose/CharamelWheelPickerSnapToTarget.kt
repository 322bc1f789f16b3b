/*
 * Snaps a scrolled list to the nearest row. The distance scrolled since a recorded start position
 * is rounded to whole rows and added to the start index. The result is clamped to the list, stored
 * as the selection, and then animated to.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import kotlin.math.round

private suspend fun snapToTarget(
  itemHeightPx: Float,
  values: List<String>,
  listState: LazyListState,
  startScrollPosition: MutableFloatState,
  startIndex: MutableIntState,
  selectedIndex: MutableIntState,
) {
  val scrollDelta = currentScrollPosition(listState, itemHeightPx) - startScrollPosition.floatValue
  // With itemHeightPx 50 and a scrollDelta of 130, round(2.6) gives 3 rows.
  val snapSteps = round(scrollDelta / itemHeightPx).toInt()
  val target = (startIndex.intValue + snapSteps).coerceIn(0, values.lastIndex)
  selectedIndex.intValue = target
  listState.animateScrollToItem(target)
}

/** Scroll position of the list in px, counted from the first row's top. */
private fun currentScrollPosition(listState: LazyListState, itemHeightPx: Float): Float =
  listState.firstVisibleItemIndex * itemHeightPx + listState.firstVisibleItemScrollOffset
