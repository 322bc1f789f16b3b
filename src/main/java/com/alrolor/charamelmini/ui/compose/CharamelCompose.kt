package com.alrolor.charamelmini.ui.compose

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.port.app_storage.AppStoragePort

/**
 * cmtool 전체 컴포넌트가 공유하는 폰트·텍스트 스타일·디버그 설정을 제공하는 공통 컨텍스트.
 *
 * - 디버그 설정은 [AppStoragePort]에 저장되고 생성 시 복원된다.
 */
class CharamelCompose(
    private val appStorage: AppStoragePort,
) {
    /**
     * The design size of 1920 × 1080 has a 16:9 aspect ratio.
     */
    companion object {
        /** 디자인 기준 해상도 너비 (px) */
        const val DESIGN_WIDTH: Int = 1920
        /** 디자인 기준 해상도 높이 (px) */
        const val DESIGN_HEIGHT: Int = 1080

        /** 폰트 크기 보정 계수 */
        const val FSP_SCALE: Float = 0.3F

        /** 기본 자간 계수 */
        const val BASE_LETTER_SPACING: Float = 0.0071875F

        /**
         * The section and keys together address the saved debug flags. Renaming any of them makes
         * earlier saved values read as the default false.
         */
        private const val SECTION               = "charamel_compose"
        private const val KEY_DEBUG_BORDER      = "debug_border"
        private const val KEY_DEBUG_LAYOUT_INFO = "debug_layout_info"
    }

    /**
     * 공통 Pretendard 폰트 패밀리.
     */
    val pretendardFont = FontFamily(
        Font(R.font.pretendard_thin,        FontWeight.Thin),
        Font(R.font.pretendard_extra_light, FontWeight.ExtraLight),
        Font(R.font.pretendard_light,       FontWeight.Light),
        Font(R.font.pretendard_regular,     FontWeight.Normal),
        Font(R.font.pretendard_medium,      FontWeight.Medium),
        Font(R.font.pretendard_semi_bold,   FontWeight.SemiBold),
        Font(R.font.pretendard_bold,        FontWeight.Bold),
        Font(R.font.pretendard_extra_bold,  FontWeight.ExtraBold),
        Font(R.font.pretendard_black,       FontWeight.Black),
    )

    /**
     * cmtool 컴포넌트 전용 기본 텍스트 스타일.
     * Bold, Center 정렬, includeFontPadding=false를 기본값으로 가진다.
     */
    val defaultTextStyle = TextStyle(
        fontWeight    = FontWeight.Bold,
        textAlign     = TextAlign.Center,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )

    /**
     * 디버그 정보 표시용 텍스트 스타일.
     * fontWeight=Normal, Start 정렬, includeFontPadding=false.
     */
    val debugTextStyle = TextStyle(
        fontWeight    = FontWeight.Normal,
        fontFamily    = pretendardFont,
        textAlign     = TextAlign.Start,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )

    /**
     * The value is read once, at construction, and a missing key yields false. Storage writes made
     * outside these setters are not picked up later. Holding the value in Compose state makes
     * readers recompose when a setter changes it.
     */
    private val _isDebugBorder      = mutableStateOf(appStorage.getBoolean(SECTION, KEY_DEBUG_BORDER,      false))
    /**
     * This flag is stored under its own key, independent of the border flag.
     */
    private val _isDebugLayoutInfo  = mutableStateOf(appStorage.getBoolean(SECTION, KEY_DEBUG_LAYOUT_INFO, false))

    /** 디버그 테두리 표시 여부. 변경 시 저장소에 저장된다. */
    var isDebugBorder: Boolean
        get() = _isDebugBorder.value
        set(value) { _isDebugBorder.value = value; appStorage.putBoolean(SECTION, KEY_DEBUG_BORDER, value) }

    /** 디버그 레이아웃 정보 표시 여부. 변경 시 저장소에 저장된다. */
    var isDebugLayoutInfo: Boolean
        get() = _isDebugLayoutInfo.value
        set(value) { _isDebugLayoutInfo.value = value; appStorage.putBoolean(SECTION, KEY_DEBUG_LAYOUT_INFO, value) }
}
