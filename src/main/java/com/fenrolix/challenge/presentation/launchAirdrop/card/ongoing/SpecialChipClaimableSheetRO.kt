/*
 * Holds whether the special-chip claimable sheet is shown and its required-balance text.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

data class SpecialChipClaimableSheetRO(
    val visible: Boolean,
    val reqBalance: String,
) {
    companion object {
        val empty = SpecialChipClaimableSheetRO(visible = false, reqBalance = "")
    }
}
