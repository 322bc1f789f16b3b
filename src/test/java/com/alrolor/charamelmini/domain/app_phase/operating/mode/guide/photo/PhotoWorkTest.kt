/*
 * Starts MainActivity with native graphics, so Bitmap drawing and decoding work on real pixels.
 * Before the photo menu, it writes a red-bordered PNG where the content's first file frame is
 * expected. It then walks the photo menu: shoot, pick the next frame, shoot, confirm. The result
 * is decoded and checked for the camera's 1920x1080 size, red at the edge and no red in the
 * middle.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.alrolor.charamelmini.MainActivity
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.PhotoFrame
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.openContentGuideHome
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The photo menu of the shipped content: a photo taken by the camera (its stand-in here) gets the
 * chosen frame and is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoWorkTest {
    /**
     * Reads the body view model's current UI state.
     */
    private fun screen(): BodyUiState? = AppProvider.bodyVm.uiState.value

    /**
     * Uses thresholds instead of an exact Color.RED, so a scaled, composited edge pixel still
     * counts.
     */
    private fun isRed(pixel: Int) = Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60

    @Test
    fun aPhotoTakenInThePhotoMenuIsFramedAndShown() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        openContentGuideHome()
        val photo = guideData().contentDataList.filterIsInstance<GuideContentData.Photo>().first()
        // The frame named by the content, where the content's media live: a red border.
        val framePath = photo.frameList.filterIsInstance<PhotoFrame.File>().first().path
        // The new bitmap starts transparent, and only the stroke is drawn, so its middle stays
        // clear.
        val frame = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888)
        // A 20-pixel stroke centred on the edges leaves 10 pixels inside. Stretched 12 times to
        // 1920x1080, that covers 120 pixels, well past (20, 20).
        Canvas(frame).drawRect(0f, 0f, 160f, 90f, Paint().apply { color = Color.RED; style = Paint.Style.STROKE; strokeWidth = 20f })
        // Written under contentsDir at the content's own path, where the app's file frame is
        // looked up.
        File(AppProvider.contentsDir, framePath).apply { parentFile?.mkdirs() }.outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val body = AppProvider.bodyVm
        body.onIntent(BodyUiIntent.PhotoStart(photo.name))
        awaitApp("photo menu") { screen() as? BodyUiState.PhotoMenu }
        body.onIntent(BodyUiIntent.PhotoMenuShoot)
        awaitApp("frames") { screen() as? BodyUiState.PhotoFrameSelect }
        body.onIntent(BodyUiIntent.PhotoNext)
        // Shooting waits until the selection has moved to frameIndex 1.
        awaitApp("the frame chosen") { (screen() as? BodyUiState.PhotoFrameSelect)?.takeIf { it.frameIndex == 1 } }
        body.onIntent(BodyUiIntent.PhotoShoot)
        // Taking the photos may take up to 90 s, far longer than the other waits.
        awaitApp("photos taken", 90) { screen() as? BodyUiState.PhotoSelect }
        body.onIntent(BodyUiIntent.PhotoConfirm)
        val shown = awaitApp("photo shown") { screen() as? BodyUiState.PhotoResult }

        val picture = BitmapFactory.decodeFile(shown.photoPath)
        // The result keeps the camera's full 1920x1080 size.
        assertTrue("the camera's size: ${picture.width}x${picture.height}", picture.width == 1920 && picture.height == 1080)
        assertTrue("no frame on the edge", isRed(picture.getPixel(20, 20)))
        // The centre (960, 540) must not be red, so the frame's transparent inside lets the photo
        // show.
        assertTrue("the frame covers the photo", !isRed(picture.getPixel(960, 540)))
    }
}
