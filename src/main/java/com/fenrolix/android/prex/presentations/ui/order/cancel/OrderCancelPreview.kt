/*
 * Shows a confirmation screen for cancelling an order, inside a sheet. The public entry reads
 * preview state from the view model and passes it, along with the model as the click handler, to a
 * private overload that builds the layout. The layout stacks a symbol header, then side and
 * leverage badges for non-spot products only, then a card of three label/value rows, then a
 * confirm button. Every card row goes through CancelInfoCardContent, so labels sit on the left and
 * values align to the right. When tapped, the button first closes the sheet owned by
 * LocalSheetController and then calls onCancelButtonClick.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.prex.presentations.ui.order.OrderAID
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController

/**
 * Left-hand label for the trigger-price row of the card. It is held as a top-level RowScope lambda
 * so the card can call it with the row receiver.
 */
private val lambda1: @Composable (RowScope) -> Unit = { PrexText(stringResource(2131886212), Modifier.taid("cancel_order_trigger_price"), PrexTheme.color.neutral3, style = PrexTheme.typeScale.textRegularS) }
private val lambda2: @Composable (RowScope) -> Unit = { PrexText(stringResource(R.string.Assets_r250401_Cancel_order), color = PrexTheme.color.productSellRed, style = PrexTheme.typeScale.textStrongM) }

@Composable
fun OrderCancelPreview(
    model: OrderCancelViewModel,
) {
    // Collection follows the lifecycle, pausing while the host is below STARTED. Each new
    // OrderCancelPreviewRO recomposes the private overload below.
    val previewRO by model.orderCancelPreviewRO.collectAsStateWithLifecycle()
    // The same model is passed as the OrderCancelUserAction, so the view model must implement that
    // interface. Padding is fixed here so the private overload stays free of layout defaults.
    OrderCancelPreview(previewRO, model, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp))
}

@Composable
private fun OrderCancelPreview(
    previewRO: OrderCancelPreviewRO,
    action: OrderCancelUserAction,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.width(12.dp))

        SymbolInfo(
            icon = previewRO.icon,
            displayName = previewRO.displayName,
            displayShortName = previewRO.displayShortName,
            productType = previewRO.productType,
        )

        // Spot products have no side or leverage, so the badges and the 8dp gap before them are
        // left out and the card follows the title directly.
        if (previewRO.productType.isSpot().not()) {
            Spacer(modifier = Modifier.size(8.dp))

            CancelInfoBadges(
                initLeverage = previewRO.initLeverage,
                positionDisplaySide = previewRO.positionDisplaySide,
            )
        }

        Spacer(modifier = Modifier.size(20.dp))

        PrexCard(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = PrexTheme.color.neutral6,
            contentPadding = PaddingValues(12.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each call builds one card row from a left-side label block and a right-aligned
                // value column. The Column above spaces the three rows 12dp apart.
                CancelInfoCardContent(
                    rowContent = { OrderCancelPreviewQtyContent(previewRO) },
                    columnContent = { OrderCancelPreviewValueContent(previewRO) },
                )
                CancelInfoCardContent(
                    rowContent = { OrderCancelPreviewInvestContent(previewRO) },
                    columnContent = { InitialInvestAmountRow(previewRO)(this) },
                )
                CancelInfoCardContent(
                    rowContent = { lambda1(this) },
                    columnContent = { TriggerPriceRow(previewRO)(this) },
                )
            }
        }

        Spacer(modifier = Modifier.size(24.dp))

        CancelPreviewConfirmButton(
            enabled = previewRO.submitEnabled,
            modifier = Modifier.fillMaxWidth()
                .taid("tab_cancel_order"),
            onClick = remember(action) {
                {
                    action.onCancelButtonClick()
                }
            },
        )
    }
}

@Composable
private fun SymbolInfo(
    icon: String,
    displayName: String,
    displayShortName: String,
    modifier: Modifier = Modifier,
    productType: ProductType,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An empty icon string skips both the image and its 8.5dp gap, so the title moves up to
        // the top of the header.
        if (icon.isNotEmpty()) {
            SymbolImage(
                Modifier
                    .taid(OrderAID.cancelOrderImage(displayShortName))
                    .size(51.dp),
                icon,
            )
            Spacer(Modifier.size(8.5.dp))
        }
        PrexText(
            modifier = Modifier.taid(OrderAID.cancelOrderName(displayName)),
            text = if (productType.isSpot()) {
                stringResource(R.string.order_cancel_spot_title, displayShortName)
            } else {
                stringResource(R.string.order_cancel_leverage_title, displayShortName)
            },
            color = PrexTheme.color.neutral1,
            textAlign = TextAlign.Center,
            style = PrexTheme.typeScale.titleStrongS,
        )
    }
}

@Composable
private fun CancelInfoBadges(
    initLeverage: Int,
    positionDisplaySide: PositionDisplaySide,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PrexTextBadge(
            modifier = Modifier.taid(OrderAID.markOrderSide(positionDisplaySide)),
            text = positionDisplaySide.name,
            textColor = positionDisplaySide.color(),
            border = BorderStroke(1.dp, positionDisplaySide.color()),
        ) { textContent ->
            // Side label followed by its direction icon, if the side has one
            textContent()
            positionDisplaySide.icon()?.let { PrexIcon(modifier = Modifier.size(10.dp), resId = it, tint = positionDisplaySide.color()) }
        }
        Spacer(Modifier.size(4.dp))
        PrexTextBadge(
            modifier = Modifier.taid("cancel_order_leverage_value"),
            text = "${initLeverage}x leverage",
        )
    }
}

@Composable
private fun CancelInfoCardContent(
    rowContent: @Composable (RowScope.() -> Unit),
    columnContent: @Composable (ColumnScope.() -> Unit),
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // rowContent has no weight, so it is measured first at its natural width. The weighted
        // column then fills the remaining width, so long values wrap inside it instead of pushing
        // the label aside.
        rowContent()

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
            content = columnContent
        )
    }
}

@Composable
private fun CancelPreviewConfirmButton(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // This reads the sheet controller from the composition, so the button must be placed under
    // whatever provides LocalSheetController.
    val sheetController = LocalSheetController.current
    // Close the sheet before running the cancel action
    val onClickWithClose = remember(sheetController, onClick) {
        {
            sheetController.closeSheet()
            onClick()
        }
    }
    OutlinedButton(
        onClick = singleClickable(onClickWithClose),
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(1.dp, PrexTheme.color.productSellRed),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            disabledBackgroundColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(vertical = 16.dp),
    ) {
        PrexText(
            text = "Cancel Order",
            color = PrexTheme.color.productSellRed,
        )
    }
}
