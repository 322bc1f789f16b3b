package com.alrolor.charamelmini.domain.work.edge_service

/**
 * edge サービス開始の結果。
 */
enum class EdgeStartResult {
  /** 開始成功、またはすでに使用中。状態: STATUS_SUCCESS または ALREADY_ROBOT_USED。 */
  Occupied,
  /** 開始失敗。状態: その他の値。 */
  Failed,
}
