/*
 * Holds the symbol data shown in the cancel preview: icon, product type and two display names. It
 * also carries a blank default and a sample value for design previews.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview

import com.fenrolix.android.entities.ProductType

data class PendingOrderCancelPreviewSymbolInfoRO(
	val icon: String,
	val productType: ProductType,
	val displayName: String,
	val displayShortName: String,
) {
	companion object {
		/**
		 * Blank fallback with an invalid product type, so the symbol label built from it comes out
		 * as an empty string.
		 */
		val empty: PendingOrderCancelPreviewSymbolInfoRO = PendingOrderCancelPreviewSymbolInfoRO(
			icon = "",
			productType = ProductType.PRODUCT_TYPE_INVALID,
			displayName = "",
			displayShortName = "",
		)
		internal val preview: PendingOrderCancelPreviewSymbolInfoRO = PendingOrderCancelPreviewSymbolInfoRO(
			icon = "https://static.example/images/wallet/logo/btc.svg",
			productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
			displayName = "Bitcoin",
			displayShortName = "BTC",
		)
	}
}
