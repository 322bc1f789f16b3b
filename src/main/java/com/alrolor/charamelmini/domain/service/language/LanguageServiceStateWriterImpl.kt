/*
 * Implements the writer by handing copy-based transforms to AppSnapshotWriter.updateAppSnapshot.
 * Each transform receives the current app snapshot and returns a new one with only the language
 * part changed.
 */
package com.alrolor.charamelmini.domain.service.language

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.port.language_port.AppLanguage

class LanguageServiceStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter
) : LanguageServiceStateWriter {

    /**
     * Replaces all three language fields at once with those in the given snapshot.
     */
    override fun updateLanguageServiceSnapshot(
        snapshot: LanguageServiceSnapshot
    ) = snapshotWriter.updateAppSnapshot { current ->
        current.copy(languageServiceSnapshot = snapshot)
    }

    /**
     * The nested language snapshot is copied as well, so the untouched fields carry over. For
     * example, updateIsMultiLang(false) leaves currentLanguage and defaultLanguage as they were.
     */
    override fun updateIsMultiLang(isMultiLang: Boolean) =
        snapshotWriter.updateAppSnapshot { current ->
            current.copy(
                languageServiceSnapshot = current.languageServiceSnapshot
                    .copy(isMultiLang = isMultiLang)
            )
        }

    override fun updateDefaultLanguage(defaultLanguage: AppLanguage) =
        snapshotWriter.updateAppSnapshot { current ->
            current.copy(
                languageServiceSnapshot = current.languageServiceSnapshot
                    .copy(defaultLanguage = defaultLanguage)
            )
        }

    override fun updateCurrentLanguage(currentLanguage: AppLanguage) =
        snapshotWriter.updateAppSnapshot { current ->
            current.copy(
                languageServiceSnapshot = current.languageServiceSnapshot
                    .copy(currentLanguage = currentLanguage)
            )
        }
}
