/*
 * Write contract taking mode data and the source of the change.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.data.mode.ModeData

interface DesiredModeWriter {
    fun updateDesiredMode(modeData: ModeData, source: ModeChangeSource)
}
