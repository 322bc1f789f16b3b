package com.alrolor.charamelmini.domain.work.map_upload

/** 맵 업로드 진행 상태를 앱 스냅샷에 반영하는 경계. */
interface MapUploadStateWriter {
    /** 맵 업로드 스냅샷을 갱신한다. */
    fun updateMapUploadSnapshot(snapshot: MapUploadSnapshot)
}
