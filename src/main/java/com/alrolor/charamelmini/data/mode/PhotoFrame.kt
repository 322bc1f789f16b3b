package com.alrolor.charamelmini.data.mode

/**
 * 사진 프레임. 이미지 파일 프레임이거나 프레임 없음.
 */
sealed interface PhotoFrame {
    data class File(val path: String) : PhotoFrame

    data object None : PhotoFrame
}

/**
 * [frames] 를 순서대로 [PhotoFrame.File] 로 만들고, [noFrameAt] 이 있으면 그 위치에 [PhotoFrame.None] 을 넣는다.
 * 범위를 벗어난 위치는 양 끝으로 맞춘다.
 */
fun photoFrameList(frames: List<String>, noFrameAt: Int?): List<PhotoFrame> {
    val list: MutableList<PhotoFrame> = frames.map { PhotoFrame.File(it) }.toMutableList()
    if (noFrameAt != null) list.add(noFrameAt.coerceIn(0, list.size), PhotoFrame.None)
    return list
}
