package com.alrolor.charamelmini.ui

import android.app.Activity
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.display.admin_popup.AdminPasswordTarget
import com.alrolor.charamelmini.display.work.DEFAULT_ADMIN_PASSWORD
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState

/** A finger's tap on the app's screen at [x], [y] of its 1920 x 1080 design (fpx). */
fun tap(activity: Activity, x: Int, y: Int) {
    val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    val px = x * screen.width / 1920f
    val py = y * screen.height / 1080f
    screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0))
    screen.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, px, py, 0))
}

/** A finger's tap on the middle of the one button of the screen that shows [word]. */
fun tapWord(activity: Activity, word: String) {
    val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
    val root = screen.getChildAt(0) as ViewRootForTest
    val button = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).single { node ->
        SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == word } == true
    }
    val (x, y) = button.boundsInRoot.center
    root.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
    root.view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
}

/** Opens the admin screen as the admin does: a tap on its hidden corner, then the password. */
fun openAdmin(activity: Activity) {
    tap(activity, 60, 1040)
    awaitApp("password popup") { AppProvider.adminPopupVm.uiState.value as? AdminPopupUiState.AdminPassword }
    AppProvider.adminPopupVm.onIntent(AdminPopupUiIntent.SubmitAdminPassword(DEFAULT_ADMIN_PASSWORD, AdminPasswordTarget.Admin))
    awaitApp("admin open") { AppProvider.adminVm.uiState.value }
}
