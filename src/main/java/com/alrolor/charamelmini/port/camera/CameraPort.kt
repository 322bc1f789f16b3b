/*
 * Takes a photo into a file and starts or stops the camera preview. capture and startPreview
 * suspend until the camera has answered and throw on failure.
 */
package com.alrolor.charamelmini.port.camera

import java.io.File

interface CameraPort {
    suspend fun capture(file: File)
    suspend fun startPreview()
    fun stopPreview()
}
