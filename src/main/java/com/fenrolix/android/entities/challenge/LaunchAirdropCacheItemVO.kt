/*
 * Per-symbol record of which launch airdrop sheets were seen and whether the share banner was
 * closed; empty(symbol) starts with all three flags false.
 */
package com.fenrolix.android.entities.challenge

data class LaunchAirdropCacheItemVO(
    val symbol: String,
    val specialChipClaimableSheetChecked: Boolean,
    val claimResultSheetChecked: Boolean,
    val shareBannerClosed: Boolean
) {
    companion object {
        fun empty(symbol: String) = LaunchAirdropCacheItemVO(
            symbol = symbol,
            specialChipClaimableSheetChecked = false,
            claimResultSheetChecked = false,
            shareBannerClosed = false
        )
    }
}
