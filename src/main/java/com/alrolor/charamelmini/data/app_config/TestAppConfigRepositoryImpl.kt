/*
 * Implements AppConfigRepository purely in memory. It starts online, with default navigation
 * settings and Korean as the language. Its setters only update the StateFlow, so no change is
 * persisted or survives the instance.
 */
package com.alrolor.charamelmini.data.app_config

import com.alrolor.charamelmini.domain.work.navigation.NavigationConfig
import com.alrolor.charamelmini.port.language_port.AppLanguage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TestAppConfigRepositoryImpl : AppConfigRepository {

    private val _appConfig = MutableStateFlow(
        AppConfig(
            offline = false,
            navigationConfig = NavigationConfig(),
        )
    )
    override val appConfigSf: StateFlow<AppConfig> = _appConfig.asStateFlow()

    override var isOffline: Boolean
        get() = _appConfig.value.offline
        set(value) {
            // This setter doesn't write to storage, unlike the storage-backed repository; only
            // subscribers of appConfigSf see the change.
            _appConfig.update { it.copy(offline = value) }
        }

    /**
     * This value is fixed and ignores any stored language setting.
     */
    override val defaultLanguage: AppLanguage = AppLanguage.Korean

    override var navigationConfig: NavigationConfig
        get() = _appConfig.value.navigationConfig
        set(value) {
            _appConfig.update { it.copy(navigationConfig = value) }
        }
}
