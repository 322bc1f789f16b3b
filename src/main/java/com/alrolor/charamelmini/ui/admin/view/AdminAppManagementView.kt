/*
 * Renders the admin app-management screen from one AdminUiState.AppManagementContent snapshot and
 * reports user actions back as AdminUiIntent values through a single callback. Three sections
 * share one Box and place themselves with absolute fpx rectangles: the applied version with a
 * service status line, the downloaded APK with an install button, and a scrollable list of
 * versions that can be downloaded. The same updateState drives both the status text and whether
 * list rows accept taps. Private extension functions at the end turn the service state, epoch
 * timestamps and byte counts into display strings.
 */
package com.alrolor.charamelmini.ui.admin.view

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.domain.service.app_update.AppUpdateInfo
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateServiceState
import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import com.alrolor.charamelmini.ui.admin.AdminUiState
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxWToDp

import io.github.solrezo.compose.fastscroller.ScrollbarStyle
import io.github.solrezo.compose.fastscroller.ThumbStyle
import io.github.solrezo.compose.fastscroller.TrackStyle
import io.github.solrezo.compose.fastscroller.VerticalScrollbar
import io.github.solrezo.compose.fastscroller.rememberScrollbarAdapter

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Stateless entry point: it holds no state of its own and only forwards pieces of uiState to each
 * section. The fpx rectangles do not overlap, because the left column ends at x 748 and the right
 * one starts at 756, so the order of the three calls only sets drawing order.
 */
@Composable
fun AdminAppManagementView(
    uiState: AdminUiState.AppManagementContent,
    onAdminUiIntent: (AdminUiIntent) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        CurrentAppSection(
            currentVersion = uiState.currentVersion,
            updateState = uiState.updateState
        )
        DownloadedAppSection(
            downloadedApk = uiState.downloadedApk,
            onAdminUiIntent = onAdminUiIntent
        )
        // The download section never sees onAdminUiIntent; this lambda wraps the tapped item into
        // an AppUpdateDownload intent.
        AvailableUpdateSection(
            updateInfoList = uiState.updateInfoList,
            updateState = uiState.updateState,
            onDownload = { updateInfo ->
                onAdminUiIntent(
                    AdminUiIntent.AppUpdateDownload(
                        info = updateInfo
                    )
                )
            }
        )
    }
}


/**
 * Left column of three stacked rows: a heading, the current version string shown as given, and a
 * status line derived from updateState.
 */
@Composable
private fun CurrentAppSection(
    currentVersion: String,
    updateState: AppUpdateServiceState,
) {
    CharamelText(
        text = "현재 적용된 앱 버전",
        modifier = Modifier.fpx(
            left = 48,
            top = 237,
            width = 700,
            height = 45
        ),
        fontSize = 36f,
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.textPrimary,
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart,
    )

    CharamelText(
        text = currentVersion,
        modifier = Modifier.fpx(
            left = 48,
            top = 294,
            width = 700,
            height = 70
        ),
        fontSize = 56f,
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.accent,
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart,
    )

    // For example, a Downloading state with progress 40 ends this line with "40%", so the line
    // keeps updating as new states arrive.
    CharamelText(
        text = updateState.toDisplayText(),
        modifier = Modifier.fpx(
            left = 48,
            top = 376,
            width = 700,
            height = 36
        ),
        fontSize = 24f,
        color = CharamelTheme.Colors.textSecondary,
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart,
    )
}

