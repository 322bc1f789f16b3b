/*
 * Closed set of three values, Admin, Devel and PatrolScheduleEnd, carrying no data.
 */
package com.alrolor.charamelmini.display.admin_popup

enum class AdminPasswordTarget {
    Admin,

    Devel,

    PatrolScheduleEnd
}
