package com.alrolor.charamelmini.domain.app_phase.service_startup

import android.media.AudioManager
import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.operating
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The service startup phase starts the volume service (and the language service beside it): the
 * device's volume is in the app's state before any change is reported.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceStartupWorkTest {
    @Test
    fun startsTheVolumeService() {
        // The device's music volume, set before the app's startup phases reach the services.
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 3 / 5, 0)
        awaitApp("operating", 60) { operating() }
        awaitApp("the device's volume in the app") { appSnapshot().audioVolume.takeIf { it == 60 } }
    }
}
