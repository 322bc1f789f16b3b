/*
 * Plays a docent's arrival video through an ExoPlayer inside Compose, with the docent's name above
 * it and a back button below. One player is built per video path and released when that path's
 * effect is disposed. A listener reports the end of playback as a DocentVideoCompleted event. A
 * separate effect plays or pauses the player whenever the path, the playback state or the app
 * control state changes.
 */
package com.alrolor.charamelmini.ui.body.guide.docent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.work.video.VideoPlaybackState
import com.alrolor.charamelmini.ui.body.BodyUiEvent
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState

@Composable
fun DocentArrivedVideoView(
    uiState: BodyUiState.DocentArrivedVideo,
    onUiIntent: (BodyUiIntent) -> Unit,
    onUiEvent: (BodyUiEvent) -> Unit
) {
    val context = LocalContext.current

    // While videoState is null, only placeholder text is shown and the function returns early, so
    // no player is created.
    val videoState = uiState.videoState ?: run {
        Text("Video 준비 중...")
        return
    }
    val path = videoState.path

    // Keyed on path, so a new path builds a fresh, prepared player instead of reusing the old one.
    val player = remember(path) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoState.path))
            prepare()
        }
    }

    // Keyed on the player instance, so when the path changes, onDispose removes the listener and
    // releases the previous player before the new listener is attached.
    DisposableEffect(player) {
        val listener =
            object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Only the ended state is reported; idle, buffering and ready transitions are
                    // ignored.
                    if (playbackState == Player.STATE_ENDED) {
                        onUiEvent(BodyUiEvent.DocentVideoCompleted)
                    }
                }
            }

        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }

    // Play only while the video is in PLAYING state and the app is running
    LaunchedEffect(
        path,
        videoState.playbackState,
        uiState.appControlState
    ) {
        // Both conditions must hold: for example, PLAYING while the app state is not RUNNING leads
        // to a pause.
        if (videoState.playbackState == VideoPlaybackState.PLAYING &&
            uiState.appControlState == AppControlSnapshot.State.RUNNING
        ) {
            player.play()
        } else {
            player.pause()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(uiState.docentData.name)
        AndroidView(
            factory = {
                PlayerView(it).apply {
                    this.player = player
                    // With the controller hidden, the state effect above is the only thing that
                    // starts or pauses playback.
                    useController = false
                }
            },
            modifier = Modifier.fillMaxWidth()
                .weight(1f),
            update = { it.player = player }
        )

        Button(
            onClick = {
                onUiIntent(BodyUiIntent.DocentArrivedVideoBack)
            }
        ) {
            Text("돌아가기")
        }
    }
}
