package com.alrolor.charamelmini.port.photo_frame

import java.io.File

/**
 * 사진에 포토 프레임을 합성하는 포트.
 *
 * 구현은 사진 전체 크기에 프레임을 늘려 덧그리기만 한다.
 */
interface PhotoFramePort {
    /**
     * [photo] 위에 [frame] 을 덧그려 [output] 에 쓴다.
     */
    suspend fun compose(photo: File, frame: File, output: File)
}
