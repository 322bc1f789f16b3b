/*
 * Changes the app snapshot through a function that maps the current value to its replacement.
 */
package com.alrolor.charamelmini.app.data.domain

interface AppSnapshotWriter
{
    fun updateAppSnapshot(transform: (AppSnapshot) -> AppSnapshot)
}
