package com.alrolor.charamelmini.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

/** Scrolls the list to the selected row. */
private suspend fun scrollToSelected(
  listState: LazyListState,
  selectedIndex: MutableIntState,
) {
  // Suspends until the scroll animation ends or the coroutine is cancelled.
  listState.animateScrollToItem(selectedIndex.intValue)
}
