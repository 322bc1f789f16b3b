/*
 * Routes basic patrol messages and relays lifecycle callbacks to the state handlers; messages the
 * current state does not handle fall through to BasicPatrolProcessor.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.isPatrolEnded
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.state.BasicMovingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.state.BasicTakePhotoState

class BasicPatrolWork(
    private val appStore: AppStore,
    private val basicPatrolProcessor: BasicPatrolProcessor,
    private val basicMovingState: BasicMovingState,
    private val basicTakePhotoState: BasicTakePhotoState,
) : MessageReceiver, BasicPatrolStateLifecycle {


    override fun onMessage(message: Message) {
        // Start is checked before reading the state, so it works even when no basic patrol state
        // exists yet.
        if (message is BasicPatrolCommand.Start) {
            basicMovingState.start()
            return
        }

        // With no basic patrol state, non-Start messages are dropped.
        val basicPatrolState = appStore.basicPatrolStateOrNull() ?: return
        if (appStore.isPatrolEnded()) return
        val isHandled = when (basicPatrolState) {
            is BasicPatrolState.Moving -> basicMovingState.onStateMessage(basicPatrolState, message)

            is BasicPatrolState.TakePhoto -> basicTakePhotoState.onStateMessage(basicPatrolState, message)
        }

        // A true result means the state consumed the message, so the common processor is skipped.
        if (isHandled) {
            return
        }

        basicPatrolProcessor.onCommonMessage(message)
    }

    override fun enter(state: BasicPatrolState) {
        // Only TakePhoto has enter and exit work; Moving transitions are no-ops here.
        when (state) {
            is BasicPatrolState.Moving -> Unit
            is BasicPatrolState.TakePhoto -> basicTakePhotoState.enter(state)
        }
    }

    override fun exit(state: BasicPatrolState) {
        when (state) {
            is BasicPatrolState.Moving -> Unit
            is BasicPatrolState.TakePhoto -> basicTakePhotoState.exit(state)
        }
    }
}
