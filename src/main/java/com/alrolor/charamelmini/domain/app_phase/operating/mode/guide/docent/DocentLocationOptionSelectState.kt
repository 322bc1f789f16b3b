/*
 * Two singleton states for the location choice: either option offered, or current location only.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

interface DocentLocationOptionSelectState {
    data object CurrentLocationOrLocation : DocentLocationOptionSelectState
    data object CurrentLocationOnly : DocentLocationOptionSelectState
}
