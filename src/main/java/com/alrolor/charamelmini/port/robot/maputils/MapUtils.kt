/*
 * Parses a binary PGM (P5) map from a stream and converts map poses into pixel positions.
 * loadPFD2RoverMap reads four header tokens through readToken, which also collects '#' comment
 * lines. It then reads exactly width*height bytes and only afterwards takes the resolution and
 * origin from the collected comments. pose2PixelByRoverMap uses the resulting RoverMap's res and
 * origin, and flips y because the rows are stored top first.
 */
package com.alrolor.charamelmini.port.robot.maputils

import java.io.BufferedInputStream
import java.io.InputStream

/**
 * PGM(P5) 지도 읽기와 지도 좌표 → 픽셀 변환.
 *
 * 헤더 주석 `# resolution: <m/px>`, `# origin: <x> <y>` 이 있으면 그 값을, 없으면 [DEFAULT_RESOLUTION] 과
 * 원점 (0, 0) 을 쓴다.
 */
object MapUtils {

    private const val DEFAULT_RESOLUTION = 0.05

    /** 형식이 P5 가 아니거나 데이터가 모자라면 null. */
    fun loadPFD2RoverMap(input: InputStream): RoverMap? {
        // Buffered because readToken reads one byte at a time.
        val stream = BufferedInputStream(input)
        val comments = mutableListOf<String>()
        val magic = readToken(stream, comments) ?: return null
        if (magic != "P5") return null
        val width = readToken(stream, comments)?.toIntOrNull() ?: return null
        val height = readToken(stream, comments)?.toIntOrNull() ?: return null
        val maxValue = readToken(stream, comments)?.toIntOrNull() ?: return null
        // 8비트 회색값만 다룬다.
        if (width <= 0 || height <= 0 || maxValue !in 1..255) return null

        val data = ByteArray(width * height)
        var read = 0
        while (read < data.size) {
            val n = stream.read(data, read, data.size - read)
            // A read can return fewer bytes than asked, so it loops; a stream that ends before
            // width*height bytes gives null.
            if (n < 0) return null
            read += n
        }

        var resolution = DEFAULT_RESOLUTION
        var originX = 0.0
        var originY = 0.0
        // Comments are applied in order, so a later resolution or origin overrides an earlier one,
        // and a value that does not parse keeps the previous one.
        comments.forEach { comment ->
            val key = comment.substringBefore(":").trim()
            val values = comment.substringAfter(":", "").trim().split(Regex("\\s+"))
            when (key) {
                "resolution" -> values.firstOrNull()?.toDoubleOrNull()?.let { resolution = it }
                "origin" -> if (values.size >= 2) {
                    originX = values[0].toDoubleOrNull() ?: originX
                    originY = values[1].toDoubleOrNull() ?: originY
                }
            }
        }
        return RoverMap(width, height, resolution, originX, originY, data)
    }

    /** 지도 좌표 pose 를 픽셀 좌표로. 픽셀 y 는 위쪽이 0 이다. */
    fun pose2PixelByRoverMap(roverMap: RoverMap, pose: Pose2d): Pose2d {
        val px = (pose.x - roverMap.x) / roverMap.res
        // Example: with height 100, res 0.05 and origin y 0, map y 0 gives pixel y 99, and map y
        // 4.95 gives 0.
        val py = roverMap.height - 1 - (pose.y - roverMap.y) / roverMap.res
        return Pose2d(px.toFloat(), py.toFloat(), pose.t, pose.status)
    }

    /** 공백으로 끝나는 헤더 토큰 하나. '#' 부터 줄 끝까지는 주석으로 [comments] 에 모은다. */
    private fun readToken(stream: InputStream, comments: MutableList<String>): String? {
        val token = StringBuilder()
        while (true) {
            val b = stream.read()
            // At the end of the stream a partial token is still returned; only an empty one gives
            // null.
            if (b < 0) return token.takeIf { it.isNotEmpty() }?.toString()
            val c = b.toChar()
            when {
                // '#' starts a comment only at the start of a token; inside a token it is kept as
                // a character.
                c == '#' && token.isEmpty() -> {
                    val comment = StringBuilder()
                    while (true) {
                        val cb = stream.read()
                        if (cb < 0 || cb == '\n'.code) break
                        comment.append(cb.toChar())
                    }
                    comments += comment.toString().trim()
                }
                // Leading whitespace is skipped. The single byte that ends maxValue is consumed
                // here, so the pixel data starts right after it.
                c.isWhitespace() -> if (token.isNotEmpty()) return token.toString()
                else -> token.append(c)
            }
        }
    }
}
