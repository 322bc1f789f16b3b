/*
 * Three fixed actions, Retry, Wait and Cancel, for the navigation UI.
 */
package com.alrolor.charamelmini.ui.body.navigation

enum class Action {
    Retry, Wait, Cancel,
}
