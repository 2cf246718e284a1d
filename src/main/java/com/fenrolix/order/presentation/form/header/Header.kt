/*
 * Turns an order into header state and draws the order form's header from it. The OrderVO
 * extension calls four independent section mappers and bundles their results into one render
 * object. OrderFormHeader puts symbol info and an event indicator in one row, above price info and
 * a scrollable additional-info strip. Each section gets its slice of that state and, except price
 * info, its own handler from an OrderFormHeaderUserAction. orderFormHeaderUserAction builds that
 * handler bundle from one BaseOrderUserAction and remembers it.
 */
package com.fenrolix.order.presentation.form.header

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.order.presentation.form.PreviewBaseOrderUserAction
import com.fenrolix.order.presentation.form.header.additionalInfo.AdditionalInfo
import com.fenrolix.order.presentation.form.header.additionalInfo.OrderAdditionalInfoUserAction
import com.fenrolix.order.presentation.form.header.additionalInfo.additionalInfoRO
import com.fenrolix.order.presentation.form.header.additionalInfo.orderFormAdditionalInfoUserAction

/**
 * showPlaceholder is copied through as given rather than derived from the order, so the caller
 * decides when the sections show placeholders.
 */
fun OrderVO.orderFormHeaderRO(
    showPlaceholder: Boolean,
): OrderFormHeaderRO {
    val symbolInfoRO = this.symbolInfoRO()
    val eventIndicatorRO = this.eventIndicatorRO()
    val priceInfoRO = this.priceInfoRO()
    val additionalInfoRO = this.additionalInfoRO()
    return OrderFormHeaderRO(
        showPlaceholder = showPlaceholder,
        symbolInfoRO = symbolInfoRO,
        eventIndicatorRO = eventIndicatorRO,
        priceInfoRO = priceInfoRO,
        additionalInfoRO = additionalInfoRO,
    )
}


@Composable
fun OrderFormHeader(
    modifier: Modifier = Modifier,
    headerRO: OrderFormHeaderRO,
    action: OrderFormHeaderUserAction,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // SpaceBetween inside a full-width row pins symbol info to the start edge and the event
        // indicator to the end edge, whatever their widths.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            SymbolInfo(
                modifier = Modifier.prexPlaceholder(visible = headerRO.showPlaceholder),
                ro = headerRO.symbolInfoRO,
                action = action.symbolInfoUserAction,
            )

            // Unlike the other three sections, this one gets no prexPlaceholder modifier, so
            // showPlaceholder never reaches it.
            EventIndicator(
                ro = headerRO.eventIndicatorRO,
                action = action.eventIndicatorUserAction,
            )

        }

        PriceInfo(
            modifier = Modifier.prexPlaceholder(visible = headerRO.showPlaceholder),
            ro = headerRO.priceInfoRO
        )

        // fillMaxWidth comes before horizontalScroll, so the strip keeps the header's width and
        // content wider than that scrolls sideways. rememberScrollState keeps the scroll position
        // across recompositions.
        AdditionalInfo(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .prexPlaceholder(visible = headerRO.showPlaceholder),
            ro = headerRO.additionalInfoRO,
            action = action.additionalInfoUserAction,
        )
    }
}

/**
 * All three section handlers are built from the same BaseOrderUserAction. remember is keyed on the
 * three results, so a new OrderFormHeaderUserActionImpl is made only when one of them changes.
 * Otherwise the earlier instance is returned. The class does not override equals, so reusing that
 * instance is what keeps the header's action argument unchanged between recompositions.
 */
@Composable
fun orderFormHeaderUserAction(action: BaseOrderUserAction): OrderFormHeaderUserAction {

    val symbolInfoUserAction = orderFormSymbolInfoUserAction(action)
    val additionalInfoUserAction = orderFormAdditionalInfoUserAction(action)
    val eventIndicatorUserAction = eventIndicatorUserAction(action)

    return remember(
        symbolInfoUserAction,
        additionalInfoUserAction,
        eventIndicatorUserAction,
    ) {
        OrderFormHeaderUserActionImpl(
            symbolInfoUserAction = symbolInfoUserAction,
            additionalInfoUserAction = additionalInfoUserAction,
            eventIndicatorUserAction = eventIndicatorUserAction,
        )
    }
}

/**
 * Uses the preview data, which has showPlaceholder false, with no-op handlers: an empty symbol
 * click, EventIndicatorUserAction.emptyImpl, and additional-info actions built over
 * PreviewBaseOrderUserAction.
 */
@Composable
private fun Preview() {
    PrexTheme {
        val previewAdditionalInfoUserAction = orderFormAdditionalInfoUserAction(action = PreviewBaseOrderUserAction)
        OrderFormHeader(
            headerRO = OrderFormHeaderRO.preview,
            action = object: OrderFormHeaderUserAction {
                override val additionalInfoUserAction: OrderAdditionalInfoUserAction = previewAdditionalInfoUserAction
                override val eventIndicatorUserAction: EventIndicatorUserAction = EventIndicatorUserAction.emptyImpl
                override val symbolInfoUserAction: OrderFormSymbolInfoUserAction = object: OrderFormSymbolInfoUserAction {
                    override fun onClickSymbolInfo() {}
                }
            }
        )
    }
}

@Immutable
private class OrderFormHeaderUserActionImpl(
    override val symbolInfoUserAction: OrderFormSymbolInfoUserAction,
    override val additionalInfoUserAction: OrderAdditionalInfoUserAction,
    override val eventIndicatorUserAction: EventIndicatorUserAction
): OrderFormHeaderUserAction
