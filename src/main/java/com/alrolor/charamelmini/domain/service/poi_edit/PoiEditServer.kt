/*
 * Runs a minimal HTTP/1.1 server on the loopback address, open while developerMode in the display
 * config flow is true and closed when it turns false. start collects that flow, and open binds the
 * socket and hands it to a daemon thread running acceptLoop, which serves one connection at a
 * time. Each connection is parsed by readRequest into a PoiEditRequest, passed to PoiEditHandler,
 * and answered by writeResponse with a JSON body and Connection: close. Parse failures and handler
 * exceptions become error responses instead of escaping the thread.
 */
package com.alrolor.charamelmini.domain.service.poi_edit

import android.util.Log

import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfigRepository

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketTimeoutException

import kotlin.concurrent.thread

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * HTTP 응답 reason phrase.
 */
private val REASONS = mapOf(
    200 to "OK",
    400 to "Bad Request",
    403 to "Forbidden",
    404 to "Not Found",
    405 to "Method Not Allowed",
    409 to "Conflict",
    413 to "Payload Too Large",
    415 to "Unsupported Media Type",
    500 to "Internal Server Error",
)

/**
 * POI 편집 HTTP 서버 — 시작/종료는 개발자 모드를 따른다. 즉 개발자 모드가 켜지면
 * 127.0.0.1:8766이 열리고, 꺼지면 닫힌다.
 */
