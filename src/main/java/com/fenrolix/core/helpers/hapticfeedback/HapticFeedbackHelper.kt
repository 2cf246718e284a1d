/*
 * Contract for haptic output, either a preset HapticCategory or a custom pattern with amplitudes.
 */
package com.fenrolix.core.helpers.hapticfeedback

interface HapticFeedbackHelper {
    fun makeHapticFeedback(category: HapticCategory)
    fun makeCustomHapticFeedback(pattern: LongArray, amplitudes: IntArray, repeat: Int = -1, duration: Long = 1000L)
}
