/*
 * Fixed set of eleven tab identifiers, UI through LOG, in declaration order.
 */
package com.alrolor.charamelmini.display.devel

enum class DevelTab {
    UI,
    APP,
    ROBOT,
    CROMS,
    TTS,
    STT,
    APP_UPDATE,
    OPERATING,
    PHOTO_UPLOAD,
    LANGUAGE,
    LOG,
}
