/*
 * Holds the screen keys recorded when speech and video were started.
 */
package com.alrolor.charamelmini.domain.work.media_clear

data class MediaClearSnapshot(
    val speakKey: MediaScreenKey?,
    val videoKey: MediaScreenKey?,
)
