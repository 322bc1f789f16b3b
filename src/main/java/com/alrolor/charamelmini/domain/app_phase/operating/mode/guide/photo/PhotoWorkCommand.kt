/*
 * Sealed set of commands for the photo guide. Only Start carries data, the guide name. All the
 * others are data objects, so each is compared by type alone.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

import com.alrolor.charamelmini.core.message.Command

sealed interface PhotoWorkCommand : Command {
    data class Start(val guideName: String) : PhotoWorkCommand
    data object SelectShoot : PhotoWorkCommand
    data object SelectWith : PhotoWorkCommand
    data object Close : PhotoWorkCommand
    data object Next : PhotoWorkCommand
    data object Prev : PhotoWorkCommand
    data object Shoot : PhotoWorkCommand
    data object Confirm : PhotoWorkCommand
    data object Retake : PhotoWorkCommand
    data object Another : PhotoWorkCommand
    data object With : PhotoWorkCommand
}
