/*
 * Defines two play types, Single and All, with no attached data.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

enum class DocentPlayType {
    Single,
    All,
}
