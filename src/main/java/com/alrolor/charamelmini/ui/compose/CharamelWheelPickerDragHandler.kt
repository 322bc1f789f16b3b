/*
 * Turns a vertical drag into wheel selection changes. Drag start records the selected index, the
 * touch Y and a zero offset. Each move converts the distance from that Y into whole rows, clamps
 * the result to the list, and updates the selected index and the pixel offset. Release reports a
 * changed index once through the callback, and cancel restores the start index.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.roundToInt

private class CharamelWheelPickerDragHandler(
  private val dragging: MutableState<Boolean>,
  private val currentSelectedIndex: MutableIntState,
  private val startIndex: MutableIntState,
  private val startY: MutableFloatState,
  private val dragOffset: MutableFloatState,
  private val currentOnSelectedIndexChanged: State<(Int) -> Unit>,
  private val itemHeightPx: Float,
  private val values: List<String>,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    detectDragGestures(
      onDragStart = { offset ->
        dragging.value = true
        startIndex.intValue = currentSelectedIndex.intValue
        startY.floatValue = offset.y
        dragOffset.floatValue = 0f
      },
      onDragEnd = {
        if (currentSelectedIndex.intValue != startIndex.intValue) {
          // Fires only when the row differs from the drag's start, so a drag that ends back on its
          // start row reports nothing.
          currentOnSelectedIndexChanged.value(currentSelectedIndex.intValue)
        }
        dragOffset.floatValue = 0f
        dragging.value = false
      },
      onDragCancel = {
        currentSelectedIndex.intValue = startIndex.intValue
        dragOffset.floatValue = 0f
        dragging.value = false
      },
      onDrag = { change, _ ->
        change.consume()
        val dragDistance = change.position.y - startY.floatValue
        val indexDelta = (-dragDistance / itemHeightPx).roundToInt()
        val targetIndex = (startIndex.intValue + indexDelta).coerceIn(0, values.lastIndex)
        if (targetIndex != currentSelectedIndex.intValue) {
          // Dragging up moves to later rows: with itemHeightPx 50 and a drag of -120 px,
          // indexDelta is round(2.4) = 2, so start index 3 targets 5.
          currentSelectedIndex.intValue = targetIndex
        }
        dragOffset.floatValue = (targetIndex - startIndex.intValue) * itemHeightPx + dragDistance
        if (targetIndex == 0 && dragDistance > 0f) {
          // Zeroed so that pulling past the first or last row leaves no leftover offset.
          dragOffset.floatValue = 0f
        }
        if (targetIndex == values.lastIndex && dragDistance < 0f) {
          dragOffset.floatValue = 0f
        }
      },
    )
  }
}
