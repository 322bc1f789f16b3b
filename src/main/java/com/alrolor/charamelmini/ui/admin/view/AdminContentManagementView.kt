package com.alrolor.charamelmini.ui.admin.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx

/**
 * Draws three fixed text labels only. The "max 5" in the third label is just text; nothing here
 * counts or limits content files.
 */
@Composable
fun AdminContentManagementView() {

    // Box does not arrange its children, so each label is placed only by its own fpx arguments.
    // Two labels given overlapping values would draw on top of each other.
    Box(modifier = androidx.compose.ui.Modifier.fillMaxSize()) {

        // ------------------------
        // 🔹 현재 적용된 콘텐츠 버전
        // ------------------------
        CharamelText(
            text = "현재 적용된 콘텐츠 버전",
            fontSize = 36f,
            modifier = androidx.compose.ui.Modifier
                .fpx(48, 237, 1408, 45),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        // ------------------------
        // 🔹 마지막 배포 일시
        // ------------------------
        CharamelText(
            text = "마지막 배포 일시:",
            fontSize = 24f,
            modifier = androidx.compose.ui.Modifier
                .fpx(48, 376, 1408, 36),
            color = CharamelTheme.Colors.textSecondary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        // ------------------------
        // 🔹 콘텐츠 파일 관리
        // ------------------------
        CharamelText(
            text = "콘텐츠 파일 관리 (최대 5개)",
            fontSize = 36f,
            modifier = androidx.compose.ui.Modifier
                .fpx(48, 444, 1408, 45),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )
    }
}
