/*
 * A composable with no UI that passes the current Android context and lifecycle owner to the
 * app-wide camera environment.
 */
package com.alrolor.charamelmini.ui.body.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.alrolor.charamelmini.di.AppProvider

@Composable
fun AndroidCamera() {
    val cameraEnvironment = AppProvider.cameraEnvironment
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Runs on every recomposition, not just once.
    cameraEnvironment.set(context, lifecycleOwner)
}
