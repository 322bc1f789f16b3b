/*
 * Write side of the language state: either replace the whole language snapshot or change one of
 * its fields.
 */
package com.alrolor.charamelmini.domain.service.language

import com.alrolor.charamelmini.port.language_port.AppLanguage

interface LanguageServiceStateWriter {
    fun updateLanguageServiceSnapshot(snapshot: LanguageServiceSnapshot)

    fun updateIsMultiLang(isMultiLang: Boolean)

    fun updateDefaultLanguage(defaultLanguage: AppLanguage)

    fun updateCurrentLanguage(currentLanguage: AppLanguage)
}
