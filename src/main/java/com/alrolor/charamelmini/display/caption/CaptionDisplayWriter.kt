/*
 * Single-method contract for changing caption visibility; the implementation decides where the
 * flag is stored.
 */
package com.alrolor.charamelmini.display.caption

interface CaptionDisplayWriter {
    fun setVisible(visible: Boolean)
}
