package com.ixdador.tracking.model

/**
 * 트래킹 이벤트 종류
 */
enum class TrackingEventType(val id: Short) {
    /**
     * 재생 시작 or 재개
     */
    PLAYING(0),
    /**
     * 버퍼링 시작
     */
    BUFFERING(1),
    /**
     * 일시 중지
     */
    PAUSED(2),
    /**
     * 재생 위치 이동
     */
    SEEKING(3),
    /**
     * 미디어 스트림의 비트레이트가 변경(ABR)
     */
    TRACK_CHANGED(4),
    /**
     * 재생 완료
     */
    COMPLETED(5),
    /**
     * 재생 중지
     */
    STOPPED(6),
    /**
     * 트래킹 종료
     */
    CLOSED(7),
    /**
     * 재생 에러
     */
    ERROR(8),
    ;

    /**
     * Yields the numeric id, e.g. "8" for ERROR, not the name, so string templates print the id.
     */
    override fun toString(): String {
        return id.toString()
    }
}
