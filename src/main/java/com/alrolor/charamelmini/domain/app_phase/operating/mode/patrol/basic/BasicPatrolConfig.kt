/*
 * Holds basic patrol settings; takePhotoWaitCount defaults to 5 when omitted.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic

data class BasicPatrolConfig(
    val takePhotoWaitCount: Int = 5,
)
