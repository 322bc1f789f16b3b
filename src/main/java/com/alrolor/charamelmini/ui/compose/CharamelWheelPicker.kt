/*
 * Four wheel-style pickers that show a list of strings behind a fixed center band and change the
 * selection by vertical drags. CharamelWheelPicker draws only the selected row and its two
 * neighbours, shifts them in the graphics layer by a pixel offset computed from the drag distance,
 * and reports the index when a drag ends. The three Duration variants instead drive a LazyColumn
 * whose own scrolling is disabled: each drag delta is forwarded to scrollBy, and on release the
 * scroll distance becomes a step of at most one row before the list animates to the chosen item.
 * DurationWheelPicker adds edge gradients when a drag pushes past an end, and DurationWheelPicker2
 * takes its selection from the caller and reports changes back.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Shows at most three rows inside a clipped box of height wheelHeight and reports the chosen index
 * through onSelectionChanged only when a drag ends. A cancelled drag restores the index held at
 * drag start without reporting. Outside a drag, the block below resets current whenever it differs
 * from initialIndex, so the caller has to pass the reported index back as initialIndex or the
 * wheel returns to the old value on the next recomposition.
 */
@Composable
fun CharamelWheelPicker(
    items: List<String>,
    initialIndex: Int,
    suffix: String,
    modifier: Modifier = Modifier,
    onSelectionChanged: (Int) -> Unit
) {
    // Returning early keeps every coerceIn(0, items.lastIndex) below valid: with an empty list
    // lastIndex is -1, the range is empty and coerceIn would throw.
    if (items.isEmpty()) return

    val itemHeight = fpxHToDp(54)
    val wheelHeight = fpxHToDp(164)
    val density = LocalDensity.current
    // Drag positions arrive in pixels, so the row height is converted once and used both to count
    // steps and to offset the rows.
    val itemHeightPx = with(density) { itemHeight.toPx() }
    // The gesture block restarts only when items changes, so it reads the callback through this
    // holder to avoid calling a stale lambda.
    val latestSelectedIndexChanged = rememberUpdatedState(onSelectionChanged)
    // current is the index shown in the center band; it changes live while dragging, not only on
    // release.
    var current by remember { mutableIntStateOf(initialIndex.coerceIn(0, items.lastIndex)) }
    // dragStartIndex and dragStartY anchor the whole gesture: each onDrag recomputes the index
    // from the total distance since the drag began instead of summing deltas, so rounding never
    // accumulates.
    var dragStartIndex by remember { mutableIntStateOf(current) }
    var dragStartY by remember { mutableFloatStateOf(0f) }
    // dragOffset is the pixel shift left after whole steps are taken out; it is added to every
    // visible row so the text follows the finger between steps.
    var dragOffset by remember { mutableFloatStateOf(0f) }
    var dragging by remember { mutableStateOf(false) }

    // Follow the external selection while the user is not dragging
    if (!dragging && current != initialIndex) {
        // This runs during composition, so the new value is used in the same pass; an out-of-range
        // initialIndex is clamped here as well.
        current = initialIndex.coerceIn(0, items.lastIndex)
        // Resetting the anchor and offset keeps the next drag from starting at the old index or
        // with a stale shift.
        dragStartIndex = current
        dragOffset = 0f
    }

    Box(
        modifier = modifier
            .height(wheelHeight)
            .clipToBounds()
            .pointerInput(items) {
                // In onDrag, steps is the total drag divided by the row height and rounded, and a
                // downward drag lowers the index. With 100 px rows, starting at index 5 and moving
                // 130 px down: steps = 1, next = 4, dragOffset = 130 - (5 - 4) * 100 = 30, so the
                // rows rest 30 px lower. At the ends the clamp stops the index but not the offset:
                // from index 0 the same drag gives next = 0 and dragOffset = 130, so the rows keep
                // following the finger.
                detectDragGestures(
                    onDragStart = { offset ->
                        dragging = true
                        dragStartIndex = current
                        dragStartY = offset.y
                        dragOffset = 0f
                    },
                    onDragEnd = {
                        dragging = false
                        dragOffset = 0f
                        latestSelectedIndexChanged.value(current)
                    },
                    onDragCancel = {
                        dragging = false
                        current = dragStartIndex
                        dragOffset = 0f
                    },
                    onDrag = { change, _ ->
                        change.consume()
                        val totalDrag = change.position.y - dragStartY
                        val steps = (totalDrag / itemHeightPx).roundToInt()
                        val next = (dragStartIndex - steps).coerceIn(0, items.lastIndex)
                        current = next
                        dragOffset = totalDrag - (dragStartIndex - next) * itemHeightPx
                    }
                )
            }
    ) {
        // Fixed highlight band centered in the wheel; it is drawn before the rows, so they render
        // on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(fpxHToDp(72))
                .align(Alignment.Center)
                .background(Color(0xFFFFF7E9), RoundedCornerShape(fpxWToDp(16)))
                .border(fpxWToDp(2), Color(0xFFFF9500), RoundedCornerShape(fpxWToDp(16)))
        )

        // The inner box fills the wheel and clips, so rows pushed past its edges by translationY
        // are cut off rather than drawn outside.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
        ) {
            (-1..1).forEach { relative ->
                val itemIndex = current + relative
                // Neighbours before index 0 or past the last index are skipped, so at either end
                // only two rows are drawn.
                if (itemIndex !in items.indices) return@forEach

                // Every row is placed at the center and then moved in the graphics layer, so only
                // the translation, not the layout, depends on dragOffset.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight)
                        .align(Alignment.Center)
                        .graphicsLayer {
                            // Row -1 sits one row height above the center and row +1 one below;
                            // with 100 px rows and dragOffset 30 they land at -70, 30 and 130 px
                            // from the center.
                            translationY = relative * itemHeightPx + dragOffset
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Suffix and dark color mark only the settled center row; during a drag every
                    // row is grey and shows no suffix.
                    CharamelText(
                        text = if (relative == 0 && !dragging) "${items[itemIndex]}$suffix" else items[itemIndex],
                        fontSize = 32f,
                        color = if (relative == 0 && !dragging) Color(0xFF111111) else Color(0xFF999999),
                        alignment = Alignment.Center
                    )
                }
            }
        }
    }
}

