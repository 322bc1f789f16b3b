/*
 * Both helpers are pure checks: one compares work IDs, and the other counts a failure as stuck
 * when the robot's current pose is within a distance limit of the pose saved at the previous
 * failure.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai

import com.alrolor.charamelmini.port.robot.RobotPose

/** 直前ナビ失敗姿勢からの移動距離(m)がこの値以内なら「動けていない」とみなすしきい値。 */
const val AI_PATROL_STUCK_DISTANCE_M = 1.0

/** [workId] が直前のワーク ID と異なる(新規のワーク)かを判定する。 */
fun isNewPatrolWork(lastWorkId: String?, workId: String): Boolean = lastWorkId != workId

/**
 * スタック判定:
 * - [prev] または [now] が null なら判定不能なので false。
 * - 直前ナビ失敗姿勢からの距離が [limitM] 以内なら true(動けていない=スタック継続)。
 */
fun isNavigationStuck(
    prev: AiNavigationFailure?,
    now: RobotPose?,
    limitM: Double,
): Boolean {
    if (prev == null || now == null) return false
    val dx = now.x - prev.pose.x
    val dy = now.y - prev.pose.y
    // Only x and y are used: for example, dx 0.6 and dy 0.8 give 1.0, which equals the 1.0 m
    // threshold and still counts as stuck.
    val dist = kotlin.math.hypot(dx, dy)
    return dist <= limitM
}
