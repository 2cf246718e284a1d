package com.fenrolix.core.component.chart

import com.fenrolix.core.helpers.hapticfeedback.HapticCategory
import com.fenrolix.core.helpers.hapticfeedback.HapticFeedbackHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Plays a confirm haptic feedback for each emitted bar index.
 */
internal class HapticCollector(
    private val hapticFeedbackHelper: HapticFeedbackHelper,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The emitted index is ignored. Every emission fires a haptic, so repeated indices repeat
        // it unless upstream filters them.
        hapticFeedbackHelper.makeHapticFeedback(HapticCategory.CONFIRM)
    }
}
