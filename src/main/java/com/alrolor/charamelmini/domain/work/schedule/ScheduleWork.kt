package com.alrolor.charamelmini.domain.work.schedule

import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.data.schedule.ScheduleRepository
import com.alrolor.charamelmini.data.task.TaskRepository
import com.alrolor.charamelmini.domain.app_phase.operating.mode.DesiredModeWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeChangeSource
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Reacts to app ticks and explicit Check commands by pushing a stored task's mode as the desired
 * mode, tagged as coming from Schedule. The schedule item running now picks the task by its mode
 * id; outside every item the first task counts. Add, Modify and Delete edit the stored schedule.
 */
class ScheduleWork(
    private val desiredModeWriter: DesiredModeWriter,
    private val taskRepository: TaskRepository,
    private val scheduleRepository: ScheduleRepository,
    private val scope: CoroutineScope,
) : MessageReceiver {
    private var initialized = false

    private var currentScheduleItem: ScheduleItem? = null

    @Volatile
    private var scheduleList: List<ScheduleItem> = emptyList()

    private fun checkSchedule() {
        val taskDataList = taskRepository.getAll()
        val today = LocalDate.now().dayOfWeek
        currentScheduleItem = findCurrentScheduleItem(scheduleList.filter { today in it.daysOfWeek }, currentTime())
        // With no tasks nothing is written and the desired mode stays as it was.
        val taskData = currentScheduleItem
            ?.let { item -> taskDataList.firstOrNull { it.modeData.commonData.id == item.modeId } }
            ?: taskDataList.firstOrNull()
            ?: return
        desiredModeWriter.updateDesiredMode(taskData.modeData,ModeChangeSource.Schedule)
    }

    /**
     * The stored schedule is read once, on the first message that checks or edits it, and before
     * that message goes on.
     */
    private fun loadOnce() {
        if (initialized) return
        initialized = true
        scheduleList = runBlocking { scheduleRepository.getScheduleList() }
    }

    private fun saveSchedule(nextList: List<ScheduleItem>) {
        scheduleList = nextList
        scope.launch { scheduleRepository.saveScheduleList(nextList) }
        checkSchedule()
    }

    private fun findCurrentScheduleItem(scheduleList: List<ScheduleItem>, currentTime: Int): ScheduleItem? {
        return scheduleList.filter { currentTime in it.first until it.last }.singleOrNull()
    }

    // 当日0時からの経過秒数
    private fun currentTime(): Int {
        val now = LocalTime.now() // システム時刻
        return now.hour * 60 * 60 + now.minute * 60 + now.second
    }

    /**
     * Tick and Check take the same path; any other message is ignored.
     */
    override fun onMessage(message: Message) {
        if (message is AppControlWorkEvent.Tick || message is ScheduleWorkCommand) loadOnce()
        when (message) {
            is AppControlWorkEvent.Tick -> checkSchedule()
            is ScheduleWorkCommand.Check -> checkSchedule()
            is ScheduleWorkCommand.Add -> saveSchedule(scheduleList + message.scheduleItem)
            is ScheduleWorkCommand.Modify -> saveSchedule(
                scheduleList.map { if (it == message.originalScheduleItem) message.scheduleItem else it },
            )
            is ScheduleWorkCommand.Delete -> saveSchedule(scheduleList - message.scheduleItem)
            else -> {}
        }
    }
}
