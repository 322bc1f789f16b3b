/*
 * Charge limits with defaults of three attempts, one notice wait and five error waits.
 */
package com.alrolor.charamelmini.domain.work.charge

data class ChargeConfig(
    val maxAttemptCount: Int = 3,

    val noticeWaitCount: Int = 1,

    val errorWaitCount: Int = 5,
)
