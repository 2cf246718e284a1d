/*
 * Builds and draws the take-profit and stop-loss ratio controls of a pending-order card.
 * pendingOrderCardTpSlRatioRowRO turns a PendingOrderItemVO into a PendingOrderCardTpSlRatioRowRO
 * that holds two display strings and two remove flags. Two layouts draw that object: tpSlRatio
 * emits two boxed items into an action row, and PendingOrderCardTpSlRatioRow draws one row split
 * into two halves. pendingOrderCardTpSlRatioRowUserAction supplies the click handlers, which find
 * the card through LocalPendingOrderCardItemIndex, send an analytics event and then dispatch a
 * model action. Test tags and handlers both use the item index from that composition local.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.PendingOrderCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.sendTpSlRatioRemoveClick
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.sendTpSlRatioSettingClick
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.dispatchRemoveTpSlRatioAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.dispatchSlRatioActions
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.dispatchTpRatioActions
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.getPendingOrderCardItemVO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.LocalPendingOrderCardItemIndex
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLinkNumber2
import com.fenrolix.core.ext.itemConditional
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

/**
 * Maps an item to the ratio row's render object. Only buy and sell orders get a filled object; any
 * other side falls to the empty instance. The row is visible only when the order is time-triggered
 * and TP/SL is enabled in its config. A side's remove flag is true exactly when its trigger ratio
 * is non-zero, so a ratio that is not yet set shows the set text and has no remove control.
 */
fun PendingOrderItemVO.pendingOrderCardTpSlRatioRowRO(): PendingOrderCardTpSlRatioRowRO {
    return when(pendingOrderVO.orderSide) {
        OrderSide.ORDER_SIDE_BUY, OrderSide.ORDER_SIDE_SELL -> {
            PendingOrderCardTpSlRatioRowRO(
                visible = isTimeTriggered && configVO.tpslEnabled,
                tpRatio = formatTriggerRatio(pendingOrderVO.orderTpTriggerPriceRatio),
                tpRemoveEnabled = pendingOrderVO.orderTpTriggerPriceRatio.isNotZero(),
                slRatio = formatTriggerRatio(pendingOrderVO.orderSlTriggerPriceRatio),
                slRemoveEnabled = pendingOrderVO.orderSlTriggerPriceRatio.isNotZero(),
            )
        }
        else -> {
            // Sides other than buy or sell get the shared empty object and never render a ratio
            // row.
            PendingOrderCardTpSlRatioRowRO.empty
        }
    }
}

// Shows the trigger ratio as a signed percent change; a zero ratio means it is not set yet.
private fun formatTriggerRatio(ratio: PrexNumber): String {
    // The ratio is read as a multiple of the entry price. For example, 1.2 becomes (1.2 − 1) × 100
    // = 20, which is formatted with a leading "+", and 0.9 becomes −10, which keeps its own minus
    // sign. A ratio of exactly 1 gives 0, which is not positive, so it gets no "+". Only a zero
    // ratio takes the null path, and that path shows the Assets_r250401_Set string resource.
    return ratio.takeIf { it.isNotZero() }
        ?.sub(PrexNumber.ONE)
        ?.mul(PrexNumber.HUNDRED)
        ?.let { percent ->
            val percentString = percent.toPercentString(trim = true)
            // The minus sign of a negative value is assumed to come from toPercentString, so only
            // positive values need a sign added here.
            if (percent.isPositive()) "+$percentString" else percentString
        }
        ?: ResourceProvider.getString(R.string.Assets_r250401_Set)
}

/**
 * Adds two separate items to the action row, take profit first and stop loss second. Each item is
 * shown only when ro.visible is true. Each box's value opens that side's setting flow, and its
 * close icon removes the ratio. The remove flag is passed as showFromEntryPrice, so the caption
 * and the close icon appear only for a side whose ratio is set.
 */
fun PendingOrderCardActionRowScope.tpSlRatio(
    ro : PendingOrderCardTpSlRatioRowRO,
    userAction: PendingOrderCardTpSlRatioRowUserAction,
) {
    itemConditional(ro.visible) {
        // The index is read inside the item's content so that the test tags and the handlers refer
        // to the card that hosts this item.
        val itemIndex = LocalPendingOrderCardItemIndex.current
        PendingOrderCardTpSlRatioBox(
            valueModifier = Modifier
                .singleClickable { userAction.onClickTp() }
                .taid(Accessibility.pendingTpValue(itemIndex)),
            iconModifier = Modifier
                .taid(Accessibility.pendingTpRemove(itemIndex))
                .singleClickable { userAction.onClickRemoveTp() },
            label = "Take Profit",
            value = ro.tpRatio,
            showFromEntryPrice = ro.tpRemoveEnabled
        )
    }

    // Stop-loss twin of the item above. It uses the same visibility flag, so the two boxes always
    // appear or hide together.
    itemConditional(ro.visible) {
        val itemIndex = LocalPendingOrderCardItemIndex.current
        PendingOrderCardTpSlRatioBox(
            valueModifier = Modifier
                .singleClickable { userAction.onClickSl() }
                .taid(Accessibility.pendingSlValue(itemIndex)),
            iconModifier = Modifier
                .taid(Accessibility.pendingSlRemove(itemIndex))
                .singleClickable { userAction.onClickRemoveSl() },
            label = "Stop Loss",
            value = ro.slRatio,
            showFromEntryPrice = ro.slRemoveEnabled
        )
    }
}

