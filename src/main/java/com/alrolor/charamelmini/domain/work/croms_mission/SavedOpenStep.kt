package com.alrolor.charamelmini.domain.work.croms_mission

/** 저장 묶음의 끝나지 않은 step 하나. */
data class SavedOpenStep(val kind: String, val stepId: String)
