/*
 * Commands that ChargeWork accepts. Start and Cancel work in any state; each of the others works
 * only in the states whose handlers match it and is ignored elsewhere.
 */
package com.alrolor.charamelmini.domain.work.charge

import com.alrolor.charamelmini.core.message.Command

sealed interface ChargeWorkCommand : Command {
    data object Start : ChargeWorkCommand

    data object NoticeCompleted : ChargeWorkCommand

    data object Wait : ChargeWorkCommand

    data object Restart : ChargeWorkCommand

    data object Pause : ChargeWorkCommand

    data object Retry : ChargeWorkCommand

    data object Cancel : ChargeWorkCommand
}
