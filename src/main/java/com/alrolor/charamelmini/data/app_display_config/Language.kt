/*
 * Each entry maps to its own stored string in AppDisplayConfigRepositoryImpl.
 */
package com.alrolor.charamelmini.data.app_display_config

enum class Language {
    Korean,
    English,
}
