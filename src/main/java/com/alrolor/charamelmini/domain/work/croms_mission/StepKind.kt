/*
 * Enumerates the four kinds of step: move, undock, charge, wait.
 */
package com.alrolor.charamelmini.domain.work.croms_mission

enum class StepKind { MOVE, UNDOCK, CHARGE, WAIT }
