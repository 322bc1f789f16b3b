package com.alrolor.charamelmini.domain.app_phase.content_loading

import com.alrolor.charamelmini.core.message.Command

/**
 * Content loading work へ送るコマンド
 */
sealed interface ContentLoadingWorkCommand : Command {
    /** コンテンツローディング開始 */
    data object Start : ContentLoadingWorkCommand
}
