/*
 * Plays one standby video file from the app's external files directory through an ExoPlayer, and
 * reports completion through onVideoEnded. Playback follows the app control state: the video plays
 * only while the state is RUNNING. If the player reports an error, the video view is replaced by
 * gray text showing the path and a countdown, after which onVideoEnded is still called. A player
 * is built once per file path and released when that path changes or the view leaves composition.
 */
package com.alrolor.charamelmini.ui.body.promote

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.ui.body.common.PlaybackControlEffect
import com.alrolor.charamelmini.ui.body.common.delayWhileRunning
import com.alrolor.charamelmini.ui.compose.CharamelText
import java.io.File

@Composable
fun StandbyVideoView(
    media: StandbyMediaData.Video,
    appControlState: AppControlSnapshot.State?,
    modifier: Modifier = Modifier,
    onVideoEnded: () -> Unit,
) {
    val context = LocalContext.current
    // The countdown coroutine reads the newest control state through this holder, so a state
    // change does not restart the countdown.
    val currentAppControlState = rememberUpdatedState(appControlState)
    // Keyed on media.path, so a new video clears the failure flag and resets the countdown to 10.
    val loadFailed = remember(media.path) { mutableStateOf(false) }
    val autoAdvanceRemainingSec = remember(media.path) { mutableStateOf(10) }
    val videoFile = File(
        context.getExternalFilesDir(null),
        "contents/${media.path}",
    )
    // Keyed on the absolute path, so a new path builds a fresh player, and the DisposableEffect
    // keyed on the old player releases it.
    val exoPlayer = remember(videoFile.absolutePath) {
        ExoPlayer.Builder(context).build().apply {
            volume = if (media.muteAudio) 0f else 1f
            setMediaItem(MediaItem.fromUri(Uri.fromFile(videoFile)))
            prepare()
        }
    }

    // The remember key ignores muteAudio, so a mute change is applied here without rebuilding the
    // player.
    LaunchedEffect(exoPlayer, media.muteAudio) {
        exoPlayer.volume = if (media.muteAudio) 0f else 1f
    }

    // A null or any non-RUNNING state counts as not playing.
    PlaybackControlEffect(
        player = exoPlayer,
        shouldPlay = appControlState == AppControlSnapshot.State.RUNNING,
        play = exoPlayer::play,
        pause = exoPlayer::pause,
    )

    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    onVideoEnded()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                loadFailed.value = true
            }
        }
        exoPlayer.addListener(listener)
        onDispose {
            exoPlayer.removeListener(listener)
            // The player is released on dispose, so it must not be used after this effect leaves.
            exoPlayer.release()
        }
    }

    // When the video can't be played, count down while running and then move on.
    LaunchedEffect(loadFailed.value) {
        if (!loadFailed.value) return@LaunchedEffect
        // Starting at 10, the loop makes ten one-second waits through delayWhileRunning before
        // advancing.
        while (autoAdvanceRemainingSec.value > 0) {
            delayWhileRunning(1_000L, currentAppControlState)
            autoAdvanceRemainingSec.value -= 1
        }
        onVideoEnded()
    }

    if (loadFailed.value) {
        CharamelText(
            text = stringResource(
                R.string.standby_video_remaining,
                videoFile.absolutePath,
                autoAdvanceRemainingSec.value,
            ),
            fontSize = 20f,
            modifier = modifier,
            color = Color.Gray,
        )
    } else {
        // The factory runs once; update reassigns the player so a rebuilt ExoPlayer attaches to
        // the existing view.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    useController = false
                    controllerAutoShow = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    player = exoPlayer
                }
            },
            update = { playerView ->
                playerView.player = exoPlayer
            },
            modifier = modifier,
        )
    }
}
