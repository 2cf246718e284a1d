/*
 * Silent HapticFeedbackHelper for Compose previews; both the category call and the custom pattern,
 * amplitude, repeat and duration call ignore their arguments and make no vibration.
 */
package com.fenrolix.helpers

import androidx.compose.runtime.Stable
import com.fenrolix.core.helpers.hapticfeedback.HapticCategory
import com.fenrolix.core.helpers.hapticfeedback.HapticFeedbackHelper

@Stable
internal data object PreviewLocalHapticFeedbackHelper : HapticFeedbackHelper {
    override fun makeHapticFeedback(category: HapticCategory) {
    }

    override fun makeCustomHapticFeedback(
        pattern: LongArray,
        amplitudes: IntArray,
        repeat: Int,
        duration: Long
    ) {
    }
}
