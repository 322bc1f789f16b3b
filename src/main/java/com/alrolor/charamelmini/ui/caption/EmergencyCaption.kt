/*
 * Lists three caption modes: hidden, admin and gear only.
 */
package com.alrolor.charamelmini.ui.caption

enum class EmergencyCaption {
    Hidden,
    Admin,
    GearOnly,
}
