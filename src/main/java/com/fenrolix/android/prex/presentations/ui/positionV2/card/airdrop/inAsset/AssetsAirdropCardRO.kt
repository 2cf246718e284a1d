/*
 * Assembles a full airdrop asset card from its header, body and footer data, so that one value
 * drives the whole card.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset

import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer.AirdropCardFooterRO

data class AssetsAirdropCardRO(
    val headerRO: AirdropCardHeaderRO,
    val bodyRO: AirdropCardBodyRO,
    val footerRO: AirdropCardFooterRO,
) {
    companion object {
        val empty = AssetsAirdropCardRO(
            headerRO = AirdropCardHeaderRO.empty,
            bodyRO = AirdropCardBodyRO.empty,
            footerRO = AirdropCardFooterRO.empty,
        )

        /**
         * This preview is public, unlike the internal preview values of the header and body that
         * it reuses.
         */
        val preview = AssetsAirdropCardRO(
            headerRO = AirdropCardHeaderRO.preview,
            bodyRO = AirdropCardBodyRO.preview,
            footerRO = AirdropCardFooterRO.preview,
        )
    }
}
