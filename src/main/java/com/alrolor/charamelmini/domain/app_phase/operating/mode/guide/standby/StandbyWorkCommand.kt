/*
 * Declares the command that begins the standby loop, which StandbyWork handles in any state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby

import com.alrolor.charamelmini.core.message.Command

sealed interface StandbyWorkCommand : Command {
    /**
     * STANDBY 모드 동작 시작
     */
    data object Start : StandbyWorkCommand
}
