/*
 * Gives guide mode a hook for common messages that currently consumes none of them.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.core.message.Message

/**
 * guide mode 共通メッセージの処理経路。
 *
 * 現時点では追加の GuideModeCommand 処理は持たない。
 */
class GuideModeProcessor {
    // 処理したメッセージは無いので常に false を返す。
    fun onCommonMessage(message: Message): Boolean {
        return false
    }
}
