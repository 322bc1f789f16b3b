/*
 * Command that starts the content-error phase, carrying the error text to record in that phase.
 */
package com.alrolor.charamelmini.domain.app_phase.content_error

import com.alrolor.charamelmini.core.message.Command

sealed interface ContentErrorWorkCommand : Command {
    data class Start(val errorMsg: String) : ContentErrorWorkCommand
}
