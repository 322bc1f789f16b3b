/*
 * Builds ContentLoadingWork from in-memory data sources that return the given strings, sends it
 * Start, and reads the first message it sends back. That message is expected to be a Result event.
 * A no-op state writer and a recording sender keep the work apart from the rest of the app.
 */
package com.alrolor.charamelmini.domain.app_phase.content_loading

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.impl.ModeDataSource
import com.alrolor.charamelmini.data.mode.impl.ModeRepositoryImpl
import com.alrolor.charamelmini.data.task.impl.TaskDataSource
import com.alrolor.charamelmini.data.task.impl.TaskRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Content loading over the shipped asset files, and its failures that lead to the content error screen. */
class ContentLoadingWorkTest {
    /**
     * The path is relative to the test's working directory and points at the main source set's
     * assets.
     */
    private val assets = File("../src/main/assets")

    private fun load(taskList: String, contentDocument: String?): ContentLoadingWorkResult {
        // The work runs on Dispatchers.Default, so its messages cross threads through a blocking
        // queue.
        val sent = LinkedBlockingQueue<Message>()
        val work = ContentLoadingWork(
            messageSender = object : MessageSender { override fun send(message: Message) = sent.put(message) },
            taskRepository = TaskRepositoryImpl(object : TaskDataSource { override fun load(version: String) = taskList }),
            modeRepository = ModeRepositoryImpl(ModeDataSource { contentDocument }),
            scope = CoroutineScope(Dispatchers.Default),
            contentLoadingStateWriter = object : ContentLoadingStateWriter { override fun transitionContentLoading() = Unit },
            config = ContentLoadingWorkConfig(0),
        )
        work.onMessage(ContentLoadingWorkCommand.Start)
        // The wait lasts at most 10 s. If nothing arrives, or the first message is not a Result,
        // the cast throws and the test fails.
        return (sent.poll(10, TimeUnit.SECONDS) as ContentLoadingWorkEvent.Result).result
    }

    @Test
    fun theShippedContentLoads() {
        // Both shipped files must load, and they must give at least one task.
        val result = load(File(assets, "taskList.json").readText(), File(assets, "content-document.json").readText())
        assertTrue("$result", result is ContentLoadingWorkResult.Succeeded && result.taskDataList.isNotEmpty())
    }

    @Test
    fun aBrokenTaskListOrAMissingContentDocumentFails() {
        val document = File(assets, "content-document.json").readText()
        // A truncated task list must fail to parse.
        assertTrue(load("{\"taskDataList\": [", document) is ContentLoadingWorkResult.Failed)
        // A null content document stands for a missing one. The failure message must contain "not
        // found".
        val missing = load(File(assets, "taskList.json").readText(), null)
        assertTrue("$missing", missing is ContentLoadingWorkResult.Failed && "not found" in missing.errorMsg)
    }
}
