/*
 * Backs AppDisplayConfigRepository with AppStoragePort. The language mode is stored as one of
 * three fixed strings, and the developer flag as a boolean. Both are read into a MutableStateFlow
 * once, at construction. Each setter persists its value first and then copies it into the flow,
 * while getters read only the in-memory value.
 */
package com.alrolor.charamelmini.data.app_display_config

import com.alrolor.charamelmini.port.app_storage.AppStoragePort

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AppDisplayConfigRepositoryImpl(
    private val storage: AppStoragePort,
) : AppDisplayConfigRepository {

    /**
     * A missing or unrecognized stored string falls into the else branch and becomes Disabled.
     */
    private val _appDisplayConfig = MutableStateFlow(
        AppDisplayConfig(
            languageMode = when (
                storage.getString(
                    section = SECTION,
                    key = KEY_LANGUAGE_MODE,
                    defaultValue = DEFAULT_LANGUAGE_MODE
                )
            ) {
                // For example, a stored "multilingual_english" becomes Multilingual(English),
                // while an unknown value such as "foo" becomes Disabled.
                LANGUAGE_MODE_MULTILINGUAL_KOREAN -> AppLanguageMode.Multilingual(Language.Korean)
                LANGUAGE_MODE_MULTILINGUAL_ENGLISH -> AppLanguageMode.Multilingual(Language.English)
                else -> AppLanguageMode.Disabled
            },
            developerMode = storage.getBoolean(
                section = SECTION,
                key = KEY_DEVELOPER_MODE,
                defaultValue = DEFAULT_DEVELOPER_MODE
            ),
        )
    )
    override val appDisplayConfigSf: StateFlow<AppDisplayConfig> = _appDisplayConfig.asStateFlow()

    override var languageMode: AppLanguageMode
        get() = _appDisplayConfig.value.languageMode
        set(value) {
            // This when is exhaustive, so a new mode or Language won't compile until it is handled
            // here. The read side above uses else, though, so a new string must be added there too
            // or it reads back as Disabled.
            val storageValue = when (value) {
                AppLanguageMode.Disabled -> LANGUAGE_MODE_DISABLED
                is AppLanguageMode.Multilingual -> {
                    when (value.language) {
                        Language.Korean -> LANGUAGE_MODE_MULTILINGUAL_KOREAN
                        Language.English -> LANGUAGE_MODE_MULTILINGUAL_ENGLISH
                    }
                }
            }
            // Storage is written before the flow. A failing put leaves the flow unchanged.
            storage.putString(SECTION, KEY_LANGUAGE_MODE, storageValue)
            _appDisplayConfig.update { it.copy(languageMode = value) }
        }

    override var isDeveloperModeEnabled: Boolean
        get() = _appDisplayConfig.value.developerMode
        set(enabled) {
            storage.putBoolean(SECTION, KEY_DEVELOPER_MODE, enabled)
            _appDisplayConfig.update { it.copy(developerMode = enabled) }
        }

    private companion object {
        /**
         * AppConfigRepositoryImpl uses the same section name, so key names must stay distinct
         * between the two classes.
         */
        const val SECTION = "app_config"
        const val KEY_LANGUAGE_MODE = "language_mode"
        const val KEY_DEVELOPER_MODE = "developer_mode"

        const val DEFAULT_DEVELOPER_MODE = false

        /**
         * These strings are the persisted format. Renaming one makes values already stored under
         * the old string read back as Disabled.
         */
        const val LANGUAGE_MODE_DISABLED = "disabled"
        const val LANGUAGE_MODE_MULTILINGUAL_KOREAN = "multilingual_korean"
        const val LANGUAGE_MODE_MULTILINGUAL_ENGLISH = "multilingual_english"

        const val DEFAULT_LANGUAGE_MODE = LANGUAGE_MODE_DISABLED
    }
}
