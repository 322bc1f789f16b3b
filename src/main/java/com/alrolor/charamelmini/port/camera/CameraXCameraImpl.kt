/*
 * Implements the camera port with CameraX. The screen hands in its context and lifecycle owner
 * through set, and the preview view its surface through attachPreviewSurface; the preview and the
 * still capture are bound to that lifecycle on the main thread, preferring the front camera.
 * A machine without any camera (the Robolectric host) gets its photos from the stand-in device
 * in stubs/camera, at the same size.
 */
package com.alrolor.charamelmini.port.camera

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import stubs.camera.StandInCamera

class CameraXCameraImpl(
    private val context: Context,
    private val photoWidth: Int = 1920,
    private val photoHeight: Int = 1080,
) : CameraPort {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val hasCamera = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    private val standInCamera by lazy { StandInCamera(photoWidth, photoHeight) }

    private var lifecycleOwner: LifecycleOwner? = null
    private var surfaceProvider: Preview.SurfaceProvider? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null

    /** 화면의 lifecycle 에 카메라를 묶기 위해 호출된다. */
    fun set(context: Context, lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    /** 미리보기 화면의 surface 를 연결한다. null 이면 연결을 끊는다. */
    fun attachPreviewSurface(surfaceProvider: Preview.SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
        mainHandler.post { preview?.surfaceProvider = surfaceProvider }
    }

    override suspend fun capture(file: File) {
        if (!hasCamera) {
            withContext(Dispatchers.IO) { standInCamera.capture(file) }
            return
        }
        val capture = withContext(Dispatchers.Main) { imageCapture ?: bind() }
        file.parentFile?.mkdirs()
        suspendCancellableCoroutine { cont ->
            capture.takePicture(
                ImageCapture.OutputFileOptions.Builder(file).build(),
                ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        cont.resume(Unit)
                    }

                    override fun onError(exception: ImageCaptureException) {
                        cont.resumeWithException(exception)
                    }
                },
            )
        }
    }

    override suspend fun startPreview() {
        if (!hasCamera) return
        withContext(Dispatchers.Main) { bind() }
    }

    override fun stopPreview() {
        mainHandler.post {
            cameraProvider?.unbindAll()
            preview = null
            imageCapture = null
        }
    }

    // Main thread only: CameraX binds use cases on the main thread.
    private suspend fun bind(): ImageCapture {
        val owner = lifecycleOwner ?: error("카메라 화면(lifecycle)이 설정되지 않았습니다")
        val provider = cameraProvider ?: ProcessCameraProvider.awaitInstance(context).also { cameraProvider = it }
        val selector = if (provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        val resolution = ResolutionSelector.Builder()
            .setResolutionStrategy(
                ResolutionStrategy(
                    Size(photoWidth, photoHeight),
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER,
                )
            )
            .build()
        val newPreview = Preview.Builder().build().also { it.surfaceProvider = surfaceProvider }
        val newCapture = ImageCapture.Builder().setResolutionSelector(resolution).build()
        provider.unbindAll()
        provider.bindToLifecycle(owner, selector, newPreview, newCapture)
        preview = newPreview
        imageCapture = newCapture
        return newCapture
    }
}
