/*
 * Builds a cancel preview card model from a pending order item and draws the card that matches its
 * product type.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.infoCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO

/**
 * Both cards are built; the instrument's product type picks the one the sheet shows.
 */
internal fun PendingOrderItemVO.pendingOrderCancelPreviewInfoCardRO(): PendingOrderCancelPreviewInfoCardRO =
    PendingOrderCancelPreviewInfoCardRO(
        instrumentVO.productType,
        perpOrderCancelInfoCardRO(),
        spotOrderCancelInfoCardRO()
    )

@Composable
internal fun PendingOrderCancelPreviewInfoCard(
    modifier: Modifier = Modifier,
    ro: PendingOrderCancelPreviewInfoCardRO,
) {
    // Perpetual swap and spot each get their own card and matching RO; any other product type
    // falls to else and nothing is drawn, so a new type needs its own branch here.
    when (ro.type) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> PerpOrderCancelInfoCard(modifier, ro.perpOrderCancelInfoCardRO)
        ProductType.PRODUCT_TYPE_SPOT -> SpotOrderCancelInfoCard(modifier, ro.spotOrderCancelInfoCardRO)
        else -> Unit
    }
}
