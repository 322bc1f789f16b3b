/*
 * Three robot lifecycle states, which RobotService sets around port initialization.
 */
package com.alrolor.charamelmini.domain.service.robot

sealed interface LifeState {
    data object Initializing : LifeState
    data object Ready : LifeState
    data object Error : LifeState
}
