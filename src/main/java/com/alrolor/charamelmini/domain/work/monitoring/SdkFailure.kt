/*
 * Pairs an SdkApi with an integer failure code.
 */
package com.alrolor.charamelmini.domain.work.monitoring

import com.alrolor.charamelmini.port.robot.SdkApi

internal data class SdkFailure(
    val api: SdkApi,
    val code: Int,
)
