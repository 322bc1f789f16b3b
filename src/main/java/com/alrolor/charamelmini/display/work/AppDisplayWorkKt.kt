/*
 * Holds a file-private string constant, TAG, usable only by code in this file.
 */
@file:JvmName("AppDisplayWorkKt")

package com.alrolor.charamelmini.display.work

private const val TAG = "AppDisplayWork"
