/*
 * A standby state that handles no message and always returns false. Its enter and exit hooks are
 * empty.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state

import com.alrolor.charamelmini.core.message.Message

class GuideStandbyState {

    fun onStateMessage(message: Message): Boolean = false

    fun onEnter() {}

    fun onExit() {}
}
