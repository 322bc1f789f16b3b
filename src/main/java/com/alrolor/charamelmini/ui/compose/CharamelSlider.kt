/*
 * Draws a slider whose visible track and thumb are custom-painted, while a transparent Material3
 * Slider laid on top handles touch input. A Canvas paints a gray full-width line and an orange
 * line up to the fraction of value within valueRange. The Slider snaps each raw value to the
 * nearest step before calling onValueChange, so the caller owns the value and passes it back in.
 * One MutableInteractionSource is given to the Slider and also read as isDragged, which shows a
 * gray value bubble above the thumb only while a drag is in progress.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import kotlin.math.roundToInt

/**
 * Expects step to be non-zero and valueRange to have distinct ends, since both are used as
 * divisors below; digits sets the decimal places in the bubble text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CharamelSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null,
    valueRange: ClosedFloatingPointRange<Float>,
    step: Float,
    digits: Int = 1,
    modifier: Modifier = Modifier
) {
    // fpx単位から寸法を計算
    val trackHeight = fpxHToDp(8)
    val thumbSize = fpxWToDp(36)
    val thumbBorderWidth = fpxWToDp(8)
    val labelHeight = fpxHToDp(43)
    val labelPadding = fpxWToDp(8)
    val labelCornerRadius = fpxWToDp(8)

    // Remembered so the same instance survives recomposition; the Slider emits drag interactions
    // into it and isDragged reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isDragged by interactionSource.collectIsDraggedAsState()

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // カスタムトラックの描画
        val drawTrack = remember<DrawScope.() -> Unit>(value, valueRange, trackHeight) {
            {
                val centerY = size.height / 2
                // With range 0..10 and value 2.5 the fraction is 0.25, so the orange line stops at
                // a quarter of the width.
                val fraction = (value - valueRange.start) / (valueRange.endInclusive - valueRange.start)

                // 背景トラック（D9D9D9）
                drawLine(
                    color = Color(0xFFD9D9D9),
                    start = Offset(0f, centerY),
                    end = Offset(size.width, centerY),
                    strokeWidth = trackHeight.toPx()
                )
                // 有効トラック（FF9500 - オレンジ）
                drawLine(
                    color = Color(0xFFFF9500),
                    start = Offset(0f, centerY),
                    end = Offset(size.width * fraction, centerY),
                    strokeWidth = trackHeight.toPx()
                )
            }
        }

        // The drawTrack lambda is remembered with value, valueRange and trackHeight as keys, so a
        // new value yields a new lambda and the track redraws.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(trackHeight),
            onDraw = drawTrack
        )

        // インタラクション用のSlider（標準の描画は透明）
        val handleValueChange = remember<(Float) -> Unit>(valueRange, step, onValueChange) {
            { newValue: Float ->
                // ステップ単位に丸めて範囲内に収める
                val stepped = ((newValue - valueRange.start) / step).roundToInt() * step + valueRange.start
                // Example: range 0..1, step 0.4, newValue 1.0 gives 2.5, which rounds to 3 and
                // then 1.2, so coerceIn clamps it back to 1.0.
                onValueChange(stepped.coerceIn(valueRange.start, valueRange.endInclusive))
            }
        }

        // Declared after the Canvas so it draws on top and receives touches; fillMaxSize makes its
        // touch area cover the whole Box.
        Slider(
            value = value,
            onValueChange = handleValueChange,
            modifier = Modifier.fillMaxSize(),
            valueRange = valueRange,
            onValueChangeFinished = onValueChangeFinished,
            interactionSource = interactionSource,
            thumb = {
                Box(modifier = Modifier.size(thumbSize), contentAlignment = Alignment.Center) {
                    // ドラッグ中のみ吹き出しを表示
                    if (isDragged) {
                        // Unbounded wrapContentWidth lets the bubble grow wider than the thumb box
                        // and stay centered on it, and the negative offset lifts it above the
                        // thumb.
                        Box(
                            modifier = Modifier
                                .wrapContentWidth(unbounded = true)
                                .height(labelHeight)
                                .offset(y = -fpxHToDp(42))
                                .background(
                                    color = Color(0xFF8E8E93),
                                    shape = RoundedCornerShape(labelCornerRadius)
                                )
                                .padding(horizontal = labelPadding),
                            contentAlignment = Alignment.Center
                        ) {
                            // With digits 1 and value 2.5 this shows "2.5"; format uses the
                            // default locale, so the decimal separator may differ, and it shows
                            // the value passed in, not the raw drag position.
                            Text(
                                text = "%.${digits}f".format(value),
                                color = Color.White,
                                fontSize = fpxToSp(20),
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }

                    // つまみの描画
                    Canvas(
                        modifier = Modifier
                            .size(thumbSize)
                            .offset(y = fpxHToDp(6))
                    ) {
                        // The smaller side is used so the circles stay round even if the canvas is
                        // not square.
                        val canvasSize = size.minDimension
                        // Both circles use radius minus half the stroke so the stroke's outer edge
                        // meets the canvas edge: with a 36 px canvas and an 8 px border the
                        // circles sit at 14 px and the stroke spans 10 to 18 px.
                        val radius = canvasSize / 2
                        val strokeWidthPx = thumbBorderWidth.toPx()

                        // 白い背景円
                        drawCircle(
                            color = Color.White,
                            radius = radius - strokeWidthPx / 2
                        )

                        // オレンジの枠線
                        drawCircle(
                            color = Color(0xFFFF9500),
                            radius = radius - strokeWidthPx / 2,
                            style = Stroke(width = strokeWidthPx)
                        )
                    }
                }
            },
            // トラックは上のCanvasで描画
            track = { },
            colors = SliderDefaults.colors(
                thumbColor = Color.Transparent,
                activeTrackColor = Color.Transparent,
                inactiveTrackColor = Color.Transparent
            )
        )
    }
}
