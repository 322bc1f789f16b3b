package com.alrolor.charamelmini.ui.caption

// Caption の表示状態。App 全体の snapshot に載せる UI 状態だけを扱う。
data class CaptionDisplayState(
    val visible: Boolean = false,
)
