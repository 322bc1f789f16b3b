/*
 * Gives read access to the CROMS-assigned robot id, which stays null until one is assigned.
 */
package com.alrolor.charamelmini.domain.service.croms

interface CromsRobotIdReader {
    fun robotId(): String?										// CROMS가 부여한 robot_id 조회. 미부여 시 null
}
