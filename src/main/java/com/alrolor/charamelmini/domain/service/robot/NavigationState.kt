/*
 * Navigation is either toward a named POI or stopped.
 */
package com.alrolor.charamelmini.domain.service.robot

sealed interface NavigationState {
    data class Navigating(val poi: String) : NavigationState
    data object Stopped : NavigationState
}
