/*
 * Possible states of a step; ordinals follow declaration order, STARTED first.
 */
package com.alrolor.charamelmini.port.croms_port

enum class CromsStepState {
    STARTED,
    RUNNING,
    DONE,
    SKIPPED,
}
