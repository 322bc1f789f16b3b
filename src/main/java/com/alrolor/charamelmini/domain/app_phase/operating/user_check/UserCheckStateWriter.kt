/*
 * Stores the check state in the operating snapshot; null clears it.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.user_check

interface UserCheckStateWriter {
    fun updateUserCheckState(state: UserCheckState?)
}
