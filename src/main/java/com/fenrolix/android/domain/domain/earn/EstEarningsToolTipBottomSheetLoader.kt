package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.etc.BottomSheetVO

// Loads the earnings tooltip bottom sheet model from remote config.
internal class EstEarningsToolTipBottomSheetLoader(
    private val processor: EarnActionProcessor,
) {
    /**
     * No fallback here: a failure from remote config propagates to the caller.
     */
    suspend fun load(): BottomSheetVO {
        return processor.remoteConfigRepository.estEarningsToolTipBottomSheet()
    }
}
