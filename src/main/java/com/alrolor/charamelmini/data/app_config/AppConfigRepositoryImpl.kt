/*
 * Backs AppConfigRepository with AppStoragePort and keeps the current AppConfig in a
 * MutableStateFlow. The flow is seeded from storage once, at construction. Getters read only that
 * in-memory value. Each setter writes to storage first and then copies the new value into the
 * flow, so observers of appConfigSf see every change made through this class.
 */
package com.alrolor.charamelmini.data.app_config

import com.alrolor.charamelmini.domain.work.navigation.NavigationConfig
import com.alrolor.charamelmini.port.app_storage.AppStoragePort
import com.alrolor.charamelmini.port.language_port.AppLanguage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AppConfigRepositoryImpl(
    private val storage: AppStoragePort,
) : AppConfigRepository {

    /**
     * The storage reads happen only here. The charge config is not read, so it keeps the
     * ChargeConfig defaults, and storage changes made later by other code are never picked up.
     */
    private val _appConfig = MutableStateFlow(
        AppConfig(
            offline = storage.getBoolean(
                section = SECTION,
                key = KEY_OFFLINE,
                defaultValue = DEFAULT_OFFLINE
            ),
            navigationConfig = NavigationConfig(
                maxAttemptCount = storage.getInt(
                    section = SECTION,
                    key = KEY_NAVIGATION_MAX_ATTEMPT_COUNT,
                    defaultValue = DEFAULT_NAVIGATION_MAX_ATTEMPT_COUNT,
                ),
                initWaitCount = storage.getInt(
                    section = SECTION,
                    key = KEY_NAVIGATION_INIT_WAIT_COUNT,
                    defaultValue = DEFAULT_NAVIGATION_INIT_WAIT_COUNT
                ),
            ),
        )
    )
    override val appConfigSf: StateFlow<AppConfig> = _appConfig.asStateFlow()

    /**
     * Returns the in-memory value without touching storage.
     */
    override var isOffline: Boolean
        get() = _appConfig.value.offline
        set(value) {
            // Storage is written before the flow. If the put throws, the update below is never
            // reached and the flow keeps the old value.
            storage.putBoolean(SECTION, KEY_OFFLINE, value)
            // copy keeps navigationConfig and chargeConfig as they were, and update applies the
            // change atomically against concurrent writers.
            _appConfig.update { it.copy(offline = value) }
        }

    /**
     * Read from storage once; a stored code that matches no AppLanguage falls back to Korean.
     */
    override val defaultLanguage: AppLanguage = storage.getString(SECTION, KEY_DEFAULT_LANGUAGE, DEFAULT_LANGUAGE_CODE)
        .let { code -> AppLanguage.entries.firstOrNull { it.code == code } ?: AppLanguage.Korean }

    override var navigationConfig: NavigationConfig
        get() = _appConfig.value.navigationConfig
        set(value) {
            // Only maxAttemptCount and initWaitCount are persisted. On the next construction,
            // NavigationConfig is rebuilt from just these two keys.
            storage.putInt(SECTION, KEY_NAVIGATION_MAX_ATTEMPT_COUNT, value.maxAttemptCount)
            storage.putInt(SECTION, KEY_NAVIGATION_INIT_WAIT_COUNT, value.initWaitCount)
            _appConfig.update { it.copy(navigationConfig = value) }
        }

    private companion object {
        /**
         * AppDisplayConfigRepositoryImpl uses the same section name. A new key here must not reuse
         * one of its key names, or the two classes would overwrite each other's value.
         */
        const val SECTION = "app_config"
        const val KEY_OFFLINE = "offline"
        const val KEY_NAVIGATION_MAX_ATTEMPT_COUNT = "navigation_max_attempt_count"
        const val KEY_NAVIGATION_INIT_WAIT_COUNT = "navigation_init_wait_count"
        const val KEY_DEFAULT_LANGUAGE = "default_language"

        const val DEFAULT_OFFLINE = false
        /**
         * These defaults apply when a key was never written. On empty storage, the seed is
         * NavigationConfig(maxAttemptCount = 3, initWaitCount = 5).
         */
        const val DEFAULT_NAVIGATION_MAX_ATTEMPT_COUNT = 3
        const val DEFAULT_NAVIGATION_INIT_WAIT_COUNT = 5
        /**
         * This code is used when no language was stored, and it goes through the same code lookup
         * as a stored value.
         */
        const val DEFAULT_LANGUAGE_CODE = "ko"
    }
}
