/*
 * Exposes display settings as a StateFlow with settable shortcuts for the language mode and
 * developer mode.
 */
package com.alrolor.charamelmini.data.app_display_config

import kotlinx.coroutines.flow.StateFlow

interface AppDisplayConfigRepository {

    val appDisplayConfigSf: StateFlow<AppDisplayConfig>

    var languageMode: AppLanguageMode

    var isDeveloperModeEnabled: Boolean
}