/**
 * Scrolling-list variant: initialIndex is read only on first composition, and the selection stays
 * local, with nothing reported to the caller.
 */
@Composable
fun DurationWheelPickerSimple(
    values: List<String>,
    initialIndex: Int,
    suffix: String,
    modifier: Modifier = Modifier
) {
    val itemHeight = fpxHToDp(54)
    val wheelHeight = fpxHToDp(164)
    val density = LocalDensity.current
    val itemHeightPx = with(density) { itemHeight.toPx() }
    // Half the free space as vertical padding lets an item scrolled to offset zero sit in the
    // middle of a box that is wheelHeight tall, which also lets the first and last items reach the
    // center; the box gets its height from the caller's modifier.
    val paddingValues = (wheelHeight - itemHeight) / 2
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    
    // selectedIndex changes only when a drag ends, not while the list scrolls.
    var selectedIndex by remember { mutableIntStateOf(initialIndex) }
    var dragStartIndex by remember { mutableIntStateOf(initialIndex) }
    // Scroll position in pixels at drag start, compared with the position on release to choose the
    // step.
    var dragStartScrollPosition by remember { mutableFloatStateOf(0f) }
    var isDragging by remember { mutableStateOf(false) }
    
    // Keyed on Unit, so this jump runs once and later initialIndex values are not applied.
    LaunchedEffect(Unit) {
        listState.scrollToItem(initialIndex)
    }
    
    Box(
        modifier = modifier
            .pointerInput(Unit) {
                // User scrolling is disabled on the list, so these gestures are its only source of
                // scrolling.
                detectDragGestures(
                    onDragStart = {
                        isDragging = true
                        dragStartIndex = selectedIndex
                        dragStartScrollPosition = listState.firstVisibleItemIndex * itemHeightPx + listState.firstVisibleItemScrollOffset
                    },
                    onDragEnd = {
                        isDragging = false
                        coroutineScope.launch {
                            // Absolute scroll position estimated as whole rows times row height
                            // plus the offset into the first visible row, which holds because
                            // every row is itemHeight tall; first visible index 3 with offset 20
                            // and 100 px rows gives 320.
                            val currentScrollPosition = listState.firstVisibleItemIndex * itemHeightPx + listState.firstVisibleItemScrollOffset
                            // A positive delta means the content moved forward, which happens when
                            // the finger moves up, because onDrag scrolls by the negated y delta.
                            val scrollDelta = currentScrollPosition - dragStartScrollPosition
                            
                            val threshold = itemHeightPx * 0.5f
                            // A drag moves the selection by at most one step: with 100 px rows the
                            // threshold is 50, so a delta of 250 still gives +1 and a delta of 40
                            // gives 0, snapping back to the start index.
                            val indexDelta = when {
                                scrollDelta >= threshold -> 1
                                scrollDelta <= -threshold -> -1
                                else -> 0
                            }
                            
                            // The clamp stops a step past either end; it also needs a non-empty
                            // list, since coerceIn(0, -1) throws.
                            val newIndex = (dragStartIndex + indexDelta).coerceIn(0, values.lastIndex)
                            selectedIndex = newIndex
                            
                            // Animates the chosen row to offset zero, into the center band,
                            // discarding any partial scroll left from the drag.
                            listState.animateScrollToItem(newIndex)
                        }
                    },
                    onDragCancel = {
                        isDragging = false
                        coroutineScope.launch {
                            // A cancelled drag skips the distance check and returns to the last
                            // settled index.
                            listState.animateScrollToItem(selectedIndex)
                        }
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        coroutineScope.launch {
                            // Each drag delta starts its own coroutine; the sign is flipped so
                            // that moving the finger down scrolls toward earlier items.
                            listState.scrollBy(-dragAmount.y)
                        }
                    }
                )
            }
    ) {
        // Selected highlight overlay
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(fpxHToDp(72))
                .align(Alignment.Center)
                .background(Color(0xFFFFF7E9), RoundedCornerShape(fpxWToDp(16)))
                .border(fpxWToDp(2), Color(0xFFFF9500), RoundedCornerShape(fpxWToDp(16)))
        )
        
        // Wheel content
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = false,
            contentPadding = PaddingValues(vertical = paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Keys are the positions themselves, so rows are identified by index, not by their
            // text.
            items(count = values.size, key = { it }) { itemIndex ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight),
                    contentAlignment = Alignment.Center
                ) {
                    // Suffix and dark color appear only on the settled selected row, never during
                    // a drag.
                    CharamelText(
                        text = if (itemIndex == selectedIndex && !isDragging) "${values[itemIndex]}${suffix}" else values[itemIndex],
                        fontSize = 32f,
                        color = if (itemIndex == selectedIndex && !isDragging) Color(0xFF111111) else Color(0xFF999999)
                    )
                }
            }
        }
    }
}

