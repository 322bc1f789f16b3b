package com.alrolor.charamelmini.app.work

import com.alrolor.charamelmini.core.message.Event

/**
 * 1 秒間隔で [AppTickRunner] が送出するイベント。
 */
internal sealed interface AppTickRunnerEvent : Event {
    /** アプリ内部で使う共通 1 秒クロック。 */
    class Tick : AppTickRunnerEvent
}
