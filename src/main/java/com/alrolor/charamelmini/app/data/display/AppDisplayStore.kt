/*
 * Exposes the current display snapshot as a read-only, observable StateFlow.
 */
package com.alrolor.charamelmini.app.data.display

import kotlinx.coroutines.flow.StateFlow

interface AppDisplayStore {
    val appDisplaySnapshotSf: StateFlow<AppDisplaySnapshot>
}
