/*
 * The only info-work event, sent when video playback finishes; InfoDetailState treats it as the
 * media having ended.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info

import com.alrolor.charamelmini.core.message.Event

sealed interface InfoWorkEvent : Event {
    data object VideoCompleted : InfoWorkEvent
}