@Composable
private fun DownloadedAppSection(
    downloadedApk: AppUpdateInfo?,
    onAdminUiIntent: (AdminUiIntent) -> Unit,
) {
    // Derived once per composition and reused for the click guard and both colour choices, so
    // these three cannot disagree.
    val installEnabled = downloadedApk != null

    CharamelText(
        text = "다운로드된 앱 버전",
        modifier = Modifier.fpx(
            left = 756,
            top = 237,
            width = 700,
            height = 45
        ),
        fontSize = 36f,
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.textPrimary,
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart,
    )

    // Unlike currentVersion, the downloaded version gets a "v" prefix, and a null APK shows "-".
    CharamelText(
        text = downloadedApk?.let { "v${it.version}" } ?: "-",
        modifier = Modifier.fpx(
            left = 756,
            top = 294,
            width = 400,
            height = 70
        ),
        fontSize = 56f,
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.accent,
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart,
    )

    // A null APK replaces the size line with a fixed message instead of leaving it blank.
    CharamelText(
        text = downloadedApk?.let { "파일 크기: ${it.fileSize.toDisplayFileSize()}" }
            ?: "다운로드된 앱이 없습니다.",
        modifier = Modifier.fpx(
            left = 756,
            top = 376,
            width = 400,
            height = 36
        ),
        fontSize = 24f,
        color = CharamelTheme.Colors.textSecondary,
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart,
    )

    // The button always receives taps; the check inside onClick drops them when no APK is
    // downloaded, so AppUpdateInstall is only sent while downloadedApk is non-null.
    CharamelRoundButton(
        onClick = {
            if (installEnabled) {
                onAdminUiIntent(AdminUiIntent.AppUpdateInstall)
            }
        },
        modifier = Modifier.fpx(
            left = 1224,
            top = 297,
            width = 200,
            height = 64
        ),
        backgroundColor = if (installEnabled) {
            CharamelTheme.Colors.accent
        } else {
            // The fixed fill here pairs with the fixed label colour below to mark the disabled
            // look.
            Color(0xFFD0D0D0)
        },
        cornerRadius = 16f,
    ) {
        CharamelText(
            text = "설치",
            fontSize = 24f,
            fontWeight = FontWeight.Bold,
            color = if (installEnabled) {
                CharamelTheme.Colors.white
            } else {
                Color(0xFF888888)
            },
            textAlign = TextAlign.Center,
            alignment = Alignment.Center,
        )
    }
}

/**
 * Always draws the heading; the list and its scrollbar follow only when there is at least one
 * entry.
 */
@Composable
private fun AvailableUpdateSection(
    updateInfoList: List<AppUpdateInfo>,
    updateState: AppUpdateServiceState,
    onDownload: (AppUpdateInfo) -> Unit,
) {
    CharamelText(
        text = "배포 가능한 새 버전",
        modifier = Modifier.fpx(
            left = 48,
            top = 444,
            width = 700,
            height = 45
        ),
        fontSize = 36f,
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.textPrimary,
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart,
    )

    // Returning before rememberLazyListState means an empty list creates no list state. When
    // entries appear later, the list starts again from the top.
    if (updateInfoList.isEmpty()) {
        return
    }

    val listState = rememberLazyListState()
    // Hover and unhover colours are equal and hoverDurationMillis is 0, so thumb and track look
    // the same whether or not a pointer hovers.
    val scrollbarStyle = ScrollbarStyle(
        minimalHeight = fpxHToDp(48),
        thickness = fpxWToDp(8),
        hoverDurationMillis = 0,
        thumbStyle = ThumbStyle(
            shape = RoundedCornerShape(fpxWToDp(4)),
            unhoverColor = Color(0xFFFF9600),
            hoverColor = Color(0xFFFF9600),
        ),
        trackStyle = TrackStyle(
            shape = RoundedCornerShape(fpxWToDp(4)),
            unhoverColor = Color(0xFFE0E0E0),
            hoverColor = Color(0xFFE0E0E0),
        )
    )
    // Non-null only while the service is Downloading. Every row then gets the same flags and the
    // same progress, so all rows blink, show the same percentage and ignore taps until the state
    // changes.
    val downloadingState = updateState as? AppUpdateServiceState.Downloading

    LazyColumn(
        modifier = Modifier.fpx(
            left = 48,
            top = 501,
            width = 1408,
            height = 420
        ),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(fpxHToDp(12)),
    ) {
        // LazyColumn requires unique keys, so each fileName in updateInfoList must be distinct;
        // keying by fileName also keeps a row's state tied to its item when the list reorders.
        items(
            items = updateInfoList,
            key = { it.fileName },
        ) { updateInfo ->
            AppUpdateItem(
                info = updateInfo,
                downloading = downloadingState != null,
                enabled = downloadingState == null,
                progress = downloadingState?.progress ?: 0,
                onDownload = {
                    onDownload(updateInfo)
                },
            )
        }
    }

    // Sits just right of the list, which ends at x 48 + 1408 = 1456, with the same top and height.
    // It shares listState through the adapter, so the thumb follows the list's scroll position.
    VerticalScrollbar(
        adapter = rememberScrollbarAdapter(listState),
        style = scrollbarStyle,
        modifier = Modifier.fpx(
            left = 1476,
            top = 501,
            width = 8,
            height = 420
        )
    )
}

/**
 * One card per version; the whole card is the tap target, and the inner box only shows the button
 * look.
 */
