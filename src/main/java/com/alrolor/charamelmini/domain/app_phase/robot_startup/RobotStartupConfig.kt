/*
 * Startup tuning: the attempt limit for automatic retries and the failure countdown length in
 * ticks.
 */
package com.alrolor.charamelmini.domain.app_phase.robot_startup

data class RobotStartupConfig(
    /** 最大試行回数 */
    val maxAttemptCount: Int = 3,
    val initWaitCount: Int = 5
)
