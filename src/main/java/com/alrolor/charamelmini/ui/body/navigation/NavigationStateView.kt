/*
 * Draws the navigation overlay for the body screen from a NavigationUiState, picking one child
 * view per state and passing every child the same onUiIntent callback. For the four in-progress
 * states (undock accepted, undocking, navigate accepted, navigating), the container fills the
 * screen and a tap sends either NavigationTouch or NavigationPause, chosen by the private
 * pauseOnTouch extension. Other states get a plain Modifier, so the Box only wraps its content and
 * catches no taps.
 */
package com.alrolor.charamelmini.ui.body.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alrolor.charamelmini.ui.body.BodyUiIntent

@Composable
fun NavigationStateView(
    uiState: NavigationUiState?,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // A null state (no navigation work) composes nothing.
    uiState ?: return
    // While undocking or navigating, a tap anywhere on the screen pauses the navigation
    val modifier =
        if (uiState is NavigationUiState.UndockAccepted ||
            uiState is NavigationUiState.Undocking ||
            uiState is NavigationUiState.NavigateAccepted ||
            uiState is NavigationUiState.Navigating
        ) {
            // fillMaxSize is what makes the whole screen, not just the child view, respond to the
            // tap.
            Modifier
                .fillMaxSize()
                .clickable {
                    // A run started with pauseOnTouch takes the tap as a touch pause.
                    onUiIntent(if (uiState.pauseOnTouch()) BodyUiIntent.NavigationTouch else BodyUiIntent.NavigationPause)
                }
        } else {
            // No size or click handling here, so error, waiting, notice and unavailable views keep
            // their own bounds and their own buttons.
            Modifier
        }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        when (uiState) {
            is NavigationUiState.Unavailable -> {}
            is NavigationUiState.NavigateNotice -> {
                NavigateNoticeView(
                    uiState = uiState,
                    onUiIntent = onUiIntent
                )
            }
            is NavigationUiState.UndockAccepted,
            is NavigationUiState.Undocking -> {
                // Both undock states share one progress view that receives only the callback, so
                // no fields of either state reach it.
                UndockProgressView(onUiIntent = onUiIntent)
            }
            is NavigationUiState.UndockError -> {
                UndockErrorView(
                    uiState = uiState,
                    onUiIntent = onUiIntent
                )
            }
            is NavigationUiState.UndockWaiting -> {
                UndockWaitingView(
                    uiState = uiState,
                    onUiIntent = onUiIntent
                )
            }
            is NavigationUiState.NavigateAccepted -> {
                NavigationAcceptedView(
                    uiState = uiState,
                    onUiIntent = onUiIntent
                )
            }
            is NavigationUiState.Navigating -> {
                NavigationProgressView(
                    uiState = uiState,
                    onUiIntent = onUiIntent
                )
            }
            is NavigationUiState.NavigateError -> {
                NavigationErrorView(
                    uiState = uiState,
                    onUiIntent = onUiIntent
                )
            }
            is NavigationUiState.NavigateWaiting -> {
                NavigationWaitingView(
                    uiState = uiState,
                    onUiIntent = onUiIntent
                )
            }
        }
    }
}

/**
 * Reads the pauseOnTouch flag of the four in-progress states; any other state gives false, though
 * the click handler is only attached for those four anyway.
 */
private fun NavigationUiState.pauseOnTouch(): Boolean = when (this) {
    is NavigationUiState.UndockAccepted -> pauseOnTouch
    is NavigationUiState.Undocking -> pauseOnTouch
    is NavigationUiState.NavigateAccepted -> pauseOnTouch
    is NavigationUiState.Navigating -> pauseOnTouch
    else -> false
}