@Composable
private fun AppUpdateItem(
    info: AppUpdateInfo,
    downloading: Boolean,
    enabled: Boolean,
    progress: Int,
    onDownload: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The transition runs in every row, but blinkAlpha is only read while downloading. Alpha goes
    // from 1 to 0.35 over 700 ms, then reverses.
    val infiniteTransition = rememberInfiniteTransition(label = "download")
    val blinkAlpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.35f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 700,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "downloadBlink",
    )
    // The background is drawn before clickable, so the click area and the white card share the
    // same bounds.
    Box(
        modifier = modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16f),
            )
            .clickable(
                enabled = enabled,
                onClick = onDownload,
            ),
    ) {
        CharamelText(
            text = "v${info.version}",
            modifier = Modifier.fpx(
                left = 32,
                top = 12,
                width = 1000,
                height = 35
            ),
            fontSize = 28f,
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart,
        )

        CharamelText(
            text = "배포 일시: ${info.modifiedAt.toDisplayDateTime()} " +
                "| 파일 크기: ${info.fileSize.toDisplayFileSize()}",
            modifier = Modifier.fpx(
                left = 32,
                top = 47,
                width = 1000,
                height = 36
            ),
            fontSize = 24f,
            color = CharamelTheme.Colors.textSecondary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart,
        )

        Box(
            modifier = Modifier
                .fpx(
                    left = 1176,
                    top = 16,
                    width = 200,
                    height = 64
                )
                .background(
                    color = when {
                        // downloading is checked first. The only caller passes enabled as the
                        // inverse of downloading, so the enabled branch is the idle case and the
                        // else branch is never reached from this file.
                        downloading ->
                            CharamelTheme.Colors.accent.copy(
                                alpha = blinkAlpha,
                            )

                        enabled ->
                            CharamelTheme.Colors.accent

                        else ->
                            Color(0xFFD0D0D0)
                    },
                    shape = RoundedCornerShape(16f),
                ),
            contentAlignment = Alignment.Center,
        ) {
            CharamelText(
                text = when {
                    // For example, progress 57 reads "57%"; the 0 the caller passes when not
                    // downloading is never shown, because this branch is skipped then.
                    downloading -> "다운 중 $progress%"
                    else -> "변경"
                },
                fontSize = 24f,
                fontWeight = FontWeight.Bold,
                color = if (enabled) {
                    Color.White
                } else {
                    Color(0xFF888888)
                },
                modifier = Modifier.fillMaxSize(),
                textAlign = TextAlign.Center,
                alignment = Alignment.Center,
            )
        }
    }
}

/**
 * The when is used as an expression without else, so it must cover every subtype; adding a new
 * AppUpdateServiceState subtype stops this from compiling until a branch is added.
 */
private fun AppUpdateServiceState.toDisplayText(): String {
    return when (this) {
        is AppUpdateServiceState.Idle ->
            "업데이트 확인 전"

        is AppUpdateServiceState.Checking ->
            "업데이트 확인 중..."

        is AppUpdateServiceState.UpToDate ->
            "최신 버전입니다."

        is AppUpdateServiceState.CheckError ->
            "업데이트 확인에 실패했습니다."

        is AppUpdateServiceState.Downloading ->
            "앱을 다운로드하고 있습니다... $progress%"

        is AppUpdateServiceState.DownloadError ->
            "앱 다운로드에 실패했습니다."
    }
}

/**
 * Converts epoch milliseconds into the device's default time zone. For example, 0 in a UTC zone
 * gives "1970-01-01 00:00". The formatter is rebuilt on every call.
 */
private fun Long.toDisplayDateTime(): String {
    return Instant.ofEpochMilli(this)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
}

/**
 * Uses 1024-based units and one decimal place. For example, 1023 gives "1023 B", 1536 gives "1.5
 * KB" and 3145728 gives "3.0 MB". String.format uses the default locale, so the decimal separator
 * can be a comma.
 */
private fun Long.toDisplayFileSize(): String {
    return when {
        // 1024 * 1024 is computed as the Int 1048576 and widened to Long for the comparison, so
        // bytes up to 1048575 fall through to KB.
        this >= 1024 * 1024 ->
            "%.1f MB".format(this / 1024.0 / 1024.0)

        this >= 1024 ->
            "%.1f KB".format(this / 1024.0)

        else ->
            "$this B"
    }
}
