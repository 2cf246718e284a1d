/*
 * Draws the order form's symbol header as one tappable row holding the symbol image, the short
 * name, an optional product-type badge and an info icon. symbolInfoRO turns an OrderVO into the
 * SymbolInfoRO the row reads. A tap anywhere on the row calls onClickSymbolInfo on the supplied
 * action. Badge text and colors come from exhaustive when expressions over ProductType, so adding
 * an enum value breaks compilation until every helper handles it.
 */
package com.fenrolix.order.presentation.form.header

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.ThemePreviews
import com.fenrolix.library.fds.R
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.order.presentation.form.imageTaid
import com.fenrolix.order.presentation.form.tickerTaid

/**
 * The badge flag is computed here, so code that builds SymbolInfoRO directly must set it itself.
 * For example, an empty displayShortName gives false even when hasOnlyOneProductType is true.
 */
fun OrderVO.symbolInfoRO(): SymbolInfoRO {
    return SymbolInfoRO(
        icon = this.icon,
        displayShortName = this.displayShortName,
        productType = this.productType,
        // The badge is shown only when a short name exists and the symbol has a single product type
        productTypeBadgeVisible = this.displayShortName.isNotEmpty() && this.hasOnlyOneProductType,
    )
}

@Composable
fun SymbolInfo(modifier: Modifier = Modifier, ro: SymbolInfoRO, action: OrderFormSymbolInfoUserAction) {
    // The click modifier sits on the outer row, so the image, name, badge and info card all share
    // this single handler.
    Row(
        modifier = modifier.singleClickable { action.onClickSymbolInfo() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SymbolImage(
            modifier = Modifier.size(20.dp).imageTaid(ro.displayShortName),
            model = ro.icon
        )
        // This fixed gap separates only the image from the text group, while the inner row spaces
        // its own children 8dp apart.
        Spacer(modifier = Modifier.width(5.5.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(text = ro.displayShortName, style = PrexTheme.typeScale.textStrongL, modifier = Modifier.tickerTaid(ro.displayShortName))
            // When the badge is hidden it emits no layout node, so spacedBy leaves no empty 8dp
            // slot between the name and the info card.
            ProductTypeBadge(visible = ro.productTypeBadgeVisible, type = ro.productType)
            // The info card gets no click handler in this file; the only handler set here is the
            // row's.
            PrexCard(
                shape = RoundedCornerShape(4.dp),
                contentPadding = PaddingValues(4.dp),
            ) {
                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = R.drawable.information_circle_icon,
                    tint = PrexTheme.fdsColor.contentDefaultLevel3,
                )
            }
        }
    }
}

/**
 * Each style value comes from a separate helper keyed on the same type, and nothing is emitted
 * when visible is false.
 */
@Composable
private fun ProductTypeBadge(modifier: Modifier = Modifier, visible: Boolean, type: ProductType) {
    if (visible) {
        PrexTextBadge(
            modifier = modifier,
            text = badgeText(type),
            textStyle = PrexTheme.typeScale.textRegularXS,
            textColor = badgeTextColor(type),
            backgroundColor = badgeBackgroundColor(type),
            border = BorderStroke(1.dp, badgeBorderColor(type)),
            contentPadding = PaddingValues(horizontal = 6.dp, vertical = 2.dp)
        )
    }
}

@Composable
private fun badgeText(type: ProductType): String {
    // The label is remembered per type, so it is recomputed only when the type changes. The color
    // helpers are not remembered and read PrexTheme again on each recomposition.
    return remember(type) {
        when (type) {
            ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> "Perp"
            ProductType.PRODUCT_TYPE_SPOT -> "Spot"
            ProductType.PRODUCT_TYPE_INDEX -> "Index"
            ProductType.PRODUCT_TYPE_INVALID -> "Invalid"
        }
    }
}

@Composable
private fun badgeTextColor(type: ProductType): Color {
    // Only spot uses the level 3 text color; every other type uses level 4.
    return when (type) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> return PrexTheme.fdsColor.contentDefaultLevel4
        ProductType.PRODUCT_TYPE_SPOT -> return PrexTheme.fdsColor.contentDefaultLevel3
        ProductType.PRODUCT_TYPE_INDEX -> return PrexTheme.fdsColor.contentDefaultLevel4
        ProductType.PRODUCT_TYPE_INVALID -> return PrexTheme.fdsColor.contentDefaultLevel4
    }
}

@Composable
private fun badgeBackgroundColor(type: ProductType): Color {
    // Perpetual swap is the only outlined badge, with a transparent fill and a borderDefaultLevel2
    // stroke.
    return when (type) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> return Color.Transparent
        ProductType.PRODUCT_TYPE_SPOT -> return PrexTheme.fdsColor.bgDefaultLevel2
        ProductType.PRODUCT_TYPE_INDEX -> return PrexTheme.fdsColor.bgDefaultLevel2
        ProductType.PRODUCT_TYPE_INVALID -> return PrexTheme.fdsColor.bgDefaultLevel2
    }
}

@Composable
private fun badgeBorderColor(type: ProductType): Color {
    // For every type except perpetual swap, the border uses the same bgDefaultLevel2 as the fill,
    // so the 1dp stroke merges into the background.
    return when (type) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> return PrexTheme.fdsColor.borderDefaultLevel2
        ProductType.PRODUCT_TYPE_SPOT -> return PrexTheme.fdsColor.bgDefaultLevel2
        ProductType.PRODUCT_TYPE_INDEX -> return PrexTheme.fdsColor.bgDefaultLevel2
        ProductType.PRODUCT_TYPE_INVALID -> return PrexTheme.fdsColor.bgDefaultLevel2
    }
}

@Composable
fun orderFormSymbolInfoUserAction(action: BaseOrderUserAction): OrderFormSymbolInfoUserAction {
    // The same wrapper instance is returned across recompositions while action stays equal; a
    // different BaseOrderUserAction creates a new one.
    return remember(action) {
        OrderFormSymbolInfoUserActionImpl(action)
    }
}

@ThemePreviews
@Composable
private fun SymbolInfoPreview() {
    // The preview action does nothing when tapped.
    @Composable
    fun getAction() = object : OrderFormSymbolInfoUserAction {
        override fun onClickSymbolInfo() {
        }
    }

    PrexTheme {
        // productTypeBadgeVisible is set directly here rather than through symbolInfoRO, so the
        // Spot badge always shows in the preview.
        SymbolInfo(ro = SymbolInfoRO(
            icon = "",
            displayShortName = "AA/BTC",
            productType = ProductType.PRODUCT_TYPE_SPOT,
            productTypeBadgeVisible = true,
        ), action = getAction())
    }
}
