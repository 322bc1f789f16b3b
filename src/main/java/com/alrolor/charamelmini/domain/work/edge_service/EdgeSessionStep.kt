package com.alrolor.charamelmini.domain.work.edge_service

import com.alrolor.charamelmini.port.edge_service.EdgeRequest

/** 1入力あたりの副作用ステップ: 新状態 + 要求する [EdgeRequest] たち + 発火する [EdgeServiceEvent] たち。 */
data class EdgeSessionStep(
  val state: EdgeSession,
  val requests: List<EdgeRequest>,
  val events: List<EdgeServiceEvent>,
)
