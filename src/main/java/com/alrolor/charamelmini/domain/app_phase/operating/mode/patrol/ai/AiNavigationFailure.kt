package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai

import com.alrolor.charamelmini.port.robot.RobotPose

/**
 * ナビ失敗時の [index] のウェイポイントと、そのときの姿勢。
 * ウェイポイント索引 + 姿勢の対で持つことで「位置が一定距離以内ならスタック継続」を判定する。
 */
data class AiNavigationFailure(
    val index: Int,
    val pose: RobotPose,
)
