package com.alrolor.charamelmini.data.mode

import com.alrolor.charamelmini.port.mqtt.LowLevelCmd

/**
 * Sealed, so an exhaustive `when` over modes must cover all six subtypes; adding one breaks each
 * such `when`.
 */
sealed interface ModeData {
    val commonData: ModeCommonData

    data class Guide(
        override val commonData: ModeCommonData,
        val standbyDataList: List<GuideStandbyData>,
        val contentDataList: List<GuideContentData>
    ) : ModeData

    /**
     * The only mode with default common data, built from the fixed string "remote"; initialCommand
     * is always required.
     */
    data class Remote(
        override val commonData: ModeCommonData = ModeCommonData("remote"),
        val initialCommand: LowLevelCmd
    ) : ModeData

    data class Promote(
        override val commonData: ModeCommonData,
    ) : ModeData

    data class Patrol(
        override val commonData: ModeCommonData,
        val poiDataList: List<PoiData>,
    ) : ModeData

    data class Rest(
        override val commonData: ModeCommonData
    ) : ModeData

    data class Diagnose(
        override val commonData: ModeCommonData
    ) : ModeData
}
