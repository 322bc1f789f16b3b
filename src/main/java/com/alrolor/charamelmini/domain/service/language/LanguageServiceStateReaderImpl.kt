/*
 * Reads the AppStore's latest snapshot on every access, so each get returns the newest value
 * rather than one captured at construction.
 */
package com.alrolor.charamelmini.domain.service.language

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.port.language_port.AppLanguage

class LanguageServiceStateReaderImpl(
    private val appStore: AppStore
) : LanguageServiceStateReader {

    override val currentLanguage: AppLanguage
        get() = appStore.appSnapshotSf.value.languageServiceSnapshot.currentLanguage

    override val defaultLanguage: AppLanguage
        get() = appStore.appSnapshotSf.value.languageServiceSnapshot.defaultLanguage
}
