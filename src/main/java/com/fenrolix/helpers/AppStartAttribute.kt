package com.fenrolix.helpers

import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano

/**
 * App이 시작되는 데 걸리는 시간계측을 위해 사용되는 Attribute
 *
 */
internal class AppStartAttribute private constructor(
    val start: Long,
) {
    var end: Long? = null

    companion object {
        /**
         * [AppStartAttribute] 생성
         */
        fun begin(start: Long = getCurrentTimeStampInNano()) = AppStartAttribute(start = start)
    }

    /**
     * 종료
     */
    fun finish() {
        // Only the first call records the end time; later calls leave it unchanged.
        if (end == null) {
            end = getCurrentTimeStampInNano()
        }
    }

    /**
     * 걸린 시간을 반환합니다.
     */
    fun elapsedInNanos(): Long? {
        // Null until finish is called; both timestamps are in nanoseconds.
        return end?.minus(start)
    }
}
