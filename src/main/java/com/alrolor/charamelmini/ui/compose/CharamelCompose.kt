/*
 * Turns layout values drawn on a 1920x1080 design canvas ("fpx") into dp and sp for the current
 * screen, and shares fonts, text styles and debug switches with the whole UI tree. CharamelCompose
 * holds the Pretendard family, the text styles and two debug flags, which are backed by Compose
 * state and persisted through AppStoragePort. CharamelComposeProvider puts that instance and a
 * text style into composition locals. The conversion functions read only the display metrics. The
 * fpx, fpxOffset, fpxSize and fpxScreen modifiers read LocalCharamelCompose for the debug border,
 * so they must run inside CharamelComposeProvider.
 */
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
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * cmtool 전체 컴포넌트가 공유하는 폰트·텍스트 스타일·디버그 설정을 제공하는 공통 컨텍스트.
 *
 * - 디버그 설정은 [AppStoragePort]에 저장되고 생성 시 복원된다.
 */
class CharamelCompose(
    private val appStorage: AppStoragePort,
) {
    /**
     * The conversion functions below use the literals 1920f, 1080f, 0.3f and 23f/3200f instead of
     * these constants. Changing a value here does not change them.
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
         * Section and key names under which AppStoragePort stores the two debug flags.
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
     * Both flags are read from storage once, at construction, with false as the fallback. Because
     * they are mutableStateOf, composables that read isDebugBorder or isDebugLayoutInfo recompose
     * when a setter changes them.
     */
    private val _isDebugBorder      = mutableStateOf(appStorage.getBoolean(SECTION, KEY_DEBUG_BORDER,      false))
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

// ============================================================
//  fpx → dp 변환 전역 제공
// ============================================================

val LocalCharamelCompose = staticCompositionLocalOf<CharamelCompose> {
    // Reading LocalCharamelCompose outside CharamelComposeProvider throws here. There is no
    // fallback instance.
    error("CharamelComposeProvider is not provided.")
}

/**
 * The textStyle default is defaultTextStyle, which sets no fontFamily, while debugTextStyle uses
 * pretendardFont.
 */
@Composable
fun CharamelComposeProvider(
    charamelCompose: CharamelCompose,
    textStyle: TextStyle = charamelCompose.defaultTextStyle,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalCharamelCompose provides charamelCompose, 
        LocalTextStyle provides textStyle, 
        content = content
    )
}

/**
 * Reads the flag's state during composition, so toggling isDebugBorder adds or removes the border
 * on the next recomposition.
 */
@Composable
private fun Modifier.applyDebugBorder(): Modifier {
    val isDebug = LocalCharamelCompose.current.isDebugBorder
    return if (isDebug) {
        // A 0.dp width draws a hairline border, one pixel wide.
        this.border(0.dp, Color(0xFF6650A4))
    } else {
        this
    }
}

@Composable
private fun Modifier.applyDebugLayoutInfo(
    x: Float,
    y: Float,
    width: Float,
    height: Float
): Modifier {
    // When the flag is off this returns before measuring, so no label is built and the modifier is
    // unchanged.
    val config = LocalCharamelCompose.current
    if (!config.isDebugLayoutInfo) return this
    val textMeasurer = rememberTextMeasurer()
    // For example, x=100, y=33.33, w=300, h=200 gives "x:100 y:33.3 w:300 h:200".
    val label = "x:${x.formatFpx()} y:${y.formatFpx()} w:${width.formatFpx()} h:${height.formatFpx()}"
    val textStyle = config.debugTextStyle.copy(color = Color.White, fontSize = 6.sp)
    val textLayoutResult = textMeasurer.measure(text = label, style = textStyle)

    // Draws the layout label on a translucent background above the content
    val drawDebugInfo: ContentDrawScope.() -> Unit = remember(textLayoutResult) {
        {
            // Content is drawn first, so the backdrop and label appear on top of it at the
            // top-left corner.
            drawContent()
            // The backdrop is the text size plus 4 pixels, which leaves a 2-pixel margin on each
            // side to match the text offset of (2, 2).
            drawRect(
                color = Color.Black.copy(alpha = 0.7f),
                topLeft = Offset.Zero,
                size = Size(textLayoutResult.size.width.toFloat() + 4f, textLayoutResult.size.height.toFloat() + 4f)
            )
            drawText(
                textLayoutResult = textLayoutResult,
                topLeft = Offset(2f, 2f)
            )
        }
    }

    return this
        .drawWithContent(
            drawDebugInfo
        )
}

@Composable
private fun Modifier.applyDebugLayoutInfo(
    x: Int,
    y: Int,
    width: Int,
    height: Int
): Modifier = applyDebugLayoutInfo(x.toFloat(), y.toFloat(), width.toFloat(), height.toFloat())

/**
 * Whole values print without decimals, so 100f gives "100". Others keep one decimal, so 33.33f
 * gives "33.3". String.format uses the default locale, so the decimal separator can differ.
 */
private fun Float.formatFpx(): String {
    return if (this % 1f == 0f) {
        toInt().toString()
    } else {
        "%.1f".format(this)
    }
}

/**
 * Scales by the real pixel width, then divides by density. On a 2560-pixel-wide screen with
 * density 2, fpx 960 gives 960/1920*2560/2 = 640dp, which is half the 1280dp width.
 */
@Composable
fun fpxXToDp(fpx: Float): Dp {
    val context = LocalContext.current
    return (fpx / 1920f * context.resources.displayMetrics.widthPixels /
            context.resources.displayMetrics.density).dp
}

@Composable
fun fpxXToDp(fpx: Int): Dp = fpxXToDp(fpx.toFloat())

