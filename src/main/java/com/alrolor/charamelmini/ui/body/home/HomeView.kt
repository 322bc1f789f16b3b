package com.alrolor.charamelmini.ui.body.home

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/**
 * Takes no parameters, so only the caller removing this view ends the spinner.
 */
@Composable
fun HomeView() {
    // 콜백이나 UiState와 상관없이 로딩만 계속 돔
    CircularProgressIndicator()
}
