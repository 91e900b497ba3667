package com.ixdador.tracking.model

/**
 * 콘텐츠 이벤트를 트래킹하기 위한 콘텐츠 정보
 *
 * @param productId 콘텐츠 식별자
 * @param productType 콘텐츠 유형
 * @param productTitle 콘텐츠 제목
 * @param durationSec 콘텐츠 재생시간(초). 기본값은 -1
 * @param sourceType 콘텐츠 스트리밍 타입
 * @param sourceUrl 미디어 스트리밍 URL
 */
class TrackingContentData(
    val productId: Int,
    val productType: String,
    val productTitle: String? = null,
    val durationSec: Int = -1,
    val sourceType: String? = null,
    val sourceUrl: String,
)
