package com.fenrolix.android.domain.domain.asset

/**
 * Adds the [AssetAirdropShareBannerCloseAction.closeSymbols] to the existing close-symbols list.
 */
internal class AssetAirdropCloseSymbolsUpdater(
    private val action: AssetAirdropShareBannerCloseAction
) : (List<String>) -> List<String> {

    /**
     * List plus appends in order without removing duplicates: ["A"] + ["A", "B"] gives ["A", "A",
     * "B"].
     */
    override fun invoke(existingList: List<String>): List<String> = existingList + action.closeSymbols
}
