/*
 * Carries the asset page's texts, flags and counts, plus a blank instance used to test for no
 * data.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty

data class AssetPageResourceVO(
    val textEncouragingDeposit: String?,
    val depositTaskBottomSheetText: String?,
    val isRewardHubIdentityTaskClaimable: Boolean,
    val remainingTaskCount: Long,
    val showBottomSheet: Boolean,
    val ongoingRecurringSymbols: List<String>
) {
    /**
     * Uses data-class equality, so any instance matching all six blank fields counts as empty.
     */
    val isEmpty: Boolean get() = this == empty

    fun isIdentityVerificationBottomSheet(): Boolean {
        // Exact opposite of isDepositTaskBottomSheet: null or empty text means identity
        // verification.
        return depositTaskBottomSheetText.isNullOrEmpty()
    }

    fun isDepositTaskBottomSheet(): Boolean {
        return depositTaskBottomSheetText.isNotNullOrEmpty()
    }

    companion object {
        /**
         * Reference value that isEmpty compares against.
         */
        val empty: AssetPageResourceVO = AssetPageResourceVO(
            depositTaskBottomSheetText = null,
            textEncouragingDeposit = null,
            isRewardHubIdentityTaskClaimable = false,
            remainingTaskCount = 0,
            showBottomSheet = false,
            ongoingRecurringSymbols = emptyList()
        )
    }
}
