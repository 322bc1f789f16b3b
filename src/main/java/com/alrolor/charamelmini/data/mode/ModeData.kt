/*
 * Describes each operating mode as an immutable variant of a sealed type; every variant carries
 * commonData, so a when over ModeData can be exhaustive.
 */
package com.alrolor.charamelmini.data.mode

import com.alrolor.charamelmini.port.mqtt.LowLevelCmd
import java.time.Instant

sealed interface ModeData {
    val commonData: ModeCommonData

    /**
     * Guide requires standby and content lists; page wait seconds are keyed by String, and a null
     * manualEndAt or missionId means none was set.
     */
    data class Guide(
        override val commonData: ModeCommonData,
        val standbyDataList: List<StandbyData>,
        val contentDataList: List<GuideContentData>,
        val tts: Speech = Speech(),
        val pageWaitSec: Map<String, Int> = emptyMap(),
        val manualEndAt: Instant? = null,
        val missionId: String? = null,
    ) : ModeData

    /**
     * Default common data is built from the fixed string "remote"; initialCommand is always
     * required.
     */
    data class Remote(
        override val commonData: ModeCommonData = ModeCommonData("remote"),
        val initialCommand: LowLevelCmd
    ) : ModeData

    /**
     * Promote needs only commonData; the rest default, with counters at zero and speakerLevel
     * null.
     */
    data class Promote(
        override val commonData: ModeCommonData,
        val poiDataList: List<PoiData> = emptyList(),
        val standbyDataList: List<StandbyData> = emptyList(),
        val staySec: Int = 0,
        val randomPlay: Boolean = false,
        val startPosition: Int = 0,
        val startTts: List<Speech> = emptyList(),
        val speakerLevel: Int? = null,
        val manualEndAt: Instant? = null,
        val missionId: String? = null,
    ) : ModeData

    /**
     * Unlike Promote, Patrol requires its POI list.
     */
    data class Patrol(
        override val commonData: ModeCommonData,
        val poiDataList: List<PoiData>,
        val manualEndAt: Instant? = null,
        val edgeProcessing: Boolean = false,
    ) : ModeData

    /**
     * Rest can be built with no arguments, like Remote.
     */
    data class Rest(
        override val commonData: ModeCommonData = ModeCommonData("rest")
    ) : ModeData

    data class Diagnose(
        override val commonData: ModeCommonData
    ) : ModeData
}
