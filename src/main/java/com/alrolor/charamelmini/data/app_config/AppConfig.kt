/*
 * Holds one immutable snapshot of the offline flag and the navigation and charge settings, with a
 * default for each field.
 */
package com.alrolor.charamelmini.data.app_config

import com.alrolor.charamelmini.domain.work.charge.ChargeConfig
import com.alrolor.charamelmini.domain.work.navigation.NavigationConfig

data class AppConfig(
    val offline: Boolean = false,
    val navigationConfig: NavigationConfig = NavigationConfig(),
    val chargeConfig: ChargeConfig = ChargeConfig(),
)
