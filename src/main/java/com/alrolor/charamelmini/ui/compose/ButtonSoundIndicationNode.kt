/*
 * Forwards everything to a wrapped indication node and plays the button sound each time a press on
 * its interaction source is released.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode

import kotlinx.coroutines.launch

internal class ButtonSoundIndicationNode(
    private val interactionSource: InteractionSource,
    delegateNode: DelegatableNode,
) : DelegatingNode() {
    init {
        delegate(delegateNode)
    }

    override fun onAttach() {
        // This runs in the node's coroutine scope, which is cancelled on detach, so listening
        // stops with the node.
        coroutineScope.launch {
            interactionSource.interactions.collect { interaction ->
                // 버튼 클릭음은 실제 ACTION_UP release 기준으로 통일한다.
                if (interaction is PressInteraction.Release) {
                    CharamelSound.playButton()
                }
            }
        }
    }
}
