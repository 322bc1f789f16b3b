package com.alrolor.charamelmini.domain.work.croms_mission

/** 미션 취소 직후 쉬러 갈 건지를 정한다. */
sealed interface RestAfterCancel {

    /** 쉬러 간다. */
    data object GoRest : RestAfterCancel

    /** 기다린다. */
    data object Wait : RestAfterCancel

    /** 비운다. */
    data object Clear : RestAfterCancel
}
