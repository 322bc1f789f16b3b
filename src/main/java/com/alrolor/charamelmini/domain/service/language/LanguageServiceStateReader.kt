/*
 * Read-only access to the current and default language held in shared state.
 */
package com.alrolor.charamelmini.domain.service.language

import com.alrolor.charamelmini.port.language_port.AppLanguage

interface LanguageServiceStateReader {
    val currentLanguage: AppLanguage
    val defaultLanguage: AppLanguage
}
