/*
 * Packs named files into a gzip-compressed ustar archive. writeTarGz opens one gzip stream and
 * passes it to writeEntry for each pair in order; writeEntry writes a header from tarHeader,
 * copies the file body and pads it to a 512-byte boundary. After the last entry, two zero blocks
 * close the archive. tarHeader uses splitTarName for names over 100 bytes and octal for numeric
 * fields, and both throw IllegalArgumentException when a value cannot fit. The returned list holds
 * only the names whose files could be opened.
 */
@file:JvmName("TarGzWriterKt")

package com.alrolor.charamelmini.domain.work.log_upload

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.zip.GZIPOutputStream

/**
 * Tar data is laid out in blocks of this size: each header, each padded body and the end marker.
 */
private const val TAR_BLOCK = 512

/**
 * [entries](tar 내부 이름 → 원본 파일) 을 .tar.gz 로 기록한다. 포함된 항목 이름 목록을 돌려준다.
 * 열 수 없는 파일은 건너뛰어, 로그 한 개가 빠져도 나머지를 살린다.
 */
fun writeTarGz(out: File, entries: List<Pair<String, File>>): List<String> =
    GZIPOutputStream(BufferedOutputStream(FileOutputStream(out))).use { gzip ->
        val written = entries.mapNotNull { (name, file) ->
            if (writeEntry(gzip, name, file)) name else null
        }
        // Two zero blocks end the archive and always follow the last entry, even when every entry
        // was skipped.
        gzip.write(ByteArray(TAR_BLOCK * 2))
        written
    }

/**
 * 한 항목을 기록한다. 파일을 열 수 없으면 false 를 돌려주고, 헤더에 적은 크기만큼
 * 읽지 못하면 모자란 만큼 0 으로 채운다.
 */
private fun writeEntry(out: OutputStream, name: String, file: File): Boolean {
    // lastModified is in milliseconds and the header stores whole seconds, e.g. 5_999 ms becomes
    // 5.
    val mtimeSec = file.lastModified() / 1_000L
    val channel = try {
        FileInputStream(file)
    } catch (_: FileNotFoundException) {
        // A file that cannot be opened writes nothing at all, so the archive stays aligned and the
        // name is left out of the result.
        return false
    }
    return channel.use { input ->
        val size = input.channel.size()
        out.write(tarHeader(name, size, mtimeSec))
        var remaining = size
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        while (remaining > 0L) {
            // Each read is capped by remaining, so a file that grew after sizing never writes more
            // bytes than the header declares.
            val read = input.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
            if (read == -1) break
            out.write(buffer, 0, read)
            remaining -= read
        }
        // If the file shrank, zero fill keeps the body exactly as long as the header's size, so
        // the next header stays aligned.
        if (remaining > 0L) out.write(ByteArray(remaining.toInt()))
        // Example: size 1000 leaves 488 in the last block, so pad is 24; size 1024 gives 0,
        // because the outer modulo turns 512 into 0.
        val pad = ((TAR_BLOCK - size % TAR_BLOCK) % TAR_BLOCK).toInt()
        out.write(ByteArray(pad))
        true
    }
}

/** 512 바이트 ustar 헤더를 만든다. 긴 이름은 prefix 로 나눠 담고, 못 담으면 예외를 던진다. */
fun tarHeader(name: String, size: Long, mtimeSec: Long): ByteArray {
    val header = ByteArray(TAR_BLOCK)
    val (prefix, shortName) = splitTarName(name)
    shortName.toByteArray(Charsets.UTF_8).copyInto(header, 0)
    octal(header, 100, 8, 420) // 0644
    octal(header, 108, 8, 0)
    octal(header, 116, 8, 0)
    // The field holds 11 octal digits plus NUL, so octal throws for sizes of 8^11 bytes or more.
    octal(header, 124, 12, size)
    octal(header, 136, 12, mtimeSec)
    header[156] = '0'.code.toByte() // 일반 파일
    "ustar\u0000".toByteArray(Charsets.US_ASCII).copyInto(header, 257)
    "00".toByteArray(Charsets.US_ASCII).copyInto(header, 263)
    // Prefix bytes start at 345; for names of 100 bytes or fewer the prefix is empty and nothing
    // is copied.
    prefix.toByteArray(Charsets.UTF_8).copyInto(header, 345)
    // 체크섬: checksum 필드를 공백 8바이트로 두고 헤더 전체 바이트 합을 구한다.
    for (i in 148 until 156) header[i] = 0x20
    var sum = 0
    // Bytes are summed as unsigned values. The maximum sum is 512 × 255 = 130560, so "%06o" always
    // yields exactly six digits.
    for (b in header) sum += b.toInt() and 0xFF
    "%06o".format(sum).toByteArray(Charsets.US_ASCII).copyInto(header, 148)
    header[154] = 0
    header[155] = 0x20
    return header
}

/** ustar 규약대로 긴 이름을 (prefix, name) 으로 나눈다. 둘 다 제한을 넘으면 예외를 던진다. */
private fun splitTarName(name: String): Pair<String, String> {
    // The limit is counted in UTF-8 bytes, not characters, so a multibyte name can need splitting
    // at fewer than 100 characters.
    if (name.toByteArray(Charsets.UTF_8).size <= 100) return "" to name
    // 앞쪽 경로를 prefix(최대 155바이트), 나머지를 name(최대 100바이트)으로 둔다.
    val cut = name.lastIndexOf('/')
    // cut is −1 when there is no slash and 0 for a single leading slash; neither case can be
    // split.
    require(cut > 0) { "tar 이름이 너무 길다: $name" }
    val prefix = name.substring(0, cut)
    // The slash itself is dropped; tar readers rejoin prefix and name with "/".
    val rest = name.substring(cut + 1)
    require(prefix.toByteArray(Charsets.UTF_8).size <= 155 &&
        rest.toByteArray(Charsets.UTF_8).size <= 100) { "tar 이름이 너무 길다: $name" }
    return prefix to rest
}

/** [value] 를 [length] 바이트 octal ASCII 로, 끝에 NUL 을 둬 [offset] 에 기록한다. 못 담으면 예외를 던진다. */
private fun octal(header: ByteArray, offset: Int, length: Int, value: Long) {
    // Example: length 8 and value 420 give "644", padded to "0000644", and the last byte becomes
    // NUL.
    val str = value.toString(8).padStart(length - 1, '0')
    // padStart never shortens the string, so a longer result means the value has too many digits.
    require(str.length == length - 1) { "tar 헤더 값이 너무 크다: $value" }
    str.toByteArray(Charsets.US_ASCII).copyInto(header, offset)
    header[offset + length - 1] = 0
}
