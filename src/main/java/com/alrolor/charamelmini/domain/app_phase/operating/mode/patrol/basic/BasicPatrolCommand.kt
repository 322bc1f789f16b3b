/*
 * Defines the command that starts a basic patrol, handled by BasicPatrolWork.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic

import com.alrolor.charamelmini.core.message.Command

sealed interface BasicPatrolCommand : Command {
    data object Start : BasicPatrolCommand
}
