/*
 * Defines the startup sub-state held inside the AppStartup app phase.
 */
package com.alrolor.charamelmini.domain.app_phase.app_startup

sealed interface AppStartupState {
    class Initializing : AppStartupState
}
