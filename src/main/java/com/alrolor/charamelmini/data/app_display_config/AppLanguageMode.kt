/*
 * A mode is either Disabled, or Multilingual carrying exactly one Language.
 */
package com.alrolor.charamelmini.data.app_display_config

sealed interface AppLanguageMode {

    data object Disabled : AppLanguageMode

    data class Multilingual(val language: Language) : AppLanguageMode
}
