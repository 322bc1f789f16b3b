/*
 * Holds the POI edit HTTP server's fixed settings: a header cap of 8 * 1024 = 8192 bytes, a body
 * cap of 65536 bytes, a 10-second read timeout, and reason phrases keyed by status code.
 */
package com.alrolor.charamelmini.domain.service.poi_edit

private const val TAG = "PoiEditServer"

/** 헤더 최대 8KB. */
private const val MAX_HEAD_BYTES = 8 * 1024

/** 바디 최대 64KB. */
private const val MAX_BODY_BYTES = 64 * 1024

/** 읽기 타임아웃(ms). */
private const val READ_TIMEOUT_MS = 10_000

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
