/*
 * Enumerates the three origins a mode change can be attributed to.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

enum class ModeChangeSource {
    Schedule,
    User,
    Remote,
}
