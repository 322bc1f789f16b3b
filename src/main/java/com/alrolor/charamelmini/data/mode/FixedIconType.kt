package com.alrolor.charamelmini.data.mode

/**
 * Built-in icons selectable through ContentIcon.Fixed, as opposed to a custom path.
 */
enum class FixedIconType {
    INFO, NAVIGATION, PROGRAM, FAQ, DOCENT, FACILITY, PHOTO
}
