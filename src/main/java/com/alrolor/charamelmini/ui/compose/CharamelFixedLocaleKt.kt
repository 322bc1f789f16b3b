/*
 * Runs composable content under a fixed locale regardless of the device setting. It copies the
 * configuration with that locale, builds a context from it, and provides both through LocalContext
 * and LocalConfiguration so resource lookups inside resolve in that locale.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import android.content.res.Configuration

import java.util.Locale

@Composable
fun CharamelFixedLocale(
    locale: Locale,
    content: @Composable () -> Unit,
) {
    val baseContext = LocalContext.current
    val baseConfiguration = LocalConfiguration.current
    val localizedConfiguration = remember(baseConfiguration, locale) {
        // Copying leaves the ambient configuration untouched; remember rebuilds it only when the
        // base configuration or locale changes.
        Configuration(baseConfiguration).apply {
            setLocale(locale)
        }
    }
    val localizedContext = remember(baseContext, localizedConfiguration) {
        val configContext = baseContext.createConfigurationContext(localizedConfiguration)
        FixedLocaleContext(baseContext, configContext.resources)
    }

    CompositionLocalProvider(
        LocalContext provides localizedContext,
        LocalConfiguration provides localizedConfiguration,
        content = content,
    )
}
