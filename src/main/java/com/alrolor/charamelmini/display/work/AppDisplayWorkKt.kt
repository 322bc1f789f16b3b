/*
 * Holds a file-private string constant, TAG, usable only by code in this file, and where the
 * admin password is stored.
 */
@file:JvmName("AppDisplayWorkKt")

package com.alrolor.charamelmini.display.work

private const val TAG = "AppDisplayWork"

/**
 * 管理者パスワードの保存先。変更されるまでは [DEFAULT_ADMIN_PASSWORD] を使う。
 */
internal const val ADMIN_PASSWORD_SECTION = "admin"
internal const val ADMIN_PASSWORD_KEY = "admin_password"
internal const val DEFAULT_ADMIN_PASSWORD = "0000"
