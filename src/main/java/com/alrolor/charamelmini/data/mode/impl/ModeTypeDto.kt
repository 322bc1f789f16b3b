package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

/**
 * 콘텐츠 JSON 의 `modeType` 필드 값. PROMOTION / GUIDE 두 가지.
 */
@Serializable
enum class ModeTypeDto { PROMOTION, GUIDE }
