package com.alrolor.charamelmini.domain.app_phase.content_loading

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ACTIVE_CONTENT_VERSION
import com.alrolor.charamelmini.data.mode.ModeRepository
import com.alrolor.charamelmini.data.task.TaskLoadResult
import com.alrolor.charamelmini.data.task.TaskRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * コンテンツローディング処理
 *
 * Task を読み込み、最低表示時間の経過後に結果を通知する
 */
class ContentLoadingWork(
    private val messageSender: MessageSender,
    private val taskRepository: TaskRepository,
    private val modeRepository: ModeRepository,
    private val scope: CoroutineScope,
    private val contentLoadingStateWriter: ContentLoadingStateWriter,
    private val config: ContentLoadingWorkConfig,
) : MessageReceiver {

    override fun onMessage(message: Message) {
        when (message) {
            is ContentLoadingWorkCommand.Start -> start()
        }
    }

    private fun start() {
        // The phase is set before launching, so it is already ContentLoading when loading starts.
        contentLoadingStateWriter.transitionContentLoading()
        scope.launch {
            val loadDeferred = async(Dispatchers.IO) {
                // The content document (guides with their menus, promotions, missions): the one
                // the CMS gave, else the one shipped in the assets.
                modeRepository.load(ACTIVE_CONTENT_VERSION)
                taskRepository.load(APP_VERSION)
            }
            // Load and delay run concurrently, so the event waits for the longer one: a 300 ms
            // load with minDisplaySec 1 reports after about 1 s.
            val minDisplayDeferred = async {
                delay(config.minDisplaySec * 1000L)
            }
            val loadResult = loadDeferred.await()
            minDisplayDeferred.await()

            messageSender.send(ContentLoadingWorkEvent.Result(loadResult.toWorkResult()))
        }
    }

    /**
     * On success, the list is read back from the repository with getAll, not taken from the load
     * result.
     */
    private fun TaskLoadResult.toWorkResult(): ContentLoadingWorkResult {
        return when (this) {
            is TaskLoadResult.Success -> ContentLoadingWorkResult.Succeeded(taskRepository.getAll())
            is TaskLoadResult.Failure -> ContentLoadingWorkResult.Failed(errorMsg)
        }
    }

    private companion object {
        private const val APP_VERSION = "1.0.0"
    }
}
