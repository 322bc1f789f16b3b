package com.alrolor.charamelmini.domain.app_phase.contents_update

import com.alrolor.charamelmini.core.message.Command

/**
 * Start and Retry enter the checking state, and Ok and KeepCurrent start mode work.
 */
sealed interface ContentUpdateWorkCommand: Command {
    data object Start: ContentUpdateWorkCommand
    data object Ok: ContentUpdateWorkCommand
    data object Retry: ContentUpdateWorkCommand
    data object KeepCurrent: ContentUpdateWorkCommand

}
