/*
 * Gives read-only, observable access to the current app log and app snapshot.
 */
package com.alrolor.charamelmini.app.data.domain

import kotlinx.coroutines.flow.StateFlow

interface AppStore
{
    val appLogSf: StateFlow<AppLog>
    val appSnapshotSf: StateFlow<AppSnapshot>
}
