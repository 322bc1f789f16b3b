/*
 * Sets and switches the app's display language. It applies each language through LanguagePort and
 * records it in the shared snapshot through the state writer. initialize should run first, so the
 * configured default is both stored and applied. toggleLanguage then moves to the other language,
 * based on what the port currently reports.
 */
package com.alrolor.charamelmini.domain.service.language

import com.alrolor.charamelmini.data.app_config.AppConfigRepository
import com.alrolor.charamelmini.port.language_port.AppLanguage
import com.alrolor.charamelmini.port.language_port.LanguagePort

class LanguageService(
    private val appConfigRepository: AppConfigRepository, // defaultLanguage
    private val languagePort: LanguagePort,
    private val languageServiceStateWriter: LanguageServiceStateWriter
) {

    fun initialize() {
        val defaultLanguage = appConfigRepository.defaultLanguage
        languageServiceStateWriter.updateDefaultLanguage(defaultLanguage)
        applyLanguage(defaultLanguage)
    }

    fun toggleLanguage() {
        val current = languagePort.currentLanguage
        // The when is used as a value, so it must cover every AppLanguage; here that means only
        // Korean and English.
        val next = when (current) {
            AppLanguage.Korean -> AppLanguage.English
            AppLanguage.English -> AppLanguage.Korean
        }
        applyLanguage(next)
    }

    fun setSupportedLanguages(languages: Set<AppLanguage>) {
        // An empty set or a one-element set gives false.
        val isMulti = languages.size > 1
        languageServiceStateWriter.updateIsMultiLang(isMulti)
    }

    /**
     * The port is asked to apply the language before the snapshot records it.
     */
    private fun applyLanguage(language: AppLanguage) {
        languagePort.applyLanguage(language)
        languageServiceStateWriter.updateCurrentLanguage(language)
    }
}
