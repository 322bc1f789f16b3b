/*
 * Draws a frame image over a photo and saves the result as JPEG. compose runs on the IO dispatcher
 * and gets an upright, mutable photo from decodeUpright. The frame is drawn straight onto that
 * photo bitmap, which also serves as the output written to the file. So decodeUpright must finish
 * before anything is drawn.
 */
package com.alrolor.charamelmini.port.photo_frame

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.media.ExifInterface

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [PhotoFramePort] 의 Android 구현.
 *
 * 사진과 프레임을 BitmapFactory 로 디코드한 뒤 프레임을 사진 전체 크기로 늘려 덧그리고 JPEG 로 저장한다.
 *
 * - 카메라 회전: [decodeUpright] 에서 EXIF orientation 을 반영해 사진을 바로 세운다.
 * - 메모리: 입력/합성 비트맵을 사용 후 [Bitmap.recycle] 하고 JVM GC 에 의존하지 않는다.
 */
class AndroidPhotoFrameImpl : PhotoFramePort {

    override suspend fun compose(photo: File, frame: File, output: File) {
        withContext(Dispatchers.IO) {
            val photoBitmap = decodeUpright(photo)
            val frameBitmap = BitmapFactory.decodeFile(frame.path)
                ?: error("프레임 이미지를 읽지 못했습니다: ${frame.name}")
            // The destination rect covers the photo's full bounds, so the frame is stretched to
            // fit whatever its own aspect ratio. FILTER_BITMAP_FLAG smooths that scaling.
            Canvas(photoBitmap).drawBitmap(
                frameBitmap,
                null,
                Rect(0, 0, photoBitmap.width, photoBitmap.height),
                Paint(Paint.FILTER_BITMAP_FLAG),
            )
            // Writes at quality 90. FileOutputStream truncates any existing output file.
            FileOutputStream(output).use { out ->
                photoBitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
            }
            photoBitmap.recycle()
            frameBitmap.recycle()
        }
    }

    /** EXIF orientation 을 반영해 카메라가 돌려놓고 찍은 사진을 바로 세워 반환한다. */
    private fun decodeUpright(file: File): Bitmap {
        val raw = BitmapFactory.decodeFile(file.path)
            ?: error("사진을 읽지 못했습니다: ${file.name}")
        val rotation = when (
            ExifInterface(file.path)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        ) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        // Canvas needs a mutable bitmap, so even an unrotated decode is copied as a mutable
        // ARGB_8888 bitmap before the original is released.
        if (rotation == 0f) {
            val copy: Bitmap = raw.copy(Bitmap.Config.ARGB_8888, true)
            raw.recycle()
            return copy
        }

        // A rotation of 90 or 270 swaps the sides, for example a 4000x3000 decode becomes
        // 3000x4000. That size then becomes the frame's target size.
        val matrix = Matrix().apply { postRotate(rotation) }
        val rotated =
            Bitmap.createBitmap(raw, 0, 0, raw.width, raw.height, matrix, true).copy(Bitmap.Config.ARGB_8888, true)
        raw.recycle()
        return rotated
    }

    private companion object {
        const val JPEG_QUALITY = 90 // JPEG 저장 품질
    }
}
