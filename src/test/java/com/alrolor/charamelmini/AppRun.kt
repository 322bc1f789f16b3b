package com.alrolor.charamelmini

import android.os.Looper
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.OperatingSnapshot
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/*
 * Helpers for tests that run the app as MainApplication starts it under Robolectric (AppProvider,
 * the message actor, AppRunnerCommand.Start) on the robot stand-in and the loopback hosts of
 * stubs/start-hosts.sh. Surefire gives each test class a JVM of its own, so each starts one app.
 */

/**
 * Starts MainActivity. Robolectric's MediaPlayer, the host's player here, plays no sound: each file
 * lasts 3 s of the looper's clock, then reports its end as the device's player would, so the screen
 * keeps drawing. Each file a player is set up on is added to [played].
 */
fun startActivity(played: MutableList<DataSource> = mutableListOf()): MainActivity {
    ShadowMediaPlayer.setMediaInfoProvider { source -> played += source; ShadowMediaPlayer.MediaInfo(3000, 0) }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs the app (its threads and the main looper) until [probe] gives a value; fails after [seconds]. */
fun <T : Any> awaitApp(what: String, seconds: Int = 60, probe: () -> T?): T {
    repeat(seconds * 10) {
        probe()?.let { return it }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    throw AssertionError("not reached in $seconds s: $what; app: ${appSnapshot()}")
}

/** Runs the app for [seconds] whatever happens. */
fun runApp(seconds: Int) = repeat(seconds * 10) {
    Thread.sleep(100)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

fun appSnapshot(): AppSnapshot = AppProvider.appStore.appSnapshotSf.value

fun operating(): OperatingSnapshot? =
    (appSnapshot().appPhaseState as? AppPhaseState.Operating)?.operatingSnapshot

fun send(message: Message) = AppProvider.messageSender.send(message)

/** Keeps a view model's state flowing while the test reads it, as the screen's collector does. */
fun <T> StateFlow<T>.collected(): StateFlow<T> = also { flow -> MainScope().launch { flow.collect {} } }
