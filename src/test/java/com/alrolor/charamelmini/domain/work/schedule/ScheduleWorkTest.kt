/*
 * Tests ScheduleWork against a real file-backed schedule repository, a fake task repository with
 * two tasks and a DesiredModeWriter that records each mode it is given. A schedule saved
 * beforehand must set the desired mode on the first tick. An Add sent to a fresh ScheduleWork must
 * append to the stored list rather than replace it. Saves run on scope, so the test joins its
 * children before reading the file.
 */
package com.alrolor.charamelmini.domain.work.schedule

import com.alrolor.charamelmini.data.mode.ModeCommonData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.schedule.impl.FileScheduleRepositoryImpl
import com.alrolor.charamelmini.data.task.TaskData
import com.alrolor.charamelmini.data.task.TaskLoadResult
import com.alrolor.charamelmini.data.task.TaskRepository
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.DesiredModeWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeChangeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.DayOfWeek

/**
 * The offline schedule stored from an earlier run, over two tasks: the first message, a tick or an edit,
 * works on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScheduleWorkTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Two tasks: "first" in diagnose mode and "rest" in rest mode. Every load succeeds.
     */
    private val tasks = object : TaskRepository {
        override fun load(version: String) = TaskLoadResult.Success
        override fun getAll() = listOf(TaskData("first", modeData = ModeData.Diagnose(ModeCommonData("diagnose"))), TaskData("rest", modeData = ModeData.Rest()))
    }
    private val scheduleRepository = FileScheduleRepositoryImpl(context)
    private val desiredModes = mutableListOf<ModeData>()
    /**
     * On Default, the work's launches run off the test thread, which is why the save is joined
     * below.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Each call builds a new ScheduleWork over the same repository and scope, so whatever it knows
     * comes from the stored file.
     */
    private fun scheduleWork() = ScheduleWork(
        desiredModeWriter = object : DesiredModeWriter {
            override fun updateDesiredMode(modeData: ModeData, source: ModeChangeSource) { desiredModes += modeData }
        },
        taskRepository = tasks,
        scheduleRepository = scheduleRepository,
        scope = scope,
    )

    @Test
    fun theStoredScheduleRulesFromTheFirstTickAndAnEarlyEditKeepsIt() {
        val scheduled = tasks.getAll()[1].modeData
        // An item spanning 0 to 86,400 on all seven days for the rest task, so it is active
        // whenever the test runs.
        val allDay = ScheduleItem(0, 24 * 60 * 60, scheduled.commonData.id, DayOfWeek.entries.toSet())
        // Saved before any ScheduleWork exists, so only the stored copy can bring it in.
        runBlocking { scheduleRepository.saveScheduleList(listOf(allDay)) }

        scheduleWork().onMessage(AppControlWorkEvent.Tick)
        // One tick is enough for the stored item to set the rest mode as the desired mode.
        assertEquals(listOf(scheduled), desiredModes)

        // Adds a Monday item from 60 to 120 for the first task.
        val added = ScheduleItem(60, 120, tasks.getAll()[0].modeData.commonData.id, setOf(DayOfWeek.MONDAY))
        scheduleWork().onMessage(ScheduleWorkCommand.Add(added))
        // Waits for every child job the Add launched, including the save.
        runBlocking { scope.coroutineContext.job.children.toList().joinAll() } // the save
        // Both items are stored in order, so the fresh work read the stored list before adding.
        assertEquals(listOf(allDay, added), runBlocking { scheduleRepository.getScheduleList() })
    }
}
