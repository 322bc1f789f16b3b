package com.alrolor.charamelmini.port.tts

/**
 * ### TtsLanguage
 *
 * 애플리케이션에서 사용하는 **TTS(텍스트 음성 변환) 언어**를 나타내는 타입입니다. <br>
 *
 * 이 열거형은 특정 TTS 엔진에 종속되지 않은 **애플리케이션 고유 언어 추상화**를 제공하며, <br>
 * 내부적으로는 각 TTS 구현체에서 실제 엔진 코드(예: ko-KR, en-US 등)로 매핑됩니다. <br>
 *
 * 설계 배경:
 * - TTS 엔진은 공급사별 언어 코드 체계가 다릅니다.
 * -> Google Cloud: BCP-47 (ko-KR)
 * - 애플리케이션 레이어에서는 **구현 세부사항에 의존하지 않는 언어 개념**이 필요합니다.
 *
 * 따라서:
 * - {@code TtsLanguage} 는 앱 전용 언어 타입
 * - 각 {@code TtsPort} 구현체가 내부적으로 엔진 전용 언어 코드로 변환
 *
 * 사용 위치:
 * - TTS 요청 생성 시 언어 선택
 *
 * 주요 특징:
 * - TTS 구현체 교체 시에도 **애플리케이션 코드 수정 불필요**
 * - 컴파일 타임 안정성 확보 (문자열 기반 언어 지정 방지)
 *
 * Memory / Immutable:
 * - enum 상수는 프로그램 생명주기 동안 유지
 * - immutable / stateless
 *
 * 동시성:
 * - thread-safe
 *
 * 확장 가이드:
 * - 새로운 언어 지원 시:
 *   1) 이 enum에 상수 추가
 *   2) 각 {@code TtsPort} 구현체에서 엔진별 언어 코드 매핑 추가
 */
enum class TtsLanguage
{
	// A new constant fails compilation at each exhaustive when in GoogleCloudTtsImpl and
	// GoogleCloudTtsRequestMapper until its language code is added.
	Kor,
	Eng
}
