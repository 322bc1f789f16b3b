/*
 * Drives docent navigation. It resolves an item by index within the selected group of the current
 * app snapshot, picks the next DocentPhaseState, and writes a copy of the given DocentSnapshot
 * through DocentStateWriter. goTo routes to arriveAt or moveTo according to locationOption. prev,
 * next and finishPlay compute a neighbouring index and then call goTo or end, or write a Completed
 * or waiting phase. An item with non-empty TTS text first enters TtsSynthesizing instead of
 * arriving or moving directly, and a missing item makes the methods return without writing.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.data.mode.DocentGroupData
import com.alrolor.charamelmini.data.mode.pageWaitSec
import java.io.IOException
import java.security.NoSuchAlgorithmException

class DocentProcessor(
    private val appStore: AppStore,
    private val docentStateWriter: DocentStateWriter,
    private val messageSender: MessageSender
) {
    /**
     * Null when no group is selected, when there is no content data for the guide name, or when
     * the index is outside the group list, since getOrNull returns null for it.
     */
    fun selectedGroupDataOrNull(state: DocentSnapshot): DocentGroupData? =
        state.selectedGroupIndex
            ?.toInt()
            ?.let { appStore.appSnapshotSf.value.docentContentDataOrNull(state.guideName)?.docentGroupDataList?.getOrNull(it) }

    fun docentDataOrNull(
        state: DocentSnapshot,
        index: Int
    ): DocentData? {
        // prev, next and finishPlay also use this null result to test whether a neighbouring index
        // exists.
        val groupData = selectedGroupDataOrNull(state) ?: return null
        return appStore.appSnapshotSf.value.docentDataOrNull(state.guideName, groupData.name, index)
    }

    fun arrivedPhase(
        docentData: DocentData,
        index: Int,
        tts: DocentTts
    ): DocentPhaseState {
        // Both phases start PLAYING with autoFinishedOnceTts null. For video, isVideoBound is
        // false only when tts is Ready, so DocentTts.None gives true.
        return when (docentData) {
            is DocentData.Image -> DocentPhaseState.ImageArrived(
                playingIndex = index,
                playState = DocentPlayState.PLAYING,
                tts = tts,
                autoFinishedOnceTts = null
            )

            is DocentData.Video -> DocentPhaseState.VideoArrived(
                playingIndex = index,
                playState = DocentPlayState.PLAYING,
                tts = tts,
                autoFinishedOnceTts = null,
                isVideoBound = tts !is DocentTts.Ready
            )
        }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun arriveAt(state: DocentSnapshot, index: Int) {
        // An unknown index leaves the state untouched.
        val docentData = docentDataOrNull(state, index) ?: return
        val nextPhase = if (needsTtsSynthesis(docentData)) {
            DocentPhaseState.TtsSynthesizing(index)
        } else {
            arrivedPhase(
                docentData = docentData,
                index = index,
                tts = DocentTts.None
            )
        }
        docentStateWriter.updateDocentState(state.copy(phaseState = nextPhase))
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun finishPlay(state: DocentSnapshot, playedIndex: Int) {
        val docentData = docentDataOrNull(state, playedIndex) ?: return
        val nextIndex = playedIndex + 1
        // Only the All loop can continue. For example, with items 0 to 2, finishing index 2 finds
        // no item 3 and writes Completed(2). Under Single the result is always Completed.
        val hasNextDocent = state.loopOption is DocentLoopOption.All && docentDataOrNull(state, nextIndex) != null
        if (!hasNextDocent) {
            docentStateWriter.updateDocentState(
                state.copy(phaseState = DocentPhaseState.Completed(playedIndex))
            )
        } else if (docentData.autoContinue && docentData.userTimeoutSec <= 0) {
            goTo(state, nextIndex)
        } else {
            docentStateWriter.updateDocentState(
                state.copy(
                    phaseState = docentWaitingOf(
                        index = playedIndex,
                        autoContinue = docentData.autoContinue,
                        userTimeoutSec = docentData.userTimeoutSec,
                        nextButtonVisibleSec = appStore.appSnapshotSf.value.docentContentDataOrNull(state.guideName)
                            ?.pageWaitSec
                            ?.pageWaitSec("docent-wait")
                            ?: 0
                    )
                )
            )
        }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun goTo(state: DocentSnapshot, index: Int) {
        when (state.locationOption) {
            DocentLocationOption.CurrentLocation -> arriveAt(state, index)
            DocentLocationOption.MoveToLocation -> moveTo(state, index)
        }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun prev(state: DocentSnapshot, playingIndex: Int) {
        // The guard runs first, then the existence check; if either fails the state is not
        // changed.
        if (!state.loopOption.canGoPrevDocent(playingIndex)) return
        val prevIndex = playingIndex - 1
        if (docentDataOrNull(state, prevIndex) == null) return
        goTo(state, prevIndex)
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun next(state: DocentSnapshot, playingIndex: Int) {
        // next is ignored under Single. Under All, next on the last item calls end instead of
        // goTo.
        if (state.loopOption is DocentLoopOption.Single) return
        val nextIndex = playingIndex + 1
        if (docentDataOrNull(state, nextIndex) != null) {
            goTo(state, nextIndex)
        } else {
            end(state)
        }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun moveTo(state: DocentSnapshot, index: Int) {
        val docentData = docentDataOrNull(state, index) ?: return
        val nextPhase = if (needsTtsSynthesis(docentData)) {
            DocentPhaseState.TtsSynthesizing(index)
        } else {
            DocentPhaseState.Moving(index, DocentTts.None)
        }
        // moveTo also forces locationOption to MoveToLocation, so later goTo calls from this
        // snapshot keep moving.
        docentStateWriter.updateDocentState(
            state.copy(
                phaseState = nextPhase,
                locationOption = DocentLocationOption.MoveToLocation
            )
        )
    }

    fun needsTtsSynthesis(docentData: DocentData): Boolean {
        // An empty tts string skips synthesis, and the item arrives or moves with DocentTts.None.
        return docentData.tts.isNotEmpty()
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun end(state: DocentSnapshot) {
        // Always resets to List(null, 0), whatever the current phase.
        docentStateWriter.updateDocentState(
            state.copy(phaseState = DocentPhaseState.List(null, 0))
        )
    }
}
