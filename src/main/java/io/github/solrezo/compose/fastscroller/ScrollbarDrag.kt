/*
 * Attaches a pointer-input handler that runs scrollbarDragGesture once for each gesture. It passes
 * that gesture the interaction source, the caller's dragged-interaction state and the slider
 * adapter. The handler is installed a single time, so those three values are read through updated
 * State holders rather than captured directly.
 */
package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput

/**
 * draggedInteraction is a MutableState owned by the caller, so anything the gesture stores in it
 * is visible outside this modifier.
 */
internal fun Modifier.scrollbarDrag(
    interactionSource: MutableInteractionSource,
    draggedInteraction: MutableState<DragInteraction.Start?>,
    sliderAdapter: SliderAdapter,
    enableDragAnywhere: Boolean = false
) = composed {
    // rememberUpdatedState keeps one State object across recompositions and updates its value to
    // the newest argument, so the long-running loop sees current values.
    val currentInteractionSource = rememberUpdatedState(interactionSource)
    val currentDraggedInteraction = rememberUpdatedState(draggedInteraction)
    val currentSliderAdapter = rememberUpdatedState(sliderAdapter)

    // Keyed on Unit so the gesture loop survives recomposition; latest values are read through the states.
    pointerInput(Unit) {
        // awaitEachGesture restarts the block after each gesture ends, so each new press starts a
        // fresh call.
        awaitEachGesture {
            scrollbarDragGesture(
                currentInteractionSource = currentInteractionSource,
                currentDraggedInteraction = currentDraggedInteraction,
                currentSliderAdapter = currentSliderAdapter,
                enableDragAnywhere = enableDragAnywhere
            )
        }
    }
}
