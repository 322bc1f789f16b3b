/*
 * Command type with Start as its only case, used to start AppRunner.
 */
package com.alrolor.charamelmini.app.work

import com.alrolor.charamelmini.core.message.Command

sealed interface AppRunnerCommand : Command {
    data object Start : AppRunnerCommand
}
