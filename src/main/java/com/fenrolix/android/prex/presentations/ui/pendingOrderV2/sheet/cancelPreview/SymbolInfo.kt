/*
 * Turns a pending order item into symbol data and draws it as a centered column, with the symbol
 * image above a text label. The label depends on the product type and the short name. It comes
 * from string resources, so it can only be built during composition.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.Accessibility
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Copies the four display fields straight from the item's instrumentVO, with no checks or
 * defaults.
 */
fun PendingOrderItemVO.pendingOrderCancelPreviewSymbolInfoRO(): PendingOrderCancelPreviewSymbolInfoRO {
	return PendingOrderCancelPreviewSymbolInfoRO(
		icon = this.instrumentVO.icon,
		productType = this.instrumentVO.productType,
		displayName = instrumentVO.displayName,
		displayShortName = instrumentVO.displayShortName,
	)
}

@Composable
fun PendingOrderCancelPreviewSymbolInfo(
	modifier: Modifier = Modifier,
	ro: PendingOrderCancelPreviewSymbolInfoRO,
) {
	// Children are centered and spaced 5.5 dp apart. The caller's modifier applies only to this
	// column, not to the image or the text.
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(5.5.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		SymbolImage(
			model = ro.icon,
			modifier = Modifier
				.size(51.dp)
				.taid(Accessibility.cancelOrderImage(ro.displayShortName))
		)
		PrexText(
			text = text(ro),
			modifier = Modifier
				.taid(Accessibility.cancelOrderName(ro.displayName)),
			textAlign = TextAlign.Center,
			color = PrexTheme.fdsColor.contentDefaultLevel4,
			style = PrexTheme.typeScale.titleStrongS,
		)
	}
}

@Composable
private fun text(ro: PendingOrderCancelPreviewSymbolInfoRO): String {
	// Perpetual swaps and spot each fill their own string resource with the short name. For
	// example, a perpetual swap with short name BTC passes BTC into Perpetual_SYBOL. Any other
	// type, including the invalid one in empty, gives an empty label.
	return when (ro.productType) {
		ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> {
			stringResource(
				id = com.fenrolix.android.prex.R.string.Perpetual_SYBOL,
				ro.displayShortName
			)
		}

		ProductType.PRODUCT_TYPE_SPOT -> {
			stringResource(
				id = com.fenrolix.android.prex.R.string.Spot_SYBOL,
				ro.displayShortName
			)
		}

		else -> {
			""
		}
	}
}

@Preview
@Composable
private fun Preview() = PrexTheme {
	PendingOrderCancelPreviewSymbolInfo(
		ro = PendingOrderCancelPreviewSymbolInfoRO.preview,
		modifier = Modifier
			.padding(top = 64.dp)
			.width(200.dp),
	)
}
