package com.alrolor.charamelmini.domain.work.croms_mission

/** 미션 측이 들고 있는 가이드 step 컨텍스트. */
data class GuideStepContext(
    /** 세션(light) 가이드 step 여부. */
    val inSession: Boolean,
    /** 지금 화면에 띄울 콘텐츠 한 단위. 없으면 null. */
    val content: GuideContentStep?,
)
