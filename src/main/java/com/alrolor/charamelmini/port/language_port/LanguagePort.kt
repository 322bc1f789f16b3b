/*
 * Declares reading the active app language and switching to another one.
 */
package com.alrolor.charamelmini.port.language_port

interface LanguagePort {
    val currentLanguage: AppLanguage
    fun applyLanguage(language: AppLanguage)
}
