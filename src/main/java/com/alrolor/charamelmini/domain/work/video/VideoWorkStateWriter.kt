package com.alrolor.charamelmini.domain.work.video

/**
 * A STOPPED snapshot means there is no video.
 */
interface VideoWorkStateWriter {
    fun updateVideoWorkState(state: VideoWorkSnapshot)
}
