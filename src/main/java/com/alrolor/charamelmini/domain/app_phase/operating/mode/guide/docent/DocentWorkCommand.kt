package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import com.alrolor.charamelmini.core.message.Command

/**
 * Start names the guide; Guide picks an entry by index; the rest carry no data.
 */
sealed interface DocentWorkCommand : Command {
    data class Guide(val index : Int) : DocentWorkCommand

    data object Back : DocentWorkCommand

    data object Next : DocentWorkCommand

    data class Start(val guideName : String) : DocentWorkCommand

    data object End : DocentWorkCommand

    data object GuideAll : DocentWorkCommand
}
