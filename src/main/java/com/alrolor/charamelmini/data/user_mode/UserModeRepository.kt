/*
 * Declares storage for one optional mode id: load reads it back, and save writes or clears it.
 */
package com.alrolor.charamelmini.data.user_mode

interface UserModeRepository {

    /** 저장된 모드 id. 없으면 null. */
    fun load(): String?

    /** @param modeId null 이면 로컬 파일 삭제 */
    fun save(modeId: String?)
}
