package com.alrolor.charamelmini.domain.app_phase.contents_update

import com.alrolor.charamelmini.core.message.Command

/**
 * Start enters the checking state, and Ok starts mode work.
 */
sealed interface ContentUpdateWorkCommand: Command {
    data object Start: ContentUpdateWorkCommand
    data object Ok: ContentUpdateWorkCommand

}
