/*
 * Shows a localization-lost message on the negative theme color while the view model's flag is
 * true, and nothing otherwise.
 */
package com.alrolor.charamelmini.ui.caption

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun LocalizationLostCaption(captionVm: CaptionVm) {
    // Collection pauses while the lifecycle is below started, so updates are observed only while
    // the screen is started.
    val visible by captionVm.localizationLostVisible.collectAsStateWithLifecycle()
    // Returning early emits no text node, so the message takes no space while hidden.
    if (!visible) return

    CharamelText(
        stringResource(R.string.common_localization_lost_message),
        32f,
        Modifier.fpx(0, 64, 1920, 72).background(CharamelTheme.Colors.negative),
        color = CharamelTheme.Colors.white,
    )
}
