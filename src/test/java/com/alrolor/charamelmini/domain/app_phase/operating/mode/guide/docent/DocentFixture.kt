/*
 * Sets up a DocentProcessor over a real AppStoreImpl, with a writer and a sender that record what
 * the processor does. The docent state always sits inside a one-group guide built from items, so
 * state() and the processor read the same snapshot. The writer records each written phase and also
 * puts the new state back into the store. Each later step therefore reads the result of the one
 * before. sent keeps messages in the order they were sent.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import com.alrolor.charamelmini.app.data.domain.AppStoreImpl
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ContentIcon
import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.data.mode.DocentGroupData
import com.alrolor.charamelmini.data.mode.FixedIconType
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeCommonData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.PoiData
import com.alrolor.charamelmini.data.mode.Speech
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.OperatingSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideUserSessionState

/** A guide whose one docent group holds [items], with the docent at [phase]; writes land in [store]. */
internal class DocentFixture(
    private val items: List<DocentData>,
    phase: DocentPhaseState = DocentPhaseState.List(null, 0),
    loop: DocentLoopOption = DocentLoopOption.All,
    location: DocentLocationOption = DocentLocationOption.CurrentLocation,
) {
    /**
     * A real store; every call to put replaces its app phase with a new operating snapshot.
     */
    val store = AppStoreImpl()
    val sent = mutableListOf<Message>()
    val sender = object : MessageSender { override fun send(message: Message) { sent += message } }
    /**
     * Only the phase of each write is kept, in write order, not the whole snapshot.
     */
    val written = mutableListOf<DocentPhaseState>()
    /**
     * The phase is recorded before the store is updated, then put makes the write visible to the
     * processor's next read.
     */
    val writer = DocentStateWriter { written += it.phaseState; put(it) }
    /**
     * Property initializers and init run in text order, so the processor is built before the first
     * put and the store still holds its defaults at that point.
     */
    val processor = DocentProcessor(store, writer, sender)

    init {
        // Puts the starting docent state, named NAME, with the given phase, loop and location
        // options.
        put(DocentSnapshot(NAME, phase, 0, loop, location))
    }

    /**
     * Throws if the store's snapshot is not in a docent state.
     */
    fun state(): DocentSnapshot = store.appSnapshotSf.value.docentSnapshotOrNull()!!

    /**
     * Rebuilds the whole guide on each call, so the content list always holds the current items
     * under the name NAME.
     */
    fun put(state: DocentSnapshot) {
        // The guide has no standby data and one docent content entry.
        val guide = ModeData.Guide(
            commonData = ModeCommonData("guide", "guide"),
            standbyDataList = emptyList(),
            contentDataList = listOf(
                GuideContentData.Docent(
                    name = NAME,
                    icon = ContentIcon.Fixed(FixedIconType.DOCENT),
                    docentGroupDataList = listOf(DocentGroupData(name = "group", listTts = Speech(), docentDataList = items)),
                )
            ),
        )
        // Only the app phase is replaced; the other fields of the snapshot keep their current
        // values.
        store.updateAppSnapshot {
            it.copy(
                appPhaseState = AppPhaseState.Operating(
                    OperatingSnapshot(
                        modeSnapshot = ModeSnapshot(
                            modeData = guide,
                            modeTypeState = ModeTypeState.Guide(
                                GuideModeSnapshot(GuideModeState.Docent(state), GuideUserSessionState.Inactive)
                            ),
                        )
                    )
                )
            )
        }
    }

    /**
     * NAME is shared by the content entry and the snapshot, so the snapshot names the one docent
     * content in the guide.
     */
    companion object {
        const val NAME = "docent"

        /**
         * Builds item i with matching names, e.g. image(2) gives "item 2" at "poi 2" with one
         * image "2.png". By default it has no speech text, no auto-continue and a timeout of 0.
         */
        fun image(i: Int, tts: String = "", autoContinue: Boolean = false, userTimeoutSec: Int = 0) =
            DocentData.Image(
                name = "item $i", poiData = PoiData("poi $i"), tts = Speech(tts), imagePathList = listOf("$i.png"),
                autoContinue = autoContinue, userTimeoutSec = userTimeoutSec,
            )
    }
}
