package com.alrolor.charamelmini.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * cmtool 라이브러리 내부 전용 디자인 토큰.
 *
 * - 반경·폰트 크기·색상 토큰을 정의한다.
 * - 색상 토큰은 [Colors] 객체에 정의된다.
 */
object CharamelTheme {

    // ── 반경 토큰 ─────────────────────────────────────────────────────────────
    /** 기본 미세 반경 */
    const val Radius10 = 10f
    /** 기본 소반경 */
    const val Radius16 = 16f
    /** 기본 중반경 */
    const val Radius20 = 20f
    /** 기본 대반경 */
    const val Radius24 = 24f
    /** 기본 타이틀/카드 반경 */
    const val Radius32 = 32f
    /** 기본 큰 카드 반경 */
    const val Radius40 = 40f
    /** 기본 약한 pill 형태 */
    const val Radius60 = 60f
    /** 기본 강한 pill 형태 */
    const val Radius96 = 96f

    // ── 폰트 크기 토큰 ────────────────────────────────────────────────────────
    /** 기본 본문 기준 */
    const val Font20 = 20f
    /** 기본 본문 강조 */
    const val Font24 = 24f
    /** 기본 보조 타이틀 */
    const val Font28 = 28f
    /** 기본 타이틀 */
    const val Font32 = 32f
    /** 기본 대형 타이틀 */
    const val Font36 = 36f
    /** 기본 디스플레이 텍스트 */
    const val Font40 = 40f
    /** 기본 대형 디스플레이 */
    const val Font44 = 44f
    /** 기본 헤드라인 텍스트 */
    const val Font56 = 56f
    /** 기본 큰 헤드라인 */
    const val Font64 = 64f
    /** 기본 최대 타이틀 */
    const val Font80 = 80f

    // ── 색상 토큰 ─────────────────────────────────────────────────────────────
    /**
     * 색상 토큰 집합.
     * ARGB 형식: 0xAARRGGBB
     */
    object Colors {
        /** #FF222222 — 기본 텍스트 색상 */
        val TextPrimary   = Color(0xFF222222)
        /** #FF9EA4AD — 보조 텍스트 색상 */
        val TextSecondary = Color(0xFF9EA4AD)
        /** #FFFF9500 — 강조 색상 (주황) */
        val Accent        = Color(0xFFFF9500)
        /** #FF20C997 — 긍정 상태 (초록) */
        val Positive      = Color(0xFF20C997)
        /** #FFFF3838 — 부정/경고 상태 (빨강) */
        val Negative      = Color(0xFFFF3838)
        /** #FFFFFFFF — 순백색 */
        val White         = Color(0xFFFFFFFF)

        // 소문자 이름으로도 같은 토큰을 읽는다 (JVM getter 이름이 겹치지 않게 따로 둔다).
        @get:JvmName("textPrimaryLower") val textPrimary   = TextPrimary
        @get:JvmName("textSecondaryLower") val textSecondary = TextSecondary
        @get:JvmName("accentLower") val accent        = Accent
        @get:JvmName("positiveLower") val positive      = Positive
        @get:JvmName("negativeLower") val negative      = Negative
        @get:JvmName("whiteLower") val white         = White

        /** #FFFFFFFF — 어두운 배경 위 텍스트 색상 */
        val TextWhite     = Color(0xFFFFFFFF)
        /** #FFE0E0E0 — 보조 버튼 배경 (회색) */
        val gray          = Color(0xFFE0E0E0)
    }

    /**
     * 기본 텍스트 스타일 토큰.
     */
    object Typography {
        /** 기본 본문 (Font32, Bold) */
        val body = TextStyle(
            fontSize   = (Font32 * CharamelCompose.FSP_SCALE).sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
