/*
 * Immutable language state kept inside the app snapshot; by default it is multi-language, with
 * Korean as both current and default.
 */
package com.alrolor.charamelmini.domain.service.language

import com.alrolor.charamelmini.port.language_port.AppLanguage

data class LanguageServiceSnapshot(
    val isMultiLang: Boolean = true,
    val currentLanguage: AppLanguage = AppLanguage.Korean,
    val defaultLanguage: AppLanguage = AppLanguage.Korean,
)
