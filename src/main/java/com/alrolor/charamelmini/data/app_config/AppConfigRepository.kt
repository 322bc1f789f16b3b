/*
 * Exposes the app configuration as an observable StateFlow. It also offers settable shortcuts for
 * the offline flag and the navigation settings, and a read-only default language.
 */
package com.alrolor.charamelmini.data.app_config

import com.alrolor.charamelmini.domain.work.navigation.NavigationConfig
import com.alrolor.charamelmini.port.language_port.AppLanguage
import kotlinx.coroutines.flow.StateFlow

interface AppConfigRepository {

    val appConfigSf: StateFlow<AppConfig>

    var navigationConfig: NavigationConfig

    var isOffline: Boolean

    /** 앱의 기본 언어 */
    val defaultLanguage: AppLanguage
}
