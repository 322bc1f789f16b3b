/*
 * Fixed set of thirteen tab identifiers, UI through LOG, in declaration order.
 */
package com.alrolor.charamelmini.display.devel

enum class DevelTab {
    UI,
    APP,
    ROBOT,
    CROMS,
    CTM,
    TTS,
    STT,
    APP_UPDATE,
    OPERATING,
    USER_CHECK,
    PHOTO_UPLOAD,
    LANGUAGE,
    LOG,
}
