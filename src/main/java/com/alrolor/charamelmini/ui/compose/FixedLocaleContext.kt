/*
 * Redirects only resource lookups to the supplied Resources instance, while every other Context
 * call still goes through ContextWrapper to the base context.
 */
package com.alrolor.charamelmini.ui.compose

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/**
 * Wraps a [Context] so that [getResources] always returns the provided [resources].
 *
 * base context의 다른 기능(파일시스템 등)은 그대로 유지된다.
 */
internal class FixedLocaleContext(
    base: Context,
    private val resources: Resources,
) : ContextWrapper(base) {
    override fun getResources(): Resources = resources
}
