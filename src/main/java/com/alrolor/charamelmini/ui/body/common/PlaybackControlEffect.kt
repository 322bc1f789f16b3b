/*
 * Keeps a player's play or pause state matched to a desired flag and to the host lifecycle. A
 * launched effect applies the flag whenever the flag or the player changes. A lifecycle observer
 * pauses on stop and, on start, resumes only if playback is still wanted.
 */
package com.alrolor.charamelmini.ui.body.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun PlaybackControlEffect(
    player: Any,
    shouldPlay: Boolean,
    play: () -> Unit,
    pause: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer reads these holders, so it always sees the latest flag and callbacks without
    // being registered again.
    val currentShouldPlay = rememberUpdatedState(shouldPlay)
    val currentPlay = rememberUpdatedState(play)
    val currentPause = rememberUpdatedState(pause)

    // Keyed on the player as well, so a new player instance gets the current flag applied.
    LaunchedEffect(player, shouldPlay) {
        if (shouldPlay) {
            play()
        } else {
            pause()
        }
    }

    DisposableEffect(player, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> currentPause.value()
                Lifecycle.Event.ON_START -> {
                    if (currentShouldPlay.value) {
                        currentPlay.value()
                    }
                }

                else -> Unit
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
