/*
 * Tells DocentProcessor.goTo whether to arrive in place or move first.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

enum class DocentLocationOption {
    CurrentLocation,
    MoveToLocation
}
