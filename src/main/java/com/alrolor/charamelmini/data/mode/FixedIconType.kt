/*
 * Lists the built-in icon kinds that ContentIcon.Fixed can name, including the DOCENT_ and INFO_
 * prefixed variants.
 */
package com.alrolor.charamelmini.data.mode

enum class FixedIconType {
    INFO, NAVIGATION, PROGRAM, FAQ, DOCENT, FACILITY, PHOTO,
    DOCENT_GENERAL, DOCENT_CHILDREN, DOCENT_FIELD_TRIP, DOCENT_EXPERT,
    INFO_CENTER, INFO_HONEYBEE, INFO_EXHIBITION, INFO_ORGANIC, INFO_EDUCATION
}
