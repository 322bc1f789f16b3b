package com.alrolor.charamelmini

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test (Surefire's name patterns skip it):
 * `mvn -B test -Dtest=AppStart -Drobolectric.logging=stdout [-Dseconds=60] [-Dscreenshot=screen.png]`.
 * Robolectric creates the manifest's MainApplication, then MainActivity is started and the main
 * looper runs for the given seconds of Robolectric's clock (the app's own threads run alongside
 * in real time); the window is then drawn to a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val seconds = System.getProperty("seconds", "60").toInt()
        val screenshot = File(System.getProperty("screenshot", "target/screen.png"))
        val activity = startActivity()
        runApp(seconds)
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        screenshot.absoluteFile.parentFile?.mkdirs()
        screenshot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${screenshot.absolutePath}")
        println("Mode at the screenshot: ${operating()?.modeSnapshot?.modeTypeState}")
    }
}
