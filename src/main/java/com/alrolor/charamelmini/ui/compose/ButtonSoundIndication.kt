/*
 * Wraps another indication so pressable elements keep its visual feedback and also get a click
 * sound. Each interaction source gets a sound node that delegates to the wrapped indication's own
 * node.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode

internal class ButtonSoundIndication(
    private val delegate: IndicationNodeFactory,
) : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return ButtonSoundIndicationNode(
            interactionSource = interactionSource,
            delegateNode = delegate.create(interactionSource),
        )
    }

    /**
     * Equality and hash rest only on the delegate, so wrappers of equal delegates match.
     */
    override fun equals(other: Any?): Boolean {
        return other is ButtonSoundIndication && other.delegate == delegate
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
