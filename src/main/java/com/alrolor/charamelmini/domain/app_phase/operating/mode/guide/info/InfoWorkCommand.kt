/*
 * Commands for the info guide work: start it by guide name, choose a group by index, go back, or
 * end.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info

import com.alrolor.charamelmini.core.message.Command

sealed interface InfoWorkCommand : Command {
    data class Start(val guideName: String) : InfoWorkCommand

    data class SelectGroup(val groupIndex: Int) : InfoWorkCommand

    data object Back : InfoWorkCommand

    data object End : InfoWorkCommand
}
