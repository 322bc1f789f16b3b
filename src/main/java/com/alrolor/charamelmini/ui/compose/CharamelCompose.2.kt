package com.alrolor.charamelmini.ui.compose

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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ============================================================
//  fpx → dp 변환 전역 제공
// ============================================================

val LocalCharamelCompose = staticCompositionLocalOf<CharamelCompose> {
    // Reading this local without an enclosing CharamelComposeProvider throws at composition time
    // rather than falling back to a default.
    error("CharamelComposeProvider is not provided.")
}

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

@Composable
private fun Modifier.applyDebugBorder(): Modifier {
    val isDebug = LocalCharamelCompose.current.isDebugBorder
    return if (isDebug) {
        // A 0 dp border is drawn as a one-pixel hairline.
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
    val config = LocalCharamelCompose.current
    if (!config.isDebugLayoutInfo) return this
    val textMeasurer = rememberTextMeasurer()
    val label = "x:${x.formatFpx()} y:${y.formatFpx()} w:${width.formatFpx()} h:${height.formatFpx()}"
    val textStyle = config.debugTextStyle.copy(color = Color.White, fontSize = 6.sp)
    val textLayoutResult = textMeasurer.measure(text = label, style = textStyle)

    // Draws the layout label on a translucent background above the content
    val drawDebugInfo: ContentDrawScope.() -> Unit = remember(textLayoutResult) {
        {
            // Content is drawn first so the label overlays it.
            drawContent()
            // The background is 2 px larger on each side to frame the text drawn at (2, 2).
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

private fun Float.formatFpx(): String {
    // Whole values print without decimals (12.0 gives "12"), while 12.5 gives "12.5"; the
    // separator follows the default locale.
    return if (this % 1f == 0f) {
        toInt().toString()
    } else {
        "%.1f".format(this)
    }
}

@Composable
fun fpxXToDp(fpx: Float): Dp {
    val context = LocalContext.current
    // fpx X is on a 1920-wide design canvas scaled to the real screen width, e.g. 960 fpx on a
    // 2560 px screen at density 2 gives 960/1920*2560/2 = 640 dp.
    return (fpx / 1920f * context.resources.displayMetrics.widthPixels /
            context.resources.displayMetrics.density).dp
}

@Composable
fun fpxXToDp(fpx: Int): Dp = fpxXToDp(fpx.toFloat())

@Composable
fun fpxYToDp(fpx: Float): Dp {
    val context = LocalContext.current
    // Y scales by screen height against 1080 independently of X, so a screen that is not 16:9
    // stretches layouts unevenly.
    return (fpx / 1080f * context.resources.displayMetrics.heightPixels /
            context.resources.displayMetrics.density).dp
}

@Composable
fun fpxYToDp(fpx: Int): Dp = fpxYToDp(fpx.toFloat())

@Composable
fun fpxWToDp(fpx: Float): Dp = fpxXToDp(fpx)

@Composable
fun fpxWToDp(fpx: Int): Dp = fpxWToDp(fpx.toFloat())

@Composable
fun fpxHToDp(fpx: Float): Dp = fpxYToDp(fpx)

@Composable
fun fpxHToDp(fpx: Int): Dp = fpxHToDp(fpx.toFloat())

@Composable
fun fpxToSp(fpx: Float, scale: Float = 0.3f): TextUnit =
    (fpx * scale).sp

@Composable
fun fpxToSp(fpx: Int): TextUnit = fpxToSp(fpx.toFloat())

@Composable
fun fpxLineHeightToSp(fontSize: Float, lineHeightPercent: Float): TextUnit {
    // The percent is applied before scaling, so 40 fpx at 150% gives 60 fpx, which is 18 sp.
    return fpxToSp(fontSize * lineHeightPercent / 100f)
}

@Composable
fun fpxLineHeightToSp(fontSize: Int, lineHeightPercent: Float): TextUnit {
    return fpxLineHeightToSp(fontSize.toFloat(), lineHeightPercent)
}

/** fpx 좌표/크기로 Modifier 설정 */
@Composable
fun Modifier.fpx(x: Float, y: Float, width: Float, height: Float): Modifier {
    // Offset comes before size so the border and label follow the placed, sized box.
    return this
        .offset(fpxXToDp(x), fpxYToDp(y))
        .size(fpxWToDp(width), fpxHToDp(height))
        .applyDebugBorder()
        .applyDebugLayoutInfo(x, y, width, height)
}

/** fpx 좌표/크기로 Modifier 설정 */
@Composable
fun Modifier.fpx(x: Int, y: Int, width: Int, height: Int): Modifier {
    return fpx(x.toFloat(), y.toFloat(), width.toFloat(), height.toFloat())
}

/** fpx 좌표만 */
@Composable
fun Modifier.fpxOffset(x: Float, y: Float): Modifier {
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
    // The label always reports the 1920x1080 design frame, not the device pixels.
    return fillMaxSize().applyDebugBorder().applyDebugLayoutInfo(0, 0, 1920, 1080)
}

fun fpxLetterSpacing(fpx: Float): TextUnit {
    // A fixed ratio is used, so 100 fpx gives about 0.72 sp.
    return (fpx * (23f/3200f)).sp
}
