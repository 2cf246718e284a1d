/*
 * Carries the TP price as ready-to-show text for an airdrop card, with blank and sample instances.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.body

data class AirdropCardTpRO(
    val tpPrice: String,
) {
    companion object {
        val empty = AirdropCardTpRO(
            tpPrice = "",
        )

        internal val preview = AirdropCardTpRO(
            tpPrice = "4,936.0001",
        )
    }
}
