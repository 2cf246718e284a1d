package com.fenrolix.android.prex.presentations.ui.insight

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Result of a resume/pause lifecycle effect. Pausing or disposing does nothing here.
 */
class InsightPageOnPauseEffect(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to clean up on pause or dispose.
    }
}
