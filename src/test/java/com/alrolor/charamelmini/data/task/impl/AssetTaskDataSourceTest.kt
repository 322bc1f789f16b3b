package com.alrolor.charamelmini.data.task.impl

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Loading the shipped task list puts the shipped media where the screens read them, keeping files already there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetTaskDataSourceTest {
    @Test
    fun theShippedMediaAreInstalledOnceAndAFilePresentIsKept() {
        val context = RuntimeEnvironment.getApplication()
        val contents = File(context.getExternalFilesDir(null), "contents")
        contents.mkdirs()
        File(contents, "lobby.png").writeText("downloaded")

        AssetTaskDataSource(context).load("1.0.0")

        val shipped = context.assets.list("contents")!!.sorted()
        assertEquals(shipped, contents.list()!!.sorted())
        assertArrayEquals(context.assets.open("contents/standby.png").readBytes(), File(contents, "standby.png").readBytes())
        assertEquals("downloaded", File(contents, "lobby.png").readText())
    }
}
