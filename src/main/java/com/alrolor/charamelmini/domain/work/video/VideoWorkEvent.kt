/*
 * Video events; VideoWork sends Stopped after each Stop command.
 */
package com.alrolor.charamelmini.domain.work.video

import com.alrolor.charamelmini.core.message.Event

interface VideoWorkEvent: Event {
    data object Stopped: VideoWorkEvent
    data object Completed: VideoWorkEvent
}