/**
 * Same scrolling wheel as DurationWheelPickerSimple, plus translucent gradients at the top or
 * bottom edge that appear when a drag pushes against an end the list can no longer scroll past,
 * and fade out on release or cancel.
 */
@Composable
fun DurationWheelPicker(
    values: List<String>,
    initialIndex: Int,
    suffix: String,
    modifier: Modifier = Modifier
) {
    val itemHeight = fpxHToDp(54)
    val wheelHeight = fpxHToDp(164)
    val density = LocalDensity.current
    val itemHeightPx = with(density) { itemHeight.toPx() }
    val paddingValues = (wheelHeight - itemHeight) / 2
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    var selectedIndex by remember { mutableIntStateOf(initialIndex) }
    var dragStartIndex by remember { mutableIntStateOf(initialIndex) }
    var dragStartScrollPosition by remember { mutableFloatStateOf(0f) }
    var isDragging by remember { mutableStateOf(false) }

    // Edge feedback animations
    val topEdgeGlow = remember { Animatable(0f) }
    // Both glows move between 0 and 1 and are multiplied by 0.25 as alpha, so a full glow draws
    // its gradient at a quarter opacity.
    val bottomEdgeGlow = remember { Animatable(0f) }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so only the first initialIndex is honored.
        listState.scrollToItem(initialIndex)
    }

    Box(
        modifier = modifier
            .pointerInput(Unit) {
                detectDragGestures(
                    onDragStart = {
                        isDragging = true
                        dragStartIndex = selectedIndex
                        dragStartScrollPosition =
                            listState.firstVisibleItemIndex * itemHeightPx + listState.firstVisibleItemScrollOffset
                    },
                    onDragEnd = {
                        isDragging = false

                        coroutineScope.launch {
                            // Same row-count estimate as at drag start; it is correct only because
                            // all rows share one height.
                            val currentScrollPosition =
                                listState.firstVisibleItemIndex * itemHeightPx + listState.firstVisibleItemScrollOffset
                            val scrollDelta = currentScrollPosition - dragStartScrollPosition

                            val threshold = itemHeightPx * 0.5f
                            // The step is at most one row, taken when the release position is at
                            // least half a row from the start position.
                            val indexDelta = when {
                                scrollDelta >= threshold -> 1
                                scrollDelta <= -threshold -> -1
                                else -> 0
                            }

                            // Clamped to the list, which must not be empty here.
                            val newIndex = (dragStartIndex + indexDelta).coerceIn(0, values.lastIndex)
                            selectedIndex = newIndex

                            // Settles the chosen row into the center band; the glow fades run in
                            // their own coroutines, so they do not wait for this animation.
                            listState.animateScrollToItem(newIndex)
                        }

                        // Release glow
                        coroutineScope.launch { topEdgeGlow.animateTo(0f) }
                        coroutineScope.launch { bottomEdgeGlow.animateTo(0f) }
                    },
                    onDragCancel = {
                        isDragging = false
                        coroutineScope.launch {
                            // A cancel returns to the last settled index without evaluating the
                            // drag distance.
                            listState.animateScrollToItem(selectedIndex)
                        }
                        coroutineScope.launch { topEdgeGlow.animateTo(0f) }
                        coroutineScope.launch { bottomEdgeGlow.animateTo(0f) }
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        coroutineScope.launch {
                            // The edge checks run after scrollBy, so they see whether this delta
                            // exhausted the scroll. A positive y delta scrolls backward, so the
                            // top lights when no backward scroll is left; snapTo jumps straight to
                            // full glow without animating.
                            listState.scrollBy(-dragAmount.y)
                            // Light up the edge the wheel is pushed against
                            if (dragAmount.y > 0f && !listState.canScrollBackward) topEdgeGlow.snapTo(1f)
                            // A negative y delta scrolls forward, so the bottom lights once no
                            // forward scroll is left.
                            if (dragAmount.y < 0f && !listState.canScrollForward) bottomEdgeGlow.snapTo(1f)
                        }
                    }
                )
            }
    ) {
        // Selected highlight overlay
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(fpxHToDp(72))
                .align(Alignment.Center)
                .background(Color(0xFFFFF7E9), RoundedCornerShape(fpxWToDp(16)))
                .border(fpxWToDp(2), Color(0xFFFF9500), RoundedCornerShape(fpxWToDp(16)))
        )

        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = false,
            contentPadding = PaddingValues(vertical = paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Rows are keyed by index; the selected row gets the suffix only after the drag has
            // ended.
            items(count = values.size, key = { it }) { itemIndex ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight),
                    contentAlignment = Alignment.Center
                ) {
                    CharamelText(
                        text = if (itemIndex == selectedIndex && !isDragging) "${values[itemIndex]}${suffix}" else values[itemIndex],
                        fontSize = 32f,
                        color = if (itemIndex == selectedIndex && !isDragging) Color(0xFF111111) else Color(
                            0xFF999999
                        )
                    )
                }
            }
        }

        // Top edge feedback
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(fpxHToDp(24))
                .align(Alignment.TopCenter)
                .alpha(topEdgeGlow.value * 0.25f)
                .background(
                    Brush.verticalGradient(listOf(Color(0xFF999999), Color.Transparent))
                )
        )

        // Bottom edge feedback
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(fpxHToDp(24))
                .align(Alignment.BottomCenter)
                .alpha(bottomEdgeGlow.value * 0.25f)
                .background(
                    Brush.verticalGradient(listOf(Color.Transparent, Color(0xFF999999)))
                )
        )
    }
}

