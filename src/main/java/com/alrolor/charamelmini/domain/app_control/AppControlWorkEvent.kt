/*
 * Sealed event hierarchy with one parameterless Tick event.
 */
package com.alrolor.charamelmini.domain.app_control

import com.alrolor.charamelmini.core.message.Event

/**
 * アプリコントロール系 Work のイベント。
 */
sealed interface AppControlWorkEvent : Event {
    data object Tick : AppControlWorkEvent
}
