/*
 * A face detection result: a detected count, or nobody detected.
 */
package com.alrolor.charamelmini.domain.service.robot

sealed interface PersonState {
    data class Detected(val count: Int) : PersonState
    data object Undetected : PersonState
}
