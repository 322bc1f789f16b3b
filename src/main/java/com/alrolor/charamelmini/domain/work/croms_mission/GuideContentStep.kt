package com.alrolor.charamelmini.domain.work.croms_mission

/**
 * step 실행 중 화면에 띄울 가이드 콘텐츠 한 조각. [GuideStepContext]로 감싸 쓴다.
 */
data class GuideContentStep(
    val key: String,
    val kind: String,
    val label: String,
    val data: Map<String, String>,
    val progress: Double?,
)
