/*
 * The works a mode ending can still be waiting on to stop.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

enum class PendingWork {
    Navigation,
    Charge,
    Audio,
    Video,
}
