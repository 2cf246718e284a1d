/*
 * Holds the footer state for an airdrop position card: the instant when trading unlocks, plus the
 * state for the close-preview sheet. It also provides an empty default and a sample for previews.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.datetime.toUTC
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview.PositionClosePreviewSheetRO
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.seconds

data class AirdropCardFooterRO(
    val tradeAvaliabieTime: Instant,
    val closePreviewSheetRO: PositionClosePreviewSheetRO,
) {
    companion object {
        /**
         * Instant.DISTANT_FUTURE puts the unlock time beyond any real current time, so the empty
         * state never counts as tradable.
         */
        val empty = AirdropCardFooterRO(
            tradeAvaliabieTime = Instant.DISTANT_FUTURE,
            closePreviewSheetRO =  PositionClosePreviewSheetRO.empty
        )

        /**
         * Because this is a companion val, the ten-second offset is computed once, when the
         * companion is first initialized, not on each access.
         */
        internal val preview = AirdropCardFooterRO(
            tradeAvaliabieTime = currentDateTime().toUTC().plus(10.seconds),
            closePreviewSheetRO = PositionClosePreviewSheetRO.preview
        )
    }
}
