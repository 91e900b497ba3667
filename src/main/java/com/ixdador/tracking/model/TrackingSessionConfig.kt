package com.ixdador.tracking.model

import java.util.UUID

/**
 * 트래킹 세션을 생성하기 위한 정보
 *
 * @param trackingServerUrl 트래킹 API 서버 주소
 * @param customerId 고객사 식별자
 * @param sessionId 트래킹 세션 식별자. 기본값은 랜덤생성
 * @param subscriberId 서비스 사용자 식별자
 * @param subscriberProfileId 서비스 사용자의 프로필 식별자
 * @param contentData 콘텐츠 정보. [TrackingContentData]
 */
class TrackingSessionConfig(
    /**
     * 트래킹 API 서버 주소
     */
    val trackingServerUrl: String,
    /**
     * 고객사 식별자
     */
    val customerId: Int,
    /**
     * 트래킹 세션 식별자. 기본값은 랜덤생성
     */
    val sessionId: String = randomSessionId(),
    /**
     * 서비스 사용자 식별자
     */
    val subscriberId: String? = null,
    /**
     * 서비스 사용자의 프로필 식별자
     */
    val subscriberProfileId: String? = null,
    /**
     * 콘텐츠 정보. [TrackingContentData]
     */
    val contentData: TrackingContentData,
) {
    companion object {
        /**
         * 랜덤 UUID에서 하이픈(-)을 제거하여 반환한다.
         *
         * @return 32자의 문자열 세션ID
         */
        @JvmStatic
        fun randomSessionId(): String {
            // The UUID text is 36 characters with four hyphens, so this leaves 32 hex characters.
            // The default argument runs per construction, so each config built without a sessionId
            // gets a fresh id.
            return UUID.randomUUID().toString().replace("-", "")
        }
    }
}
