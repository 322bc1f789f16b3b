/*
 * Runs a once-a-second check that tracks time since the last touch and time with no person
 * detected, publishing both through UserCheckStateWriter. Counting happens only while the stored
 * state is Checking and the app is not paused. reset puts the state into Checking and off clears
 * it. Timeout ends counting, because later ticks see a state other than Checking. The elapsed
 * counters and the policy are plain fields used by both the loop and onMessage. Timeout is written
 * once every configured limit is met.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.user_check

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.userCheckStateOrNull
import com.alrolor.charamelmini.domain.service.robot.PersonState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class UserCheckWork(
    private val appStore: AppStore,
    private val userCheckStateWriter: UserCheckStateWriter
) : MessageReceiver {
    private var policy: UserCheckPolicy? = null
    private var touchElapsedMs: Long = 0L
    private var personElapsedMs: Long = 0L

    /**
     * Sets the policy and launches the loop in the given scope, which stops when that scope is
     * cancelled. Counting only begins after reset writes Checking, since check ignores every other
     * state.
     */
    fun start(scope: CoroutineScope, policy: UserCheckPolicy) {
        this.policy = policy
        scope.launch {
            while (isActive) {
                check()
                delay(CHECK_INTERVAL_MS)
            }
        }
    }

    override fun onMessage(message: Message) {
        when (message) {
            UserCheckMessage.Reset -> reset()
            UserCheckMessage.UserInteraction -> onUserInteraction()
            is UserCheckMessage.ApplyPolicy -> applyPolicy(message.policy)
            else -> {}
        }
    }

    /**
     * Clearing the stored state also makes check skip every later tick until reset is called.
     */
    fun off() {
        touchElapsedMs = 0L
        personElapsedMs = 0L
        userCheckStateWriter.updateUserCheckState(null)
    }

    fun reset() {
        touchElapsedMs = 0L
        personElapsedMs = 0L
        updateCheckingState()
    }

    /**
     * A touch restarts only the touch timer; the person timer keeps running. The state is
     * republished only while Checking, so a touch after Timeout does not restart checking.
     */
    private fun onUserInteraction() {
        touchElapsedMs = 0L
        if (appStore.appSnapshotSf.value.userCheckStateOrNull() is UserCheckState.Checking) {
            updateCheckingState()
        }
    }

    private fun applyPolicy(policy: UserCheckPolicy) {
        this.policy = policy
        if (appStore.appSnapshotSf.value.userCheckStateOrNull() is UserCheckState.Checking) {
            // 経過時間はリセットせず、新しいポリシーで評価し直す。
            updateCheckingState()
        }
    }

    private fun check() {
        val snapshot = appStore.appSnapshotSf.value

        if (snapshot.userCheckStateOrNull() !is UserCheckState.Checking) {
            return
        }
        // While paused, neither timer advances.
        if (snapshot.appControlSnapshot.state == AppControlSnapshot.State.PAUSED) {
            return
        }

        // A detected person zeroes the person timer before this tick's increments. An unknown
        // person state neither advances nor clears it.
        updatePersonTimer(snapshot)
        touchElapsedMs += CHECK_INTERVAL_MS
        if (snapshot.robotServiceSnapshot?.personState is PersonState.Undetected) {
            personElapsedMs += CHECK_INTERVAL_MS
        }

        // Published before the timeout test, so Checking carries the final elapsed values for one
        // write before Timeout replaces it.
        updateCheckingState()

        // One entry per non-null limit. Example: with a touch limit of 30 and a null person limit,
        // the list has one entry, which turns true when touchElapsedMs reaches 30000, after 30
        // ticks without a touch. If both limits are null, the list is empty and no timeout fires.
        val conditions = buildList {
            policy?.touchTimeoutSec?.let { add(touchElapsedMs >= it * 1000L) }
            policy?.personTimeoutSec?.let { add(personElapsedMs >= it * 1000L) }
        }

        if (conditions.isNotEmpty() && conditions.all { it }) {
            userCheckStateWriter.updateUserCheckState(UserCheckState.Timeout)
        }
    }

    private fun updatePersonTimer(snapshot: AppSnapshot) {
        when (snapshot.robotServiceSnapshot?.personState) {
            is PersonState.Detected -> personElapsedMs = 0L
            is PersonState.Undetected -> Unit
            null -> Unit
        }
    }

    private fun updateCheckingState() {
        userCheckStateWriter.updateUserCheckState(
            UserCheckState.Checking(
                touchTimeoutSec = policy?.touchTimeoutSec,
                personTimeoutSec = policy?.personTimeoutSec,
                touchElapsedMs = touchElapsedMs,
                personElapsedMs = personElapsedMs
            )
        )
    }

    companion object {
        /**
         * This is also the amount added to each timer per tick, so elapsed values count ticks
         * times one second rather than measured time.
         */
        private const val CHECK_INTERVAL_MS = 1000L
    }
}
