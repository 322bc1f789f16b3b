/*
 * How a running mode is stopped; ModeWork requests Graceful only for schedule-driven desired mode
 * changes.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

enum class StopType {
    Immediate,
    Graceful
}
