/*
 * Sends content list and single-content requests to a CMS broker over an MQTT5 async client and
 * hands the replies to one registered listener as CmsContentEvent values. Each request carries a
 * reply topic naming this client and correlation data that starts with "list-" or "get-". Replies
 * arrive through a single subscription that connect sets up, and the prefix decides whether a
 * reply becomes ListReceived or ContentReceived. The listener is read at the moment each event
 * fires, so events raised before setListener are dropped.
 */
package com.alrolor.charamelmini.port.cms_content

import android.util.Log
import com.alrolor.charamelmini.port.mqtt.MqttDirection
import com.alrolor.charamelmini.port.mqtt.mqttTrafficText
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish
import java.nio.charset.StandardCharsets
import java.util.UUID

/**
 * MQTT5 기반 CMS 콘텐츠 어댑터. 1:1 콘텐츠 get/list + correlationData 패턴.
 *
 * 프로토콜:
 *  - REQ → {topicPrefix}/devices/{deviceId}/contents        (list)
 *         {topicPrefix}/devices/{deviceId}/contents/{id}     (get)
 *  - RES → {topicPrefix}/devices/{deviceId}/res/{myClientId}
 *  - correlationData = "{get-|list-}{uuid}" 접두사로 응답의 get vs list 를 구분한다.
 */
