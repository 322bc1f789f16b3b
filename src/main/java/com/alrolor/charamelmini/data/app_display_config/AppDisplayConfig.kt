/*
 * Holds a snapshot of the language mode and the developer flag. By default, the mode is Disabled
 * and the flag is off.
 */
package com.alrolor.charamelmini.data.app_display_config

data class AppDisplayConfig(
    val languageMode: AppLanguageMode = AppLanguageMode.Disabled,
    val developerMode: Boolean = false,
)
