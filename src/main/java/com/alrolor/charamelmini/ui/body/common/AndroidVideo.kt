/*
 * Plays one video file inside Compose through an ExoPlayer hosted in a PlayerView. The player is
 * built and prepared once per path, and the view is built once per player. A disposable effect
 * attaches a listener that reveals the view on its first frame and calls onCompleted when playback
 * ends, and it releases the player on disposal. A separate effect plays or pauses whenever the
 * path, the work's playback state or the app control state changes.
 */
package com.alrolor.charamelmini.ui.body.common

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.work.video.VideoPlaybackState
import com.alrolor.charamelmini.domain.work.video.VideoWorkSnapshot

@Composable
fun AndroidVideo(
    modifier: Modifier = Modifier,
    videoState: VideoWorkSnapshot?,
    appControlState: AppControlSnapshot.State?,
    onCompleted: () -> Unit,
) {
    // Returning early drops the player from composition, which disposes and releases it. An empty
    // path is the video work's "no video".
    if (videoState == null || videoState.path.isEmpty()) return

    val context = LocalContext.current

    // Keyed on the path, so a new path builds a fresh player; the old one is released by the
    // disposable effect below, which is keyed on the player.
    val exoPlayer = remember(videoState.path) {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                setMediaItem(MediaItem.fromUri(videoState.path))
                prepare()
            }
    }

    val playerView = remember(exoPlayer) {
        PlayerView(context).apply {
            // There are no on-screen controls, so play and pause come only from the launched
            // effect.
            useController = false
            setControllerAutoShow(false)
            setShutterBackgroundColor(Color.TRANSPARENT)
            // Kept invisible until the first frame is rendered
            alpha = 0F
            player = exoPlayer
        }
    }

    DisposableEffect(exoPlayer, playerView) {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                playerView.alpha = 1F
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // With the default repeat mode off, the player reaches STATE_ENDED once the file
                // finishes.
                if (playbackState == Player.STATE_ENDED) {
                    onCompleted()
                }
            }
        }

        exoPlayer.addListener(listener)

        onDispose {
            exoPlayer.removeListener(listener)
            exoPlayer.release()
        }
    }

    // Plays only when both states agree; for example, PLAYING with an app state of null or
    // anything other than RUNNING pauses the player.
    LaunchedEffect(videoState.path, videoState.playbackState, appControlState) {
        if (
            videoState.playbackState == VideoPlaybackState.PLAYING &&
            appControlState == AppControlSnapshot.State.RUNNING
        ) {
            if (!exoPlayer.isPlaying) {
                exoPlayer.play()
            }
        } else {
            if (exoPlayer.isPlaying) {
                exoPlayer.pause()
            }
        }
    }

    AndroidView(
        factory = { playerView },
        modifier = modifier,
        update = { view ->
            view.player = exoPlayer
        },
    )
}
