/*
 * Wraps everything composed inside content so that button presses also play a sound. On first
 * composition it initialises the sound pool. It then takes the inherited indication and, on each
 * recomposition, wraps it in ButtonSoundIndication and provides that back through LocalIndication.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * 버튼 인터랙션 시 효과음을 재생하도록 [LocalIndication] 을 래핑한다.
 *
 * 기존 indication(IndicationNodeFactory 가 아니면 Material ripple)을 [ButtonSoundIndication] 으로 감싸
 * 시각 피드백은 그대로 두고 음만 추가한다.
 */
@Composable
fun ProvideButtonSound(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // 효과음 풀을 첫 구성 시 한 번 applicationContext 로 초기화한다.
    remember { CharamelSound.init(context.applicationContext) }
    val baseIndication = LocalIndication.current
    // ButtonSoundIndication takes a node factory, so an inherited plain Indication is dropped and
    // replaced by ripple() rather than wrapped.
    val factory = baseIndication as? IndicationNodeFactory ?: ripple()
    // Keyed on factory, so the same wrapper instance is reused until the inherited factory
    // changes.
    val indication = remember(factory) { ButtonSoundIndication(factory) }
    CompositionLocalProvider(LocalIndication provides indication, content = content)
}
