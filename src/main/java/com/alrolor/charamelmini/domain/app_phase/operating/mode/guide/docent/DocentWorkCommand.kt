package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import com.alrolor.charamelmini.core.message.Command

/**
 * Start names the guide; Guide, Select, SelectGroup and the single-guide commands pick an entry by
 * index; GuideSingle and GuideAll carry the chosen location option; the rest carry no data.
 */
sealed interface DocentWorkCommand : Command {
    data class Guide(val index : Int) : DocentWorkCommand

    data object Back : DocentWorkCommand

    data object Next : DocentWorkCommand

    data class Start(val guideName : String) : DocentWorkCommand

    data object End : DocentWorkCommand

    data class GuideAll(val docentLocationOption: DocentLocationOption) : DocentWorkCommand

    data class Select(val index: Int) : DocentWorkCommand

    data class SelectGroup(val index: Int) : DocentWorkCommand

    data object Prev : DocentWorkCommand

    data object Pause : DocentWorkCommand

    data object Resume : DocentWorkCommand

    data object EndRequest : DocentWorkCommand

    data object EndRejected : DocentWorkCommand

    data class ReadyGuideSingle(val index: Int) : DocentWorkCommand

    data class UnReadyGuideSingle(val index: Int) : DocentWorkCommand

    data object ReadyGuideAll : DocentWorkCommand

    data object UnReadyGuideAll : DocentWorkCommand

    data class GuideSingle(
        val index: Int,
        val docentLocationOption: DocentLocationOption,
    ) : DocentWorkCommand

    data object CurrentLocation : DocentWorkCommand

    data object MoveToLocation : DocentWorkCommand
}
