/*
 * Retry settings, with defaults of 3 for maxRetryCount and 10 for retryWaitSec.
 */
package com.alrolor.charamelmini.domain.work.photo_upload

data class PhotoUploadConfig(
    val maxRetryCount: Int = 3,
    val retryWaitSec: Int = 10,
)
