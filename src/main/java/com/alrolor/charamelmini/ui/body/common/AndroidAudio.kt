/*
 * Plays the audio file at the work state's path only while playback is PLAYING and the app control
 * state is RUNNING, and pauses it otherwise. A new player is built for each path, and playback
 * completion is reported through onCompleted.
 */
package com.alrolor.charamelmini.ui.body.common

import android.media.MediaPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.work.audio.AudioPlaybackState
import com.alrolor.charamelmini.domain.work.audio.AudioWorkState

@Composable
internal fun AndroidAudio(
    audioState: AudioWorkState?,
    appControlState: AppControlSnapshot.State?,
    onCompleted: () -> Unit,
) {
    if (audioState == null) return

    val path = audioState.path
    // Keyed on path, so a new path prepares a new player synchronously; the effect below releases
    // the old one.
    val mediaPlayer = remember(path) {
        MediaPlayer().apply {
            setDataSource(audioState.path)
            prepare()
        }
    }
    DisposableEffect(mediaPlayer) {
        mediaPlayer.setOnCompletionListener { onCompleted() }
        onDispose { mediaPlayer.release() }
    }
    LaunchedEffect(audioState.path, audioState.playbackState, appControlState) {
        if (
            audioState.playbackState == AudioPlaybackState.PLAYING &&
            appControlState == AppControlSnapshot.State.RUNNING
        ) {
            // The isPlaying checks stop repeated state emissions from restarting or re-pausing the
            // player.
            if (!mediaPlayer.isPlaying) mediaPlayer.start()
        } else {
            if (mediaPlayer.isPlaying) mediaPlayer.pause()
        }
    }
}
