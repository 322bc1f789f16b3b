/*
 * Pairs two caption button visibility flags, compared by value.
 */
package com.alrolor.charamelmini.ui.caption

data class CaptionButtons(
    val backHomeVisible: Boolean,
    val languageVisible: Boolean,
)
