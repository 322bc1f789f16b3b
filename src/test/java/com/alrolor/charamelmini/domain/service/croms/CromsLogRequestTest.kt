package com.alrolor.charamelmini.domain.service.croms

import android.Manifest
import android.os.Environment
import com.alrolor.charamelmini.Broker
import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.operating
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A log request on the robot's CROMS log topic, as the fleet server sends it, is answered on the
 * response topic with the robot's offline logs.
 */
@RunWith(RobolectricTestRunner::class)
class CromsLogRequestTest {
    @Test
    fun logListRequestIsAnswered() {
        // A robot whose app may read its external storage, with one offline logcat file there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        File(Environment.getExternalStorageDirectory(), "logs/offlineLogs/a/logcat.log").apply {
            parentFile!!.mkdirs()
            writeText("12-16 10:00:00.000 I/app: line\n")
        }
        // Operating comes seconds after CROMS is ready and has subscribed the log requests.
        awaitApp("CROMS ready while operating") {
            (operating() != null && appSnapshot().cromsServiceSnapshot.cromsServiceState == CromsServiceState.Ready).takeIf { it }
        }
        val croms = Broker("charamel/+/log/res")
        croms.publish("charamel/${AppProvider.cromsService.robotId()}/log/req", """{"reqId":"log-1","list":true}""")

        val answer = awaitApp("answer") { croms.texts("/log/res").firstOrNull() }
        assertTrue(answer, answer.startsWith("""{"reqId":"log-1","ok":true,""") &&
            """"logs":[{"path":"a/logcat.log","bytes":31,""" in answer)
    }
}
