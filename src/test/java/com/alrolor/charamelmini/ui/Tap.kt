package com.alrolor.charamelmini.ui

import android.app.Activity
import android.view.MotionEvent
import android.view.ViewGroup

/** A finger's tap on the app's screen at [x], [y] of its 1920 x 1080 design (fpx). */
fun tap(activity: Activity, x: Int, y: Int) {
    val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    val px = x * screen.width / 1920f
    val py = y * screen.height / 1080f
    screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0))
    screen.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, px, py, 0))
}
