/*
 * Fetches a media file over HTTP into a cache directory, names it by the SHA-256 the caller
 * expects, and reports the outcome as a MediaDownloadResult. download streams the body into a side
 * file while hashing it. It gives that file the hash name only once the digest matches, so
 * isCached never sees a partial or mismatched body written here.
 */
package com.alrolor.charamelmini.port.cms_content

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * adapter: MediaDownloadPort
 *
 * 캐시 디렉터리(`cacheDir/`)에 sha256 이름으로 저장. 주어진 URL을 GET.
 * 200 → 파일 저장 + SHA-256 검증(불일치 시 폐기). 403 → Expired. 그 외 → Error.
 */
class HttpMediaDownloadImpl(private val cacheDir: File) : MediaDownloadPort {
    companion object {
        private const val TAG = "HttpMediaDownload"
        private const val CONNECT_TIMEOUT_MS = 10_000
        /**
         * Read timeout bounds each blocking read, not the whole transfer, so a large file can take
         * longer than 60 s overall.
         */
        private const val READ_TIMEOUT_MS = 60_000
        private const val BUFFER_SIZE = 64 * 1024
    }

    init {
        if (!cacheDir.exists()) cacheDir.mkdirs()
    }

    private fun cacheFile(sha256: String) = File(cacheDir, sha256)

    override fun isCached(sha256: String): Boolean = cacheFile(sha256).exists()

    override suspend fun download(sha256: String, url: String): MediaDownloadResult = withContext(Dispatchers.IO) {
        val target = cacheFile(sha256)
        if (target.exists()) return@withContext MediaDownloadResult.AlreadyCached
        // The .part suffix keeps an unfinished file off the name that isCached and the early
        // return check.
        val tmp = File(cacheDir, "$sha256.part")
        var conn: HttpURLConnection? = null
        try {
            conn = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = CONNECT_TIMEOUT_MS
                readTimeout = READ_TIMEOUT_MS
            }
            when (conn.responseCode) {
                HttpURLConnection.HTTP_OK -> {
                    val digest = MessageDigest.getInstance("SHA-256")
                    conn.inputStream.use { input ->
                        FileOutputStream(tmp).use { out ->
                            val buf = ByteArray(BUFFER_SIZE)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                digest.update(buf, 0, n)
                                out.write(buf, 0, n)
                            }
                        }
                    }
                    // Each byte becomes two lowercase hex digits, e.g. 0x0a gives "0a", so 32
                    // digest bytes give a 64-character string to compare.
                    val actual = digest.digest().joinToString("") { "%02x".format(it) }
                    if (actual.equals(sha256, ignoreCase = true)) {
                        // If rename fails, copying with overwrite and then deleting still leaves
                        // the verified bytes under the hash name.
                        if (!tmp.renameTo(target)) { tmp.copyTo(target, overwrite = true); tmp.delete() }
                        MediaDownloadResult.Success(target)
                    } else {
                        tmp.delete()
                        MediaDownloadResult.ChecksumMismatch(sha256, actual)
                    }
                }
                HttpURLConnection.HTTP_FORBIDDEN -> { MediaDownloadResult.Expired }
                else -> { MediaDownloadResult.Error("HTTP ${conn.responseCode}") }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown after the side file is removed, so the coroutine still
            // cancels instead of returning Error.
            tmp.delete()
            throw e
        } catch (e: Exception) {
            tmp.delete()
            Log.w(TAG, "download failed sha=${sha256.take(12)} ${e.message}")
            MediaDownloadResult.Error(e.message ?: "download error")
        } finally {
            conn?.disconnect()
        }
    }
}
