/*
 * Changes the display snapshot through a function that maps the current value to its replacement.
 */
package com.alrolor.charamelmini.app.data.display

interface AppDisplaySnapshotWriter {
    fun updateAppDisplaySnapshot(transform: (AppDisplaySnapshot) -> AppDisplaySnapshot)
}
