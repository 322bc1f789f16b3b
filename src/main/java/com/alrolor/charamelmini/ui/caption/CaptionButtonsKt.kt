/*
 * Chooses caption button visibility from the current navigation work state while moving. Only the
 * back-home button can ever appear, and only in the undock states, navigate waiting and navigate
 * error; the language button is hidden in every case.
 */
package com.alrolor.charamelmini.ui.caption

import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState

fun captionButtonsWhileMoving(state: NavigationWorkState?): CaptionButtons {
    // With no else branch, every state, including null, must appear in one of the two lists.
    return when (state) {
        null,
        is NavigationWorkState.NavigateAccepted,
        is NavigationWorkState.Navigating,
        is NavigationWorkState.NavigateNotice,
        is NavigationWorkState.AppPaused,
        is NavigationWorkState.Stopped,
        -> CaptionButtons(
            backHomeVisible = false,
            languageVisible = false,
        )

        is NavigationWorkState.UndockAccepted,
        is NavigationWorkState.Undocking,
        is NavigationWorkState.UndockWaiting,
        is NavigationWorkState.UndockError,
        is NavigationWorkState.NavigateWaiting,
        is NavigationWorkState.NavigateError,
        -> CaptionButtons(
            backHomeVisible = true,
            languageVisible = false,
        )
    }
}
