/*
 * Groups the state of each display area into one immutable value that a store can publish and
 * replace as a whole.
 */
package com.alrolor.charamelmini.app.data.display

import com.alrolor.charamelmini.display.admin.AdminDisplayState
import com.alrolor.charamelmini.display.admin_popup.AdminPopupDisplayState
import com.alrolor.charamelmini.display.devel.DevelDisplayState
import com.alrolor.charamelmini.ui.body.guide.docent.DocentDisplayState
import com.alrolor.charamelmini.display.caption.CaptionDisplayState

data class AppDisplaySnapshot(
    val develDisplayState: DevelDisplayState = DevelDisplayState(),
    val adminDisplayState: AdminDisplayState = AdminDisplayState(),
    val docentDisplayState: DocentDisplayState = DocentDisplayState(),
    val adminPopupDisplayState: AdminPopupDisplayState = AdminPopupDisplayState.None,
    val captionDisplayState: CaptionDisplayState = CaptionDisplayState(),
)