/**
 * Caller-controlled variant: selectedIndex is the external value, currentSelectedIndex the local
 * copy shown in the band, and onSelectedIndexChanged receives the clamped index after every drag
 * release, even when the step was zero.
 */
@Composable
fun DurationWheelPicker2(
    values: List<String>,
    selectedIndex: Int,
    suffix: String,
    modifier: Modifier = Modifier,
    onSelectedIndexChanged: (Int) -> Unit
) {
    val itemHeight = fpxHToDp(54)
    val wheelHeight = fpxHToDp(164)
    val density = LocalDensity.current
    val itemHeightPx = with(density) { itemHeight.toPx() }
    // Same centering padding as the other list pickers, relying on a box height of wheelHeight.
    val paddingValues = (wheelHeight - itemHeight) / 2
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    var currentSelectedIndex by remember { mutableIntStateOf(selectedIndex) }
    var dragStartIndex by remember { mutableIntStateOf(selectedIndex) }
    var dragStartScrollPosition by remember { mutableFloatStateOf(0f) }
    var isDragging by remember { mutableStateOf(false) }

    // pointerInput here is keyed on Unit and never restarts, so the newest callback must be read
    // through this holder at release time.
    val latestOnSelectedIndexChanged = rememberUpdatedState(onSelectedIndexChanged)

    // Restarts on each new selectedIndex, including the first composition; the local copy updates
    // at once, while the list is moved only when no drag is running, so a drag in progress keeps
    // its scroll position.
    LaunchedEffect(selectedIndex) {
        // Needs a non-empty list: with values empty, coerceIn(0, -1) throws.
        val normalizedSelectedIndex = selectedIndex.coerceIn(0, values.lastIndex)
        currentSelectedIndex = normalizedSelectedIndex
        if (!isDragging) {
            listState.scrollToItem(normalizedSelectedIndex)
        }
    }

    // Runs at first composition together with the keyed effect above, so both scroll to the same
    // clamped index at start.
    LaunchedEffect(Unit) {
        listState.scrollToItem(selectedIndex.coerceIn(0, values.lastIndex))
    }

    Box(
        modifier = modifier
            .pointerInput(Unit) {
                detectDragGestures(
                    onDragStart = {
                        isDragging = true
                        dragStartIndex = currentSelectedIndex
                        dragStartScrollPosition =
                            listState.firstVisibleItemIndex * itemHeightPx + listState.firstVisibleItemScrollOffset
                    },
                    onDragEnd = {
                        isDragging = false

                        coroutineScope.launch {
                            val currentScrollPosition =
                                listState.firstVisibleItemIndex * itemHeightPx + listState.firstVisibleItemScrollOffset
                            // Positive when the finger moved up and the content scrolled forward.
                            val scrollDelta = currentScrollPosition - dragStartScrollPosition

                            val threshold = itemHeightPx * 0.5f
                            // At most one step, chosen by the half-row threshold; a 250 px scroll
                            // with 100 px rows still gives +1.
                            val indexDelta = when {
                                scrollDelta >= threshold -> 1
                                scrollDelta <= -threshold -> -1
                                else -> 0
                            }

                            val newIndex = (dragStartIndex + indexDelta).coerceIn(0, values.lastIndex)
                            currentSelectedIndex = newIndex
                            // The caller hears the new index before the settle animation starts.
                            latestOnSelectedIndexChanged.value(newIndex)

                            // When the caller feeds newIndex back as a changed selectedIndex, the
                            // keyed effect also scrolls to it, since isDragging is already false.
                            listState.animateScrollToItem(newIndex)
                        }
                    },
                    onDragCancel = {
                        isDragging = false
                        coroutineScope.launch {
                            // Cancel reports nothing and returns to the local index.
                            listState.animateScrollToItem(currentSelectedIndex)
                        }
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        coroutineScope.launch {
                            // Negating the y delta makes a downward finger move scroll toward
                            // earlier items.
                            listState.scrollBy(-dragAmount.y)
                        }
                    }
                )
            }
    ) {
        // Highlight band drawn first so the list renders over it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(fpxHToDp(72))
                .align(Alignment.Center)
                .background(Color(0xFFFFF7E9), RoundedCornerShape(fpxWToDp(16)))
                .border(fpxWToDp(2), Color(0xFFFF9500), RoundedCornerShape(fpxWToDp(16)))
        )

        // userScrollEnabled is false, so scrolling comes only from the drag handler above.
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = false,
            contentPadding = PaddingValues(vertical = paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(count = values.size, key = { it }) { itemIndex ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight),
                    contentAlignment = Alignment.Center
                ) {
                    // Marks only the settled local selection with suffix and dark color.
                    CharamelText(
                        text = if (itemIndex == currentSelectedIndex && !isDragging) "${values[itemIndex]}${suffix}" else values[itemIndex],
                        fontSize = 32f,
                        color = if (itemIndex == currentSelectedIndex && !isDragging) Color(0xFF111111) else Color(
                            0xFF999999
                        )
                    )
                }
            }
        }
    }
}