/**
 * Draws both sides in one row as two equal-weight halves with 24dp between them. Each half has a
 * label, a column holding the value button and an optional caption, and a close icon at the end.
 * Unlike tpSlRatio, this row does not check ro.visible, so the caller decides whether to place it.
 */
@Composable
fun PendingOrderCardTpSlRatioRow(
    modifier: Modifier = Modifier,
    ro: PendingOrderCardTpSlRatioRowRO,
    action: PendingOrderCardTpSlRatioRowUserAction,
) {
    // Read once and shared by the test tags of all four interactive elements in the row.
    val itemIndex = LocalPendingOrderCardItemIndex.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The 1dp top padding aligns the label with the value button, because the half uses
            // top alignment rather than centering.
            PrexText(
                modifier = Modifier.padding(top = 1.dp),
                text = "TP",
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textStrongS
            )

            // The weighted column takes the space between the label and the optional icon. Its end
            // alignment pushes the value to the right edge of its half.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                TextButton(
                    onClick = { action.onClickTp() },
                    hierarchy = TextButtonHierarchy.Secondary,
                    size = TextButtonSize.Small,
                ) {
                    Content(
                        modifier = Modifier.taid(Accessibility.pendingTpValue(itemIndex)),
                        text = ro.tpRatio
                    )
                }

                // The caption line appears in both halves whenever either side is set. The side
                // that is not set draws a blank one-line text, so both halves keep the same
                // height.
                if (ro.tpRemoveEnabled || ro.slRemoveEnabled) {
                    PrexText(
                        text = if (ro.tpRemoveEnabled) stringResource(R.string.Assets_r250401_From_entry_price) else "",
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PrexTheme.typeScale.textRegularXS
                    )
                }
            }

            // A side with no ratio set has no close icon, and its column keeps the freed 12dp
            // spacer width as well.
            if (ro.tpRemoveEnabled) {
                Spacer(modifier = Modifier.width(12.dp))

                // The 15dp icon is the whole tap target for removal, and singleClickable guards it
                // against repeated taps.
                PrexIcon(
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .size(15.dp)
                        .taid(Accessibility.pendingTpRemove(itemIndex))
                        .singleClickable { action.onClickRemoveTp() },
                    resId = R.drawable.ic_fds_close,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }

        // Mirrors the take-profit half with the stop-loss value, remove flag and handlers.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            PrexText(
                modifier = Modifier.padding(top = 1.dp),
                text = "SL",
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textStrongS
            )

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                TextButton(
                    onClick = { action.onClickSl() },
                    hierarchy = TextButtonHierarchy.Secondary,
                    size = TextButtonSize.Small,
                ) {
                    Content(
                        modifier = Modifier.taid(Accessibility.pendingSlValue(itemIndex)),
                        text = ro.slRatio
                    )
                }

                // Same shared condition as on the take-profit side, so the two captions appear or
                // disappear together.
                if (ro.tpRemoveEnabled || ro.slRemoveEnabled) {
                    PrexText(
                        text = if (ro.slRemoveEnabled) stringResource(R.string.Assets_r250401_From_entry_price) else "",
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PrexTheme.typeScale.textRegularXS
                    )
                }
            }

            if (ro.slRemoveEnabled) {
                Spacer(modifier = Modifier.width(12.dp))

                PrexIcon(
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .size(15.dp)
                        .taid(Accessibility.pendingSlRemove(itemIndex))
                        .singleClickable { action.onClickRemoveSl() },
                    resId = R.drawable.ic_fds_close,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }
    }
}

/**
 * One boxed cell used by tpSlRatio: a label on top and a value row at the bottom, on a rounded
 * level-2 background. The width is at least 130dp and otherwise grows to the content's widest
 * intrinsic width. fillMaxHeight together with SpaceBetween keeps the label at the top and the
 * value at the bottom when a neighbouring box is taller.
 */
