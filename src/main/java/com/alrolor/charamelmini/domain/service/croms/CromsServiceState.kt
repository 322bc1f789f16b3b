/*
 * Lists the CROMS service states; only Ready allows requests and publishes, while two data classes
 * carry the unknown vendor id or the manifest check errors.
 */
package com.alrolor.charamelmini.domain.service.croms

/**
 *  CromsService 상태
 */
sealed interface CromsServiceState {
    data object Disconnected : CromsServiceState                    // 연결 해제 상태. Connected 이벤트 수신 시 Connected
    data object Connecting : CromsServiceState                      // 연결 시도 중인 상태.
    data object Connected : CromsServiceState                       // 연결 성공 후 로봇 id 수령 이전으로 여전히 실질적 통신은 불가능.

    data object Resolving : CromsServiceState                       // CROMS 측 robot id 조회 대기 상태
    /**
     * Entered when CROMS reports the vendor id as unknown; it is left only on a disconnect or a
     * connection error.
     */
    data class UnknownRobot(val vendorRobotId: String) : CromsServiceState  // CROMS 미등록 로봇

    data object LoadingManifest : CromsServiceState                 // manifest 수신 대기 상태.
    data class ManifestError(val errors: List<String>) : CromsServiceState      // manifest 검사 오류. Ready로 전이하지 않음

    data object Ready : CromsServiceState                           // 준비 완료, 요청 및 publish 전송 가능
}
