/*
 * Commands for guide program work: start the program with a given guide name, start its contents
 * at an index, end it, or go back.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program

import com.alrolor.charamelmini.core.message.Command

sealed interface ProgramWorkCommand : Command {
    data class Start(val guideName: String) : ProgramWorkCommand
    data class ContentsStart(val index: Int) : ProgramWorkCommand
    data object End : ProgramWorkCommand
    data object Back : ProgramWorkCommand
}