@Composable
private fun PendingOrderCardTpSlRatioBox(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    label: String,
    value: String,
    showFromEntryPrice: Boolean,
) {
    val horizontalPadding = if (showFromEntryPrice) 12.dp else 12.dp
    // When the caption and close icon trail the value, the end padding shrinks from 12dp to 8dp,
    // which gives the icon more room at the box's edge.
    val endPadding = if (showFromEntryPrice) 8.dp else 12.dp
    val paddingValues = PaddingValues(
        start = horizontalPadding,
        top = 8.dp,
        end = endPadding,
        bottom = 10.dp,
    )
    // The modifier order matters here. The background is drawn before the padding, so the padding
    // falls inside the rounded background.
    Column(
        modifier = modifier
            .widthIn(min = 130.dp)
            .width(IntrinsicSize.Max)
            .fillMaxHeight()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel2,
                shape = RoundedCornerShape(5.dp)
            )
            .padding(paddingValues),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            modifier = contentModifier.fillMaxWidth(),
            text = label,
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.textRegularS,
        )

        Row(
            modifier = contentModifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = false lets the value take only the width it needs, but lets it
            // shrink and ellipsize when the caption and icon need the space, instead of pushing
            // them out of the box.
            TextLinkNumber2(
                modifier = valueModifier.weight(1f, fill = false),
                text = value,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Caption and icon appear only for a set ratio. Without them the value row holds only
            // the value text.
            if (showFromEntryPrice) {
                Spacer(modifier = Modifier.width(8.dp))

                PrexText(
                    text = "from entry price",
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularS,
                )

                Spacer(modifier = Modifier.width(12.dp))

                PrexIcon(
                    modifier = iconModifier
                        .size(14.dp),
                    resId = R.drawable.ic_fds_close,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }
    }
}

/**
 * Creates the click handlers for the card at the current item index. remember keys on both the
 * index and the model, so the same handler object survives recomposition and is rebuilt only when
 * either key changes.
 */
@Composable
fun pendingOrderCardTpSlRatioRowUserAction(
    model: PendingOrderCardCollectionModel,
): PendingOrderCardTpSlRatioRowUserAction {
    val itemIndex = LocalPendingOrderCardItemIndex.current
    return remember(itemIndex, model) {
        object : PendingOrderCardTpSlRatioRowUserAction {
            override fun onClickTp() {
                // The card is looked up again at click time, so a handler always works on the
                // latest item data at this index. If no item is found, the click does nothing, and
                // no analytics event or action is sent.
                val cardItemVO = model.getPendingOrderCardItemVO(itemIndex) ?: return
                // The analytics event is sent before the dispatch, tagged with the take-profit
                // category and the item that was found.
                model.analyticsHelper.sendTpSlRatioSettingClick(TpSlPageCategory.TAKE_PROFIT, cardItemVO)
                model.dispatchTpRatioActions(cardItemVO)
            }

            override fun onClickSl() {
                val cardItemVO = model.getPendingOrderCardItemVO(itemIndex) ?: return
                model.analyticsHelper.sendTpSlRatioSettingClick(TpSlPageCategory.STOP_LOSS, cardItemVO)
                model.dispatchSlRatioActions(cardItemVO)
            }

            /**
             * Removal passes its category to one shared dispatch function, whereas setting uses a
             * separate dispatch function for each side.
             */
            override fun onClickRemoveTp() {
                val cardItemVO = model.getPendingOrderCardItemVO(itemIndex) ?: return
                model.analyticsHelper.sendTpSlRatioRemoveClick(TpSlPageCategory.TAKE_PROFIT, cardItemVO)
                model.dispatchRemoveTpSlRatioAction(TpSlPageCategory.TAKE_PROFIT, cardItemVO)
            }

            override fun onClickRemoveSl() {
                val cardItemVO = model.getPendingOrderCardItemVO(itemIndex) ?: return
                model.analyticsHelper.sendTpSlRatioRemoveClick(TpSlPageCategory.STOP_LOSS, cardItemVO)
                model.dispatchRemoveTpSlRatioAction(TpSlPageCategory.STOP_LOSS, cardItemVO)
            }
        }
    }
}

/**
 * Preview of the boxed layout inside an action row, with both ratios set so the captions and close
 * icons are visible.
 */
@Preview
@Composable
private fun PendingOrderCardActionRowPreview() {
    PendingOrderCardPreviewTheme {
        PendingOrderCardActionRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp)
        ) {
            // run gives a block whose receiver is the action row's scope, which the tpSlRatio
            // extension needs.
            run {
                tpSlRatio(
                    ro = PendingOrderCardTpSlRatioRowRO(
                        visible = true,
                        tpRatio = "+20%",
                        slRatio = "-10%",
                        tpRemoveEnabled = true,
                        slRemoveEnabled = true
                    ),
                    userAction = object : PendingOrderCardTpSlRatioRowUserAction {
                        override fun onClickTp() = Unit
                        override fun onClickSl() = Unit
                        override fun onClickRemoveTp() = Unit
                        override fun onClickRemoveSl() = Unit
                    }
                )
            }
        }
    }
}

/**
 * Preview of the split-row layout with the same sample values, so the two layouts can be compared
 * side by side.
 */
@Preview
@Composable
private fun PendingOrderCardRatioTpSlRowPreview() {
    PendingOrderCardPreviewTheme {
        PendingOrderCardTpSlRatioRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            ro = PendingOrderCardTpSlRatioRowRO(
                visible = true,
                tpRatio = "+20%",
                slRatio = "-10%",
                tpRemoveEnabled = true,
                slRemoveEnabled = true
            ),
            action = object : PendingOrderCardTpSlRatioRowUserAction {
                override fun onClickTp() = Unit
                override fun onClickSl() = Unit
                override fun onClickRemoveTp() = Unit
                override fun onClickRemoveSl() = Unit
            }
        )
    }
}
