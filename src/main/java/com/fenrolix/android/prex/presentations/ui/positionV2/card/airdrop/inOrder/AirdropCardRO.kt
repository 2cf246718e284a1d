/*
 * Composes an airdrop card from header, body and footer render objects; the companion has only an
 * internal preview built from each section's preview, and no empty instance.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder

import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer.AirdropCardFooterRO

data class AirdropCardRO(
    val headerRO: AirdropCardHeaderRO,
    val bodyRO: AirdropCardBodyRO,
    val footerRO: AirdropCardFooterRO,
) {
    companion object {
        internal val preview = AirdropCardRO(
            headerRO = AirdropCardHeaderRO.preview,
            bodyRO = AirdropCardBodyRO.preview,
            footerRO = AirdropCardFooterRO.preview,
        )
    }
}
