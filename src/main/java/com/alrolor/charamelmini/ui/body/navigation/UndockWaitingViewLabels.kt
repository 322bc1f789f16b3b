/*
 * Holds two composable BoxScope lambdas, restartLabel and cancelLabel. Each draws centered white
 * text at font size 32f.
 */
package com.alrolor.charamelmini.ui.body.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme

internal object UndockWaitingViewLabels {
  /**
   * These are declared var on a single shared object, so assigning a new lambda changes the label
   * for every caller that reads it afterwards.
   */
  var restartLabel: @Composable BoxScope.() -> Unit = {
    CharamelText(
        text = "다시 시작",
        fontSize = 32f,
        color = CharamelTheme.Colors.white,
        alignment = Alignment.Center,
    )
  }

  var cancelLabel: @Composable BoxScope.() -> Unit = {
    CharamelText(
        text = "취소",
        fontSize = 32f,
        color = CharamelTheme.Colors.white,
        alignment = Alignment.Center,
    )
  }
}
