/*
 * Lists the developer panel tabs, one per inspected area.
 */
package com.alrolor.charamelmini.ui.devel

enum class DevelTab {
    APP,
    ROBOT,
    CTM,
    TTS,
    STT,
    APP_UPDATE,
    OPERATING,
    USER_CHECK,
    LOG,
    UI,
}
