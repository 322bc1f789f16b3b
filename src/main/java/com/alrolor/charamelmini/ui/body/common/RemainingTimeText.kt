/*
 * Shows whole seconds under a minute, else m:ss (75 gives "1:15"); negative input shows 0.
 */
package com.alrolor.charamelmini.ui.body.common

import java.util.Locale

fun remainingTimeText(sec: Int): String {
    val s = sec.coerceAtLeast(0)
    return if (s < 60) {
        s.toString()
    } else {
        String.format(Locale.ROOT, "%d:%02d", s / 60, s % 60)
    }
}
