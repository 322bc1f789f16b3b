/*
 * Implements the language port on top of AppCompat's per-app locale setting, so the chosen
 * language is stored by AppCompatDelegate and not in a field here. Reads go straight to that
 * stored locale list. Writes are posted to the main looper, so they take effect only after the
 * posted block runs.
 */
package com.alrolor.charamelmini.port.language_port

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

class LanguagePortImpl : LanguagePort {
    private val mainHandler = Handler(Looper.getMainLooper())

    override val currentLanguage: AppLanguage
        get() {
            val tag = AppCompatDelegate.getApplicationLocales().toLanguageTags()
            Log.d("LanguagePort", "getCurrentLanguage: tag=$tag")
            // Only an exact "en" maps to English. Any other tag list, such as "en-US" or "en,ko",
            // falls back to Korean.
            return if (tag == "en") AppLanguage.English else AppLanguage.Korean
        }

    override fun applyLanguage(language: AppLanguage) {
        val tag = when (language) {
            AppLanguage.Korean -> "ko"
            AppLanguage.English -> "en"
        }
        // 반드시 메인 스레드에서 호출해야 함
        mainHandler.post {
            val before = AppCompatDelegate.getApplicationLocales().toLanguageTags()
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(tag),
            )
            val after = AppCompatDelegate.getApplicationLocales().toLanguageTags()
            Log.d("LanguagePort", "applyLanguage: before=$before, requested=$tag, after=$after")
        }
    }
}
