package com.ixdador.tracking.model

/**
 * 트래킹 이벤트 정보
 *
 * @param eventType 이벤트 종류. [TrackingEventType]
 * @param sessionOffsetSec 트래킹 시작으로부터 지난 시간(초)
 * @param mediaOffsetSec 미디어 재생 위치(초)
 * @param value 추가 데이터. 에러 이벤트의 경우 에러코드, 그 외에는 kbps
 */
class TrackingEventData(
    val eventType: TrackingEventType,
    val sessionOffsetSec: Int,
    val mediaOffsetSec: Long,
    val value: Int = 0,
) {
    override fun toString(): String {
        // ERROR carries an error code, so it prints bare; every other type prints as bitrate, e.g.
        // value 2500 gives "2500kbps".
        val valueDisplay = if (eventType == TrackingEventType.ERROR) "$value" else "${value}kbps"
        return "TrackingEventData(eventType=${eventType.name}, sessionOffsetSec=${sessionOffsetSec}s, mediaOffsetSec=${mediaOffsetSec}s, value=$valueDisplay)"
    }
}
