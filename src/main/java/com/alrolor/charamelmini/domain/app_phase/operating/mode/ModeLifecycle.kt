/*
 * Lifecycle hooks for pausing, resuming, starting and ending a mode; each public method only calls
 * its protected hook, so subclasses supply the behaviour while callers use the public entry
 * points.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

/**
 * モードのライフサイクルフック。公開メソッドは対応する抽象フックへ委譲する。
 */
abstract class ModeLifecycle {
    fun pause() = onPause()

    fun resume() = onResume()

    fun modeStarting() = onModeStarting()

    fun modeEnding(modeEnding: ModeEnding) = onModeEnding(modeEnding)

    protected abstract fun onPause()

    protected abstract fun onResume()

    protected abstract fun onModeStarting()

    /**
     *  @param modeEnding モード終了時の情報
     */
    protected abstract fun onModeEnding(modeEnding: ModeEnding)
}
