/*
 * The two upload methods; each one has its own queue folder, ftp or http.
 */
package com.alrolor.charamelmini.domain.work.photo_upload

enum class PhotoUploadMethod { Ftp, Http }
