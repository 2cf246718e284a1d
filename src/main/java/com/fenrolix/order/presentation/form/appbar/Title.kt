/*
 * Builds the order form's app bar title model from an order and renders it, swapping between the
 * price view and the product-type switch. appBarTitleRO combines the order's price and switch
 * models. OrderFormAppBarTitle reads the bottom sheet and list scroll state to pick which one
 * shows. orderFormAppBarTitleUserAction adapts the base order action into the title's callback
 * holder.
 */
package com.fenrolix.order.presentation.form.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.order.presentation.form.BaseOrderUserAction

internal fun OrderVO.appBarTitleRO(): OrderFormAppBarTitleRO {
    val priceRO = this.priceRO()
    val productTypeSwitchRO = this.productTypeSwitchRO()
    return OrderFormAppBarTitleRO(
        false,
        priceRO,
        productTypeSwitchRO,
    )
}

@Composable
internal fun OrderFormAppBarTitle(
    modifier: Modifier = Modifier,
    titleRO: OrderFormAppBarTitleRO,
    bottomSheetState: PrexPersistentBottomSheetState,
    listState: LazyListState,
    action: OrderFormAppBarTitleUserAction,
) {
    val expanded = bottomSheetState.isExpanded
    // Show the price once the sheet is expanded or the list has scrolled past its first items
    val showPrice by remember(expanded) {
        derivedStateOf { bottomSheetState.isExpanded || listState.firstVisibleItemIndex > 1 }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        if (showPrice)
            Price(
                modifier = Modifier.fillMaxWidth(),
                ro = titleRO.priceRO,

            )
        else {
            ProductTypeSwitch(
                ro = titleRO.productTypeSwitchRO,
                action = action.productTypeSwitchUserAction,
            )
        }
    }
}

@Composable
internal fun orderFormAppBarTitleUserAction(
    action: BaseOrderUserAction,
): OrderFormAppBarTitleUserAction {
    val productTypeSwitchUserAction = productTypeSwitchUserAction(userAction = action)
    // Returns the same object across recompositions until either input changes.
    return remember(action, productTypeSwitchUserAction) {
        object : OrderFormAppBarTitleUserAction {
            override val productTypeSwitchUserAction: ProductTypeSwitchUserAction =
                productTypeSwitchUserAction

        }
    }
}
