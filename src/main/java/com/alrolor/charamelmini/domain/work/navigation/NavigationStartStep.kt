/*
 * Internal steps for starting navigation: notice, navigate, or hold for the app.
 */
package com.alrolor.charamelmini.domain.work.navigation

internal enum class NavigationStartStep {
    Notice,
    Navigate,
    HoldForApp,
}
