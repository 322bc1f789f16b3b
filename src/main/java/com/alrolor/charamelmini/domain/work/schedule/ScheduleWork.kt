package com.alrolor.charamelmini.domain.work.schedule

import com.alrolor.charamelmini.app.work.AppTickRunnerEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.data.schedule.ScheduleRepository
import com.alrolor.charamelmini.data.task.TaskRepository
import com.alrolor.charamelmini.domain.app_phase.operating.mode.DesiredModeWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeChangeSource
import java.time.LocalTime

/**
 * Reacts to app ticks and explicit Check commands by pushing a stored task's mode as the desired
 * mode, tagged as coming from Schedule.
 */
class ScheduleWork(
    private val desiredModeWriter: DesiredModeWriter,
    private val taskRepository: TaskRepository,
    private val scheduleRepository: ScheduleRepository,
) : MessageReceiver {
    private var initialized = false

    private var currentScheduleItem: ScheduleItem? = null

    private fun checkSchedule() {
        // Only the first task counts; with no tasks nothing is written and the desired mode stays
        // as it was.
        val taskData = taskRepository.getAll().firstOrNull() ?: return
        desiredModeWriter.updateDesiredMode(taskData.modeData,ModeChangeSource.Schedule)
    }

    private fun findCurrentScheduleItem(scheduleList: List<ScheduleItem>, currentTime: Int): ScheduleItem? {
        val items = scheduleList.filter { currentTime in it.first until it.last }

        return items.singleOrNull()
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
        when (message) {
            is AppTickRunnerEvent.Tick -> checkSchedule()
            is ScheduleWorkCommand.Check -> checkSchedule()
            else -> {}
        }
    }
}
