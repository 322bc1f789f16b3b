/*
 * Holds one composable lambda that draws the localized cancel label as white, size-32, centred
 * text within a BoxScope.
 */
package com.alrolor.charamelmini.ui.body.charge

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText

/** Content of the cancel round button in the charge notice view. */
object ChargeNoticeViewLabels {
  /**
   * Stored as a val so every caller shares one lambda instance instead of allocating a new one.
   */
  internal val cancelLabel: @Composable BoxScope.() -> Unit = {
    CharamelText(stringResource(R.string.common_cancel), fontSize = 32f,
        color = CharamelTheme.Colors.White, alignment = Alignment.Center)
  }
}
