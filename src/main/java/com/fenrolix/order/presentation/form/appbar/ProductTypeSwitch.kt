/*
 * Renders a pill-shaped row of product-type badges that lets the order form switch between product
 * types, and turns a tap into a user action plus an analytics event. An OrderVO is mapped to a
 * ProductTypeSwitchRO, ProductTypeSwitch draws the row only when that RO is visible, and each
 * supported type becomes one badge styled by whether it is the selected type.
 * productTypeSwitchUserAction wraps a BaseOrderUserAction, so a tap first forwards the chosen type
 * and then sends the click event.
 */
package com.fenrolix.order.presentation.form.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.utils.switchProductTypeSymbol
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.order.presentation.form.PreviewBaseOrderUserAction

/**
 * The switch shows only when the order has more than one product type and is not spot-only; for
 * example, hasOnlyOneProductType=false and isSpotOnlyRegulation=false give visible=true. The
 * supported types always come from the shared SupportTypes list, and the selection comes from the
 * order's current productType.
 */
fun OrderVO.productTypeSwitchRO(): ProductTypeSwitchRO {
    return ProductTypeSwitchRO(
        visible = hasOnlyOneProductType.not() && isSpotOnlyRegulation.not(),
        supportTypes = ProductTypeSwitchRO.SupportTypes,
        selectedType = productType,
    )
}

@Composable
internal fun ProductTypeSwitch(
    modifier: Modifier = Modifier,
    ro: ProductTypeSwitchRO,
    action: ProductTypeSwitchUserAction,
) {

    // When the RO is not visible, nothing is emitted, so the modifier takes no space in the app
    // bar.
    if (ro.visible) {
        Contents(
            modifier = modifier,
            ro = ro,
            action = action
        )
    }
}

@Composable
private fun Contents(
    modifier: Modifier = Modifier,
    ro: ProductTypeSwitchRO,
    action: ProductTypeSwitchUserAction,
) {

    Row(
        modifier = modifier
            .background(PrexTheme.fdsColor.bgDefaultLevel1, RoundedCornerShape(50)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Badges follow the order of supportTypes. The selected badge is not clickable, so tapping
        // the current type sends no action and no analytics. The click lambda is remembered per
        // action and type, so it stays the same across recompositions.
        ro.supportTypes.forEach {
            PrexTextBadge(
                modifier = Modifier
                    .singleClickable(
                        enabled = it != ro.selectedType,
                        onClick = remember(action, it) { { action.onClickProductSwitch(it) } }
                    ),
                text = it.switchText(),
                textStyle = switchTextStyle(isSelected = it == ro.selectedType),
                textColor = PrexTheme.fdsColor.contentDefaultLevel4,
                backgroundColor = switchBackgroundColor(isSelected = it == ro.selectedType),
                shape = RoundedCornerShape(100.dp),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 3.dp),
                border = BorderStroke(1.dp, (switchBorderColor(it == ro.selectedType)))
            )
        }
    }
}

@Composable
private fun ProductType.switchText(): String {
    // INDEX and INVALID get an empty label. The when has no else branch, so every ProductType
    // value must be listed here.
    return when (this) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> "Perp"
        ProductType.PRODUCT_TYPE_SPOT -> "Spot"
        ProductType.PRODUCT_TYPE_INDEX, ProductType.PRODUCT_TYPE_INVALID -> ""
    }
}

@Composable
private fun switchTextStyle(isSelected: Boolean): TextStyle {
    // The selected badge uses the strong small style, and the others use the regular small style.
    val color = if (isSelected) PrexTheme.typeScale.textStrongS else PrexTheme.typeScale.textRegularS
    return color
}
@Composable
private fun switchBackgroundColor(isSelected: Boolean): Color {
    // Unselected badges use the same level-1 color as the row background, so only the selected
    // badge stands out.
    return if (isSelected) PrexTheme.fdsColor.bgDefaultLevel3 else PrexTheme.fdsColor.bgDefaultLevel1
}

@Composable
private fun switchBorderColor(isSelected: Boolean): Color {
    // The border takes the background color in both states, so the 1dp border keeps every badge
    // the same size without drawing a visible outline.
    return if (isSelected) PrexTheme.fdsColor.bgDefaultLevel3 else PrexTheme.fdsColor.bgDefaultLevel1
}

/**
 * Swaps perpetual swap and spot. INDEX and INVALID both map to INVALID.
 */
private fun ProductType.nextItem(): ProductType {
    return when (this) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> ProductType.PRODUCT_TYPE_SPOT
        ProductType.PRODUCT_TYPE_SPOT -> ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
        ProductType.PRODUCT_TYPE_INVALID -> ProductType.PRODUCT_TYPE_INVALID
        ProductType.PRODUCT_TYPE_INDEX -> ProductType.PRODUCT_TYPE_INVALID
    }

}


@Composable
internal fun productTypeSwitchUserAction(
    userAction: BaseOrderUserAction
): ProductTypeSwitchUserAction {
    // Keyed on userAction, so the wrapper object is rebuilt only when the user action changes,
    // which keeps the remembered click lambdas stable.
    return remember(userAction) {
        object: ProductTypeSwitchUserAction {
            override fun onClickProductSwitch(productType: ProductType) {
                // The order is read before the switch is forwarded, so the analytics symbol comes
                // from the order as it stood at the tap.
                val orderVO = userAction.orderVO
                userAction.onClickProductSwitch(productType)
                // The trade type sent is the newly chosen type, not the previous one.
                userAction.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.OrderFormTradeTypeClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to orderVO.symbol.switchProductTypeSymbol(),
                        AnalyticsEventParam.TradeType to productType.analyticsType(),
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun ProductTypeSwitchPreview() {
    // Calls Contents directly, with visible set to true and perpetual swap selected.
    PrexTheme {
        Contents(
            ro = ProductTypeSwitchRO(
                visible = true,
                supportTypes = ProductTypeSwitchRO.SupportTypes,
                selectedType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
            ),
            action = productTypeSwitchUserAction(PreviewBaseOrderUserAction)
        )
    }
}
