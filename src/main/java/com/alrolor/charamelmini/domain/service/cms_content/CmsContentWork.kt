/*
 * Connects incoming messages to the sync service. A refresh command starts a coroutine, and
 * onMessage returns without waiting for the refresh to finish.
 */
package com.alrolor.charamelmini.domain.service.cms_content

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * CMS content 워크: [CmsContentWorkCommand.RefreshList]를 받으면 [scope]에서
 * [CmsContentSyncService.refreshList]로 콘텐츠 목록을 갱신한다.
 */
class CmsContentWork(
    private val cmsContentSyncService: CmsContentSyncService,
    private val scope: CoroutineScope,
) : MessageReceiver {
    override fun onMessage(message: Message) {
        // Messages of other types return early. Because the sealed command type makes this when
        // exhaustive, any new command needs a branch here.
        when (message as? CmsContentWorkCommand ?: return) {
            CmsContentWorkCommand.RefreshList -> {
                scope.launch {
                    cmsContentSyncService.refreshList()
                }
            }
        }
    }
}
