package com.alrolor.charamelmini.domain.work.map_upload

/** 한 틱에 수행할 맵 업로드 동작. */
sealed interface MapUploadAction {
    /** 아무 것도 하지 않는다. */
    data object None : MapUploadAction

    /** 업로드를 시작해야 한다. */
    data object Start : MapUploadAction

    /** 이전 실패 재시도 유예 중이다. */
    data object Wait : MapUploadAction
}
