/*
 * Lists the steps that can follow a navigation error timeout.
 */
package com.alrolor.charamelmini.domain.work.navigation

enum class NavigationErrorTimeoutStep{
    Resume,
    Retry,
    Wait,
    Arrive,
    Cancel,
}