class CmsMqttImpl(
    private val host: String,
    private val port: Int,
    private val topicPrefix: String, // cms-dev | cms
    private val username: String,
    private val password: String,
    private val identifier: String,
    private val trafficLog: (String) -> Unit,
) : CmsContentPort {

  /**
   * A six-character UUID suffix gives each instance its own reply topic, for example "robot"
   * becomes "robot-3f2a9c".
   */
  private val clientId: String = identifier + "-" + UUID.randomUUID().toString().take(6)

  private var listener: ((CmsContentEvent) -> Unit)? = null

  override fun setListener(listener: (CmsContentEvent) -> Unit) {
    this.listener = listener
  }

  private val client: Mqtt5AsyncClient =
      MqttClient.builder()
          .useMqttVersion5()
          .identifier(clientId)
          .serverHost(host)
          .serverPort(port)
          .simpleAuth()
          .username(username)
          .password(password.toByteArray(StandardCharsets.UTF_8))
          .applySimpleAuth()
          .buildAsync()

  // 이 단말 지정 응답 토픽 (+device 로 RES 수신)
  private val responseTopic: String = "$topicPrefix/devices/+/res/$clientId"

  /**
   * Returns true once the connect is sent, not once it succeeds; success or failure arrives later
   * through the listener.
   */
  override fun connect(): Boolean =
      try {
        // When the client is already connected, only Connected is emitted and no new subscription
        // is made.
        if (client.state.isConnected) {
          listener?.invoke(CmsContentEvent.Connected)
          true
        } else {
          client
              .connectWith()
              .cleanStart(true)
              .send()
              .whenComplete { _, error ->
                if (error == null) {
                  // Because cleanStart(true) begins a fresh session, the reply subscription is
                  // made again after every successful connect.
                  subscribeResponse()
                  listener?.invoke(CmsContentEvent.Connected)
                } else {
                  Log.w(TAG, "CMS connect failed", error)
                  trafficLog("CMS 접속 실패: ${error.message}")
                  listener?.invoke(CmsContentEvent.ConnectError(error.message ?: "connect error"))
                }
              }
          true
        }
      } catch (e: Exception) {
        Log.w(TAG, "CMS connect failed", e)
        trafficLog("CMS 접속 실패: ${e.message}")
        listener?.invoke(CmsContentEvent.ConnectError(e.message ?: "connect error"))
        false
      }

  private fun subscribeResponse() {
    client
        .subscribeWith()
        .topicFilter(responseTopic)
        .qos(MqttQos.AT_LEAST_ONCE)
        .callback { publish -> onResponse(publish) }
        .send()
        .whenComplete { _, error ->
          if (error != null) {
            Log.w(TAG, "CMS subscribe failed: $responseTopic", error)
            trafficLog("CMS 구독 실패: $responseTopic ${error.message}")
          }
        }
  }

  /**
   * Runs for each message on the reply filter, which uses the "+" device wildcard.
   */
  private fun onResponse(publish: Mqtt5Publish) {
    val json = String(publish.payloadAsBytes, StandardCharsets.UTF_8)
    val topic = publish.topic.toString()
    Log.d(TAG, "CMS RES topic=$topic len=${json.length}")
    trafficLog(mqttTrafficText(MqttDirection.Received, topic, json))
    // correlationData = "{get-|list-}{uuid}"
    val corr =
        publish.correlationData
            .map { b -> StandardCharsets.UTF_8.decode(b.duplicate()).toString() }
            .orElse("")
    // Missing correlation data decodes to "", matches neither prefix, and is only logged, so the
    // listener never sees that reply.
    when {
      corr.startsWith(CORR_LIST) -> listener?.invoke(CmsContentEvent.ListReceived(json))
      corr.startsWith(CORR_GET) -> listener?.invoke(CmsContentEvent.ContentReceived(json))
      else -> Log.w(TAG, "CMS RES with unknown correlationData: $corr")
    }
  }

  override fun requestContentList(robotId: String) {
    publishRequest("$topicPrefix/devices/$robotId/contents", CORR_LIST)
  }

  override fun requestContent(robotId: String, contentId: String) {
    publishRequest("$topicPrefix/devices/$robotId/contents/$contentId", CORR_GET)
  }

  /**
   * The correlation data is the prefix plus a random UUID, such as "get-" plus 36 characters;
   * nothing here keeps it for later matching.
   */
  private fun publishRequest(topic: String, corrPrefix: String) {
    try {
      val corr = (corrPrefix + UUID.randomUUID().toString()).toByteArray(StandardCharsets.UTF_8)
      client
          .publishWith()
          .topic(topic)
          .qos(MqttQos.AT_LEAST_ONCE)
          .responseTopic(myResponseTopic(topic))
          .correlationData(corr)
          .send()
          .whenComplete { _, error ->
            if (error != null) {
              Log.w(TAG, "CMS request failed: $topic", error)
              trafficLog("CMS 요청 실패: $topic ${error.message}")
              listener?.invoke(CmsContentEvent.RequestError(error.message ?: "publish error"))
            }
          }
      // The request is logged as sent before the publish completes.
      Log.d(TAG, "CMS REQ topic=$topic")
      trafficLog(mqttTrafficText(MqttDirection.Sent, topic, ""))
    } catch (e: Exception) {
      Log.w(TAG, "CMS request failed: $topic", e)
      trafficLog("CMS 요청 실패: $topic ${e.message}")
      listener?.invoke(CmsContentEvent.RequestError(e.message ?: "publish error"))
    }
  }

  /** 요청 토픽의 deviceId({prefix}/devices/{id}/...) 를 뽑아 응답 지정 토픽을 만든다. */
  private fun myResponseTopic(reqTopic: String): String {
    // {prefix}/devices/{id}/contents[/...] → 세 번째 토큰(id), 없으면 "+"
    val id = reqTopic.split("/").getOrNull(2) ?: "+"
    // For "cms-dev/devices/R1/contents/42", token 2 is "R1", which gives
    // "cms-dev/devices/R1/res/<clientId>". That topic falls within the "+" filter that
    // subscribeResponse registered.
    return "$topicPrefix/devices/$id/res/$clientId"
  }

  override fun disconnect() {
    try {
      // Any exception from disconnect is ignored.
      client.disconnect()
    } catch (e: Exception) {}
  }

  companion object {
    private const val TAG = "CmsMqttImpl"
    /**
     * These prefixes must match those that publishRequest writes, because onResponse routes
     * replies by them.
     */
    private const val CORR_LIST = "list-"
    private const val CORR_GET = "get-"
  }
}
