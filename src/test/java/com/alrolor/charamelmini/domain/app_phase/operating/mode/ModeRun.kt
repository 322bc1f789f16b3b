package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot
import com.alrolor.charamelmini.operating
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.Flow
import org.robolectric.RuntimeEnvironment
import java.util.Collections

/* Helpers for the mode tests: what the app goes through while it runs, and its task list's modes. */

/** Records each change of [part] of the app snapshot (nulls left out) from now on. */
fun <T : Any> record(part: (AppSnapshot) -> T?): List<T> = AppProvider.appStore.appSnapshotSf.record(part)

/** Records each change of [part] of what the flow gives (nulls left out) from now on. */
fun <S, T : Any> Flow<S>.record(part: (S) -> T?): List<T> {
    val seen = Collections.synchronizedList(mutableListOf<T>())
    CoroutineScope(Dispatchers.Default).launch {
        collect { value -> part(value)?.let { if (seen.lastOrNull() != it) seen += it } }
    }
    return seen
}

/** The texts the app asks to speak from now on. */
fun spokenTexts(): List<String> = record { (it.operatingSnapshotOrNull()?.speakWorkSnapshot as? SpeakWorkSnapshot.Synthesizing)?.text }

fun modeTypeState(): ModeTypeState? = operating()?.modeSnapshot?.modeTypeState

/**
 * Waits until the scheduled guide mode (the asset task list's first task) shows its standby image,
 * where a switch ends it at once.
 */
fun awaitScheduledGuide() = awaitApp("scheduled guide standby image", 90) {
    ((modeTypeState() as? ModeTypeState.Guide)?.guideModeSnapshot?.guideModeState as? GuideModeState.Standby)
        ?.takeIf { it.standbyWorkState is StandbyWorkState.ImageWaiting }
}

inline fun <reified T : ModeData> taskListMode(): T =
    AppProvider.taskRepository.getAll().map { it.modeData }.filterIsInstance<T>().first()

fun string(resId: Int): String = RuntimeEnvironment.getApplication().getString(resId)
