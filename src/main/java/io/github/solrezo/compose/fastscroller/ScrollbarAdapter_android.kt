/*
 * Maps each of three Compose scroll state types to its matching internal scrollbar adapter,
 * returned as ScrollbarAdapterAndroid. The plain factories build a new adapter on every call,
 * while the composable wrappers keep one across recompositions and rebuild it only when a
 * different state object is passed.
 */
package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.github.solrezo.compose.fastscroller.internal.LazyGridScrollbarAdapter
import io.github.solrezo.compose.fastscroller.internal.LazyListScrollbarAdapter
import io.github.solrezo.compose.fastscroller.internal.ScrollableScrollbarAdapter
import io.github.solrezo.compose.fastscroller.internal.ScrollbarAdapterAndroid

@Composable
fun rememberScrollbarAdapter(scrollState: ScrollState): ScrollbarAdapterAndroid {
    // Keying on the state means a new state instance yields a fresh adapter rather than one still
    // bound to the old state.
    return remember(scrollState) { ScrollbarAdapter(scrollState) }
}

@Composable
fun rememberScrollbarAdapter(scrollState: LazyListState): ScrollbarAdapterAndroid {
    return remember(scrollState) { ScrollbarAdapter(scrollState) }
}

@Composable
fun rememberScrollbarAdapter(scrollState: LazyGridState): ScrollbarAdapterAndroid {
    return remember(scrollState) { ScrollbarAdapter(scrollState) }
}

/**
 * Not composable, so it can be called outside composition, but nothing caches the result.
 */
fun ScrollbarAdapter(scrollState: ScrollState): ScrollbarAdapterAndroid {
    return ScrollableScrollbarAdapter(scrollState)
}

fun ScrollbarAdapter(scrollState: LazyListState): ScrollbarAdapterAndroid {
    return LazyListScrollbarAdapter(scrollState)
}

fun ScrollbarAdapter(scrollState: LazyGridState): ScrollbarAdapterAndroid {
    return LazyGridScrollbarAdapter(scrollState)
}