class PoiEditServer(
    private val appDisplayConfigRepository: AppDisplayConfigRepository,
    private val handler: PoiEditHandler,
) {

    /**
     * Null means nothing is bound, which lets open and close ignore repeated calls.
     */
    @Volatile
    private var serverSocket: ServerSocket? = null

    /**
     * distinctUntilChanged makes only a change in developerMode trigger open or close, and the
     * collection runs until scope is cancelled.
     */
    fun start(scope: CoroutineScope) {
        scope.launch {
            appDisplayConfigRepository.appDisplayConfigSf
                .map { it.developerMode }
                .distinctUntilChanged()
                .collect { if (it) open() else close() }
        }
    }

    private fun open() {
        if (serverSocket != null) return
        val socket = try {
            ServerSocket(POI_EDIT_PORT, 4, InetAddress.getByName(HOST))
        } catch (e: IOException) {
            Log.w(TAG, "열지 못함 ($POI_EDIT_PORT): ${e.message}")
            return
        }
        serverSocket = socket
        Log.i(TAG, "열림 $HOST:$POI_EDIT_PORT")
        // The thread gets the socket itself rather than the field, so it keeps working on the
        // socket it was started with even after the field is cleared.
        thread(name = "PoiEditServer", isDaemon = true) { acceptLoop(socket) }
    }

    private fun close() {
        val socket = serverSocket ?: return
        // The field is cleared before closing so that a later open can bind again.
        serverSocket = null
        try {
            socket.close()
        } catch (e: IOException) {
            Log.w(TAG, "닫기 실패: ${e.message}")
        }
        Log.i(TAG, "닫힘")
    }

    private fun acceptLoop(socket: ServerSocket) {
        while (!socket.isClosed) {
            val client = try {
                socket.accept()
            } catch (e: IOException) {
                return // close()로 소켓을 닫았을 때도 여기로 온다
            }
            // use closes the client after each response, and the next accept waits until then, so
            // clients are served one after another.
            client.use { serve(it) }
        }
    }

    private fun serve(client: Socket) {
        val response = try {
            // Each blocking read waits at most 10 s, after which a stalled client gets a 400 from
            // the SocketTimeoutException branch instead of holding the loop.
            client.soTimeout = READ_TIMEOUT_MS
            val request = readRequest(BufferedInputStream(client.getInputStream()))
            Log.i(TAG, "${request.method} ${request.path} ${request.query}")
            handler.handle(request)
        } catch (error: BadRequest) {
            poiEditError(error.status, "bad_request", error.message.orEmpty())
        } catch (error: SocketTimeoutException) {
            poiEditError(400, "bad_request", "요청을 끝까지 받지 못했습니다")
        } catch (error: Exception) {
            Log.w(TAG, "처리 실패", error)
            poiEditError(500, "server_error", error.message.orEmpty())
        }
        // Write failures, such as a client that has already disconnected, are only logged.
        try {
            writeResponse(client, response)
        } catch (e: IOException) {
            Log.w(TAG, "응답 실패: ${e.message}")
        }
    }

    private fun readRequest(input: InputStream): PoiEditRequest {
        val head = readHead(input)
        val lines = head.split("\r\n")
        val (method, path, query) = parseRequestLine(lines.first())
            ?: throw BadRequest(400, "요청 줄 형식이 아닙니다")
        // A missing or non-numeric Content-Length counts as 0, so the body is empty.
        val contentLength = readRequestHeader(lines, "Content-Length")?.toIntOrNull() ?: 0
        if (contentLength < 0) throw BadRequest(400, "Content-Length가 음수입니다")
        if (contentLength > MAX_BODY_BYTES) throw BadRequest(413, "body가 너무 큽니다")

        val body = ByteArray(contentLength)
        var read = 0
        // read may return fewer bytes than asked, so the loop runs until the declared length is
        // filled, and -1 before that means the body was short.
        while (read < contentLength) {
            val n = input.read(body, read, contentLength - read)
            if (n < 0) throw BadRequest(400, "body가 짧습니다")
            read += n
        }
        return PoiEditRequest(
            method = method,
            path = path,
            query = query,
            host = readRequestHeader(lines, "Host"),
            contentType = readRequestHeader(lines, "Content-Type"),
            body = String(body, Charsets.UTF_8),
        )
    }

    private fun readRequestHeader(lines: List<String>, name: String): String? =
        lines.drop(1)
            .firstOrNull { it.substringBefore(":").trim().equals(name, ignoreCase = true) }
            ?.substringAfter(":")
            ?.trim()

    /**
     * Reading one byte at a time consumes nothing past the blank line, so the body bytes stay in
     * the same BufferedInputStream for readRequest.
     */
    private fun readHead(input: InputStream): String {
        val out = ByteArrayOutputStream()
        val end = byteArrayOf(13, 10, 13, 10) // \r\n\r\n
        var matched = 0
        while (matched < end.size) {
            val b = input.read()
            if (b < 0) throw BadRequest(400, "헤더가 끝나지 않았습니다")
            out.write(b)
            // The limit counts the request line and the terminator bytes too.
            if (out.size() > MAX_HEAD_BYTES) throw BadRequest(413, "헤더가 너무 큽니다")
            // matched counts how much of CR LF CR LF has been seen. A CR that breaks a partial
            // match restarts the count at 1, e.g. CR LF CR CR LF CR LF goes 1,2,3,1,2,3,4.
            matched = when {
                b.toByte() == end[matched] -> matched + 1
                b.toByte() == end[0] -> 1
                else -> 0
            }
        }
        return out.toString(Charsets.UTF_8.name()).removeSuffix("\r\n\r\n")
    }

    private fun writeResponse(client: Socket, response: PoiEditResponse) {
        val body = response.body.toByteArray(Charsets.UTF_8)
        // Content-Length counts UTF-8 bytes, not characters, so a Hangul character adds 3. Status
        // codes missing from REASONS get the phrase Status.
        val head = "HTTP/1.1 ${response.status} ${REASONS[response.status] ?: "Status"}\r\n" +
            "Content-Type: application/json; charset=utf-8\r\n" +
            "Content-Length: ${body.size}\r\n" +
            "Connection: close\r\n\r\n"
        client.getOutputStream().apply {
            write(head.toByteArray(Charsets.US_ASCII))
            write(body)
            flush()
        }
    }

    /**
     * Carries the HTTP status for parse failures, 400 or 413, which serve turns into a bad_request
     * response.
     */
    private class BadRequest(val status: Int, message: String) : Exception(message)

    private companion object {
        const val TAG = "PoiEditServer"
        const val HOST = "127.0.0.1"
        const val MAX_HEAD_BYTES = 8 * 1024
        const val MAX_BODY_BYTES = 64 * 1024

        /** 읽기 타임아웃(ms). */
        const val READ_TIMEOUT_MS = 10_000
    }
}
