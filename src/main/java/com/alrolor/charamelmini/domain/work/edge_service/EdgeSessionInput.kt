package com.alrolor.charamelmini.domain.work.edge_service

import com.alrolor.charamelmini.port.edge_service.EdgeResponse
import com.alrolor.charamelmini.port.edge_service.EdgeStatusMessage

/**
 * [nextEdgeSession] への入力。ライフサイクル通知 / レスポンス / ステータスを受け取る。
 */
sealed interface EdgeSessionInput {
  /** サービス開始を要求する。 */
  data class Open(val workId: String) : EdgeSessionInput

  /** サービス終了を要求する。 */
  data object Close : EdgeSessionInput

  /** 指定 POI での撮影を要求する。 */
  data class Capture(val poiId: String) : EdgeSessionInput

  /** edge から処理結果レスポンスを受け取ったことを通知する。 */
  data class Response(val response: EdgeResponse) : EdgeSessionInput

  /** edge からステータスメッセージを受け取ったことを通知する。 */
  data class Status(val status: EdgeStatusMessage) : EdgeSessionInput

  /** 周期的な入力。AI 巡回が動作中かどうかを伝える。 */
  data class Tick(val aiPatrolActive: Boolean) : EdgeSessionInput
}