/**
 * Uses heightPixels and 1080, so x and y scale independently. On a screen that is not 16:9, fpx
 * shapes stretch instead of keeping their proportions.
 */
@Composable
fun fpxYToDp(fpx: Float): Dp {
    val context = LocalContext.current
    return (fpx / 1080f * context.resources.displayMetrics.heightPixels /
            context.resources.displayMetrics.density).dp
}

@Composable
fun fpxYToDp(fpx: Int): Dp = fpxYToDp(fpx.toFloat())

/**
 * Widths share the horizontal scale and heights share the vertical scale.
 */
@Composable
fun fpxWToDp(fpx: Float): Dp = fpxXToDp(fpx)

@Composable
fun fpxWToDp(fpx: Int): Dp = fpxWToDp(fpx.toFloat())

@Composable
fun fpxHToDp(fpx: Float): Dp = fpxYToDp(fpx)

@Composable
fun fpxHToDp(fpx: Int): Dp = fpxHToDp(fpx.toFloat())

/**
 * Does not depend on the screen, so fpx 40 always gives 12.sp at the default scale.
 */
@Composable
fun fpxToSp(fpx: Float, scale: Float = 0.3f): TextUnit =
    (fpx * scale).sp

@Composable
fun fpxToSp(fpx: Int): TextUnit = fpxToSp(fpx.toFloat())

// 확장 함수 형태 (예: 32.fpxWToDp(), 28f.fpxToSp())
@Composable
@JvmName("fpxWToDpOfInt")
fun Int.fpxWToDp(): Dp = fpxWToDp(this)

/**
 * The JvmName annotations keep these extension functions from clashing on the JVM with the
 * same-named top-level functions that take Int or Float.
 */
@Composable
@JvmName("fpxWToDpOfFloat")
fun Float.fpxWToDp(): Dp = fpxWToDp(this)

@Composable
@JvmName("fpxHToDpOfInt")
fun Int.fpxHToDp(): Dp = fpxHToDp(this)

@Composable
@JvmName("fpxToSpOfInt")
fun Int.fpxToSp(): TextUnit = fpxToSp(this)

@Composable
@JvmName("fpxToSpOfFloat")
fun Float.fpxToSp(): TextUnit = fpxToSp(this)

/** fpx 너비 값을 dp 로 (예: 16.fpx) */
val Int.fpx: Dp
    /**
     * Uses the width scale even when the value is used vertically.
     */
    @Composable get() = fpxWToDp(this)

@Composable
fun fpxLineHeightToSp(fontSize: Float, lineHeightPercent: Float): TextUnit {
    // For a 40-fpx font at 150%, the line height is 60 fpx, which gives 18.sp.
    return fpxToSp(fontSize * lineHeightPercent / 100f)
}

@Composable
fun fpxLineHeightToSp(fontSize: Int, lineHeightPercent: Float): TextUnit {
    return fpxLineHeightToSp(fontSize.toFloat(), lineHeightPercent)
}

/** fpx 좌표/크기로 Modifier 설정 (좌표는 x/y 또는 left/top 으로 받는다) */
@Composable
fun Modifier.fpx(x: Float = 0f, y: Float = 0f, width: Float, height: Float, left: Float = x, top: Float = y): Modifier {
    // The offset is applied before the size, and the debug label reports left/top rather than x/y.
    // left and top default to x and y, so callers can pass either pair.
    return this
        .offset(fpxXToDp(left), fpxYToDp(top))
        .size(fpxWToDp(width), fpxHToDp(height))
        .applyDebugBorder()
        .applyDebugLayoutInfo(left, top, width, height)
}

/** fpx 좌표/크기로 Modifier 설정 */
@Composable
fun Modifier.fpx(x: Int = 0, y: Int = 0, width: Int, height: Int, left: Int = x, top: Int = y): Modifier {
    return fpx(left.toFloat(), top.toFloat(), width.toFloat(), height.toFloat())
}

/** [Modifier.fpx] 를 일반 함수 형태로 부른다. */
@Composable
fun fpx(modifier: Modifier, x: Int, y: Int, width: Int, height: Int): Modifier = modifier.fpx(x, y, width, height)

/** fpx 좌표만 */
@Composable
fun Modifier.fpxOffset(x: Float, y: Float): Modifier {
    // Draws only the debug border. No layout label is shown for offset-only or size-only
    // modifiers.
    return offset(fpxXToDp(x), fpxYToDp(y)).applyDebugBorder()
}

/** fpx 좌표만 */
@Composable
fun Modifier.fpxOffset(x: Int, y: Int): Modifier {
    return fpxOffset(x.toFloat(), y.toFloat())
}

/** fpx 크기만 */
@Composable
fun Modifier.fpxSize(width: Float, height: Float): Modifier {
    return size(fpxWToDp(width), fpxHToDp(height)).applyDebugBorder()
}

/** fpx 크기만 */
@Composable
fun Modifier.fpxSize(width: Int, height: Int):Modifier {
    return fpxSize(width.toFloat(), height.toFloat())
}

/** 전체 화면 (fpx 기준 1920x1080) */
@Composable
fun Modifier.fpxScreen(): Modifier {
    // Fills the real available space, but the debug label always reports the design canvas
    // 0,0,1920,1080.
    return fillMaxSize().applyDebugBorder().applyDebugLayoutInfo(0, 0, 1920, 1080)
}

/**
 * Not composable and independent of the screen. For example, 32 fpx gives 32*23/3200 = 0.23.sp.
 */
fun fpxLetterSpacing(fpx: Float): TextUnit {
    return (fpx * (23f/3200f)).sp
}
