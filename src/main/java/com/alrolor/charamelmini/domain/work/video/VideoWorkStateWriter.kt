package com.alrolor.charamelmini.domain.work.video

/**
 * Passing null removes the video state altogether.
 */
interface VideoWorkStateWriter {
    fun updateVideoWorkState(state: VideoWorkState?)
}
