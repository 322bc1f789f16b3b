package com.alrolor.charamelmini.data.mode

/** [ModeRepository.load] の結果 */
sealed interface ModeLoadResult {
    /** 読み込みに成功した場合 */
    data object Success : ModeLoadResult
    /**
     * 読み込みに失敗した場合
     * @param errorMsg 失敗理由
     * @param cause 例外
     */
    data class Failure(val errorMsg: String, val cause: Throwable? = null) : ModeLoadResult
}
