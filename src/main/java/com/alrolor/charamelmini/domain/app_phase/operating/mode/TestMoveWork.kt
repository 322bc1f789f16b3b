/*
 * Runs a test move: on a start command it stops the current mode's work and then drives navigation
 * to a POI, recording progress as a TestMove mode type state. If navigation is already stopped, it
 * starts moving at once. Otherwise it records Stopping and waits for the running navigation's
 * Cancelled result before moving. Results are mapped through testMoveStepOf, and any result while
 * Moving ends the test move by announcing Finished and asking mode work to release it. All state
 * lives in the shared app store, so this class keeps no fields of its own.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.work.navigation.NavigationFailureAction
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.domain.work.navigation.navigationWorkStateOrNull

class TestMoveWork(
    private val appStore: AppStore,
    private val modeStateWriter: ModeStateWriter,
    private val modeTransitionCleanup: ModeTransitionCleanupWork,
    private val messageSender: MessageSender,
) : MessageReceiver {

    override fun onMessage(message: Message) {
        when (message) {
            is TestMoveCommand.Start -> start(message.poi)
            is NavigationWorkEvent.Result -> onNavigationResult(message.result)
            else -> Unit
        }
    }

    private fun start(poi: String) {
        // Without a mode state the command is dropped.
        val modeSnapshot = appStore.appSnapshotSf.value.modeStateOrNull() ?: return
        // Blocks LowPower, Unknown and a test move that is already running.
        if (!canStartTestMove(modeSnapshot.modeTypeState)) return
        // Sampled before stopCurrent runs, so the choice reflects navigation as it was when the
        // command arrived.
        val navigationStopped = appStore.navigationWorkStateOrNull() is NavigationWorkState.Stopped
        modeTransitionCleanup.stopCurrent()
        if (navigationStopped) {
            startMoving(poi)
        } else {
            // Navigation is still running, so the move starts later, when its Cancelled result
            // arrives.
            updateState(TestMoveState.Stopping(poi))
        }
    }

    private fun onNavigationResult(result: NavigationWorkResult) {
        // Results that arrive while the mode is not TestMove are ignored.
        val state = currentState() ?: return
        when (testMoveStepOf(state, result)) {
            TestMoveStep.StartMoving -> startMoving(state.poi)
            TestMoveStep.Finish -> {
                messageSender.send(TestMoveEvent.Finished)
                // Finished is always sent before the release command.
                messageSender.send(ModeWorkCommand.ReleaseTestMove)
            }
            TestMoveStep.Ignore -> Unit
        }
    }

    private fun startMoving(poi: String) {
        // State becomes Moving before the command is sent, so any later result is read as Finish.
        updateState(TestMoveState.Moving(poi))
        messageSender.send(
            NavigationWorkCommand.Start(
                poi,
                true,
                true,
                5,
                NavigationFailureAction.Restart,
                30,
            )
        )
    }

    /**
     * Null unless the current mode type state is TestMove.
     */
    private fun currentState(): TestMoveState? =
        (appStore.appSnapshotSf.value.modeStateOrNull()?.modeTypeState as? ModeTypeState.TestMove)?.testMoveState

    private fun updateState(state: TestMoveState) = modeStateWriter.updateModeTypeState(ModeTypeState.TestMove(state))
}

/**
 * A running test move cannot be restarted, and LowPower, Unknown, Diagnose and Remote also refuse.
 */
fun canStartTestMove(modeTypeState: ModeTypeState): Boolean = when (modeTypeState) {
    is ModeTypeState.Rest,
    is ModeTypeState.Guide,
    is ModeTypeState.Patrol,
    is ModeTypeState.Promote -> true
    is ModeTypeState.LowPower,
    is ModeTypeState.TestMove,
    is ModeTypeState.Unknown,
    is ModeTypeState.Diagnose,
    is ModeTypeState.Remote -> false
}

/**
 * Example: Stopping with Cancelled yields StartMoving, and Stopping with any other result yields
 * Ignore. Moving yields Finish for every result, whether success or failure.
 */
fun testMoveStepOf(
    state: TestMoveState,
    result: NavigationWorkResult,
): TestMoveStep = when (state) {
    is TestMoveState.Stopping -> if (result is NavigationWorkResult.Cancelled) {
        TestMoveStep.StartMoving
    } else {
        TestMoveStep.Ignore
    }
    is TestMoveState.Moving -> TestMoveStep.Finish
}
