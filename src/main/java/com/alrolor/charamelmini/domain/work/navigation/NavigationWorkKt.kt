/*
 * Reads the navigation work state from an app snapshot, returning null unless the app phase is
 * Operating.
 */
@file:JvmName("NavigationWorkKt")

package com.alrolor.charamelmini.domain.work.navigation

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

/**
 * The safe cast turns any other phase into null instead of throwing.
 */
fun AppSnapshot.navigationWorkStateOrNull(): NavigationWorkState? =
    (appPhaseState as? AppPhaseState.Operating)?.operatingSnapshot?.navigationWorkState
