/*
 * Holds which docent is selected; null means nothing is selected.
 */
package com.alrolor.charamelmini.ui.body.guide.docent

data class DocentDisplayState(
    val selectedIndex: Int? = null
)
