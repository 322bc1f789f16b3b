package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.data.mode.ModeData

/**
 * Croms mission 명령어.
 */
sealed interface CromsMissionCommand : Command {
    /** Croms에 스케쥴을 요청함. */
    data object RequestSchedule : CromsMissionCommand

    /** Croms 스케쥴 새로고침. */
    data object RefreshSchedules : CromsMissionCommand

    /**
     * mode가 시작됨.
     *
     * @property modeData 시작된 mode 정보.
     */
    data class ModeStarted(val modeData: ModeData) : CromsMissionCommand

    /** 현재 mode가 완료됨. */
    data object ModeFinished : CromsMissionCommand

    /** 현재 mode의 랩 하나를 완료함. */
    data object LapFinished : CromsMissionCommand

    /** Edge를 사용할 수 없음. */
    data object EdgeUnavailable : CromsMissionCommand

    /** 관리자의 명령에 의해 작업을 종료함. */
    data object EndByAdmin : CromsMissionCommand

    /** 관리자의 명령에 의해 충전을 수행함. */
    data object ChargeByAdmin : CromsMissionCommand
}
