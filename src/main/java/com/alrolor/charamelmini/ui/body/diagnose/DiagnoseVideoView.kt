/*
 * Plays the video at uiState.path in an ExoPlayer shown through a PlayerView, and keeps playback
 * matched to state held outside this screen. The player plays only while playbackState is PLAYING
 * and executionState is RUNNING, and pauses otherwise. Pause, resume and back are sent out as
 * intents, not applied to the player here; only seeking acts on the player directly. When playback
 * reaches its end, DiagnoseVideoCompleted goes out through onUiEvent. A new path builds a new
 * player, and the old one is released when its effect is disposed.
 */
package com.alrolor.charamelmini.ui.body.diagnose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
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
import kotlinx.coroutines.delay

@Composable
fun DiagnoseVideoView(
    uiState: BodyUiState.DiagnoseVideo,
    onUiIntent: (BodyUiIntent) -> Unit,
    onUiEvent: (BodyUiEvent) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on the path, so a changed path builds and prepares a fresh player. prepare only starts
    // loading; whether it plays is decided by the LaunchedEffect below.
    val exoPlayer = remember(uiState.path) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(uiState.path))
            prepare()
        }
    }

    // Keyed on the same player instance, so a player replaced after a path change gets its
    // listener removed and is released here. This is the only place a player is released.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Only the ended state is reported; buffering, ready and idle transitions are
                // ignored.
                if (playbackState != Player.STATE_ENDED) return
                onUiEvent(BodyUiEvent.DiagnoseVideoCompleted)
            }
        }
        exoPlayer.addListener(listener)

        onDispose {
            exoPlayer.removeListener(listener)
            exoPlayer.release()
        }
    }
    // Re-runs whenever either state changes, and both must hold to play. For example, PLAYING with
    // an execution state other than RUNNING pauses the player.
    LaunchedEffect(exoPlayer, uiState.playbackState, uiState.executionState) {
        if (uiState.playbackState == VideoPlaybackState.PLAYING &&
            uiState.executionState == AppControlSnapshot.State.RUNNING) {
            exoPlayer.play()
        } else {
            exoPlayer.pause()
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    player = exoPlayer
                    // The built-in controls are hidden because the overlay below supplies its own.
                    useController = false
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { playerView ->
                playerView.player = exoPlayer
            },
        )
        // This uses the same condition as the effect above, so the pause button shows exactly
        // while the player is told to play. Otherwise the seek and resume controls show.
        if (uiState.playbackState == VideoPlaybackState.PLAYING &&
            uiState.executionState == AppControlSnapshot.State.RUNNING) {
            Button(
                onClick = { onUiIntent(BodyUiIntent.MoviePause) },
                modifier = Modifier.align(Alignment.CenterEnd),
                content = { Text("일시정지") }
            )
        } else {
            DiagnoseVideoControls(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                player = exoPlayer,
                onUiIntent = onUiIntent
            )
        }
    }
}

@Composable
private fun DiagnoseVideoControls(
    modifier: Modifier = Modifier,
    player: ExoPlayer,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    var position by remember { mutableLongStateOf(0L) }
    var isSeeking by remember { mutableStateOf(false) }
    var knownDuration by remember { mutableLongStateOf(0L) }

    // The loop runs only while these controls are in composition. It is cancelled when playback
    // resumes and the pause button replaces them, and it starts again when they return.
    LaunchedEffect(player) {
        while (true) {
            knownDuration = player.duration
            // While the user drags, the slider owns the position, so polling must not move the
            // thumb back.
            if (!isSeeking) {
                position = player.currentPosition
            }
            delay(200)
        }
    }
    // Before the length is known, ExoPlayer reports a negative duration, so 1 ms stands in to keep
    // the slider range positive. It is polled with the position every 200 ms, so a newly known
    // length triggers recomposition.
    val duration = knownDuration.takeIf { it > 0 } ?: 1L

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Dragging only moves the local position, and the player seeks once, when the drag ends.
        Slider(
            value = position.toFloat(),
            onValueChange = {
                isSeeking = true
                position = it.toLong()
            },
            valueRange = 0f..duration.toFloat(),
            onValueChangeFinished = {
                player.seekTo(position)
                isSeeking = false
            }
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Resume goes out as an intent. The player starts only after the state comes back as
            // PLAYING and RUNNING and the effect above calls play.
            Button(
                onClick = { onUiIntent(BodyUiIntent.MovieResume) },
                content = { Text("재생") }
            )
            Spacer(modifier = Modifier.width(16.dp))
            Button(
                onClick = { onUiIntent(BodyUiIntent.MovieBack) },
                content = { Text("뒤로") }
            )
        }
    }
}
