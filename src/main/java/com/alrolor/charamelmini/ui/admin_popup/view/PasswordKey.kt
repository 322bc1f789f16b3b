/*
 * Keypad inputs: a digit character, Backspace or ClearAll, closed for exhaustive matching.
 */
package com.alrolor.charamelmini.ui.admin_popup.view

sealed interface PasswordKey {
    data class Digit(val value: Char) : PasswordKey
    data object Backspace : PasswordKey
    data object ClearAll : PasswordKey
}
