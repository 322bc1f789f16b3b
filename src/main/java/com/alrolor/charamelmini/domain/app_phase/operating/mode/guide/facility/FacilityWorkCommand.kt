/*
 * These are the commands the facility mode accepts. FacilityWork handles only Start itself and
 * passes all the others to whichever phase handler is current.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.core.message.Command

sealed interface FacilityWorkCommand : Command {
    /**
     * guideName is copied unchanged into the new facility state.
     */
    data class Start(val guideName: String) : FacilityWorkCommand

    data class SelectCategory(val index : Int) : FacilityWorkCommand

    data class SelectFacility(val index: Int) : FacilityWorkCommand

    data object Guide : FacilityWorkCommand

    data object VoiceSearch : FacilityWorkCommand

    data object VoiceSearchEnd : FacilityWorkCommand

    data object Back : FacilityWorkCommand

    data object End : FacilityWorkCommand

    data object List : FacilityWorkCommand

    data object NextImage : FacilityWorkCommand

    data object PrevImage : FacilityWorkCommand

    data object GuideAccepted : FacilityWorkCommand

    data object GuideRejected : FacilityWorkCommand
}
