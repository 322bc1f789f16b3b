package com.alrolor.charamelmini.ui.caption

// Caption の表示状態を書き込む interface。
interface CaptionDisplayWriter {
    /**
     * Sets the caption's visible flag, which defaults to false when unset.
     */
    fun setVisible(visible: Boolean)
}
