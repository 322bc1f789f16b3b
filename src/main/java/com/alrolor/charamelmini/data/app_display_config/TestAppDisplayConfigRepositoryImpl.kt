/*
 * Implements AppDisplayConfigRepository purely in memory, starting with the language mode Disabled
 * and developer mode on. Its setters only update the StateFlow, so nothing persists beyond the
 * instance.
 */
package com.alrolor.charamelmini.data.app_display_config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TestAppDisplayConfigRepositoryImpl : AppDisplayConfigRepository {

    /**
     * developerMode starts as true here, while the storage-backed repository defaults it to false.
     */
    private val _appDisplayConfig = MutableStateFlow(
        AppDisplayConfig(
            languageMode = AppLanguageMode.Disabled,
            developerMode = true,
        )
    )
    override val appDisplayConfigSf: StateFlow<AppDisplayConfig> = _appDisplayConfig.asStateFlow()

    override var languageMode: AppLanguageMode
        get() = _appDisplayConfig.value.languageMode
        set(value) {
            // copy keeps developerMode unchanged, and nothing is written to storage.
            _appDisplayConfig.update { it.copy(languageMode = value) }
        }

    override var isDeveloperModeEnabled: Boolean
        get() = _appDisplayConfig.value.developerMode
        set(enabled) {
            _appDisplayConfig.update { it.copy(developerMode = enabled) }
        }
}
