/*
 * Shows the take-profit and stop-loss controls of a pending-order card and wires their taps to
 * order actions. pendingOrderCardTpSlRowRO turns a PendingOrderItemVO into display strings and
 * flags. Either tpsl, which adds two boxed items to an action row, or PendingOrderCardTpSlRow,
 * which draws one inline row, renders those strings and flags. Taps go to a
 * PendingOrderCardTpSlRowUserAction built by pendingOrderCardTpSlRowUserAction. Each of its
 * handlers looks up the card's current item, sends an analytics event and then dispatches the
 * matching action. The renderers and the action builder all read the card position from
 * LocalPendingOrderCardItemIndex, for test ids and for the item lookup.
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.kotlinUtils.number.replaceNegativeToHyphen
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.PendingOrderCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.dispatchRemoveTpSlAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.dispatchSlActions
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.dispatchTpActions
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.sendTpSlRemoveClick
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.sendTpSlSettingClick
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
 * The row is visible only when the order is price-triggered and TP/SL is enabled in its config. A
 * trigger price of zero counts as unset. The label then falls back to the "Set price" string
 * resource and the remove flag is false. A nonzero price is formatted to the instrument's
 * pricePrecision, with zero padding and comma grouping, through replaceNegativeToHyphen. For
 * example, with a TP of 0 and a nonzero SL, the result is tpPrice "Set price" with tpRemoveEnabled
 * false, and a formatted slPrice with slRemoveEnabled true.
 */
fun PendingOrderItemVO.pendingOrderCardTpSlRowRO(): PendingOrderCardTpSlRowRO = PendingOrderCardTpSlRowRO(
    visible = isPriceTriggered && configVO.tpslEnabled,
    tpPrice = pendingOrderVO.orderTpTriggerPrice.takeIf { it.isNotZero() }?.toString(instrumentVO.pricePrecision, padZeros = true, useComma = true, formatter = replaceNegativeToHyphen)
        ?: ResourceProvider.getString(R.string.Trade_r250401_Set_price),
    tpRemoveEnabled = pendingOrderVO.orderTpTriggerPrice.isNotZero(),
    slPrice = pendingOrderVO.orderSlTriggerPrice.takeIf { !it.isZero() }?.toString(instrumentVO.pricePrecision, padZeros = true, useComma = true, formatter = replaceNegativeToHyphen)
        ?: ResourceProvider.getString(R.string.Trade_r250401_Set_price),
    slRemoveEnabled = pendingOrderVO.orderSlTriggerPrice.isNotZero()
)

/**
 * Adds two separate items to the action row, Take Profit then Stop Loss, each gated by the same
 * ro.visible flag. When that flag is false, neither box is added. Tapping the value opens the TP
 * or SL setting through onClickTp or onClickSl, and tapping the close icon calls the matching
 * remove handler.
 */
fun PendingOrderCardActionRowScope.tpsl(
    ro: PendingOrderCardTpSlRowRO,
    userAction: PendingOrderCardTpSlRowUserAction
) {
    itemConditional(
        ro.visible
    ) {
        // The index is read inside the item content, so the test ids carry the position of the
        // card that hosts this row.
        val index = LocalPendingOrderCardItemIndex.current
        PendingOrderCardTpSlBox(
            label = "Take Profit",
            valueModifier = Modifier
                .singleClickable { userAction.onClickTp() }
                .taid(Accessibility.pendingTpValue(index)),
            iconModifier = Modifier
                .taid(Accessibility.pendingTpRemove(index))
                .singleClickable { userAction.onClickRemoveTp() },
            value = ro.tpPrice,
            removable = ro.tpRemoveEnabled
        )
    }
    itemConditional(
        ro.visible
    ) {
        val index = LocalPendingOrderCardItemIndex.current
        PendingOrderCardTpSlBox(
            label = "Stop Loss",
            valueModifier = Modifier
                .singleClickable { userAction.onClickSl() }
                .taid(Accessibility.pendingSlValue(index)),
            iconModifier = Modifier
                .taid(Accessibility.pendingSlRemove(index))
                .singleClickable { userAction.onClickRemoveSl() },
            value = ro.slPrice,
            removable = ro.slRemoveEnabled
        )
    }
}

/**
 * This is an inline alternative to tpsl. The TP and SL halves split the width equally through
 * weight 1f and sit 24dp apart. Unlike tpsl, it never reads ro.visible, so the caller decides
 * whether to show it at all.
 */
@Composable
fun PendingOrderCardTpSlRow(
    modifier: Modifier = Modifier,
    ro: PendingOrderCardTpSlRowRO,
    action: PendingOrderCardTpSlRowUserAction
) {
    val index = LocalPendingOrderCardItemIndex.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = "TP",
                style = PrexTheme.typeScale.textStrongS,
                color = PrexTheme.fdsColor.contentDefaultLevel1
            )
            // The weighted spacer pushes the price button and the close icon to the end of each
            // half, leaving the label at the start.
            Spacer(Modifier.weight(1f))
            TextButton(
                onClick = { action.onClickTp() },
                hierarchy = TextButtonHierarchy.Secondary,
                size = TextButtonSize.Small
            ) {
                Content(
                    modifier = Modifier
                        .taid(Accessibility.pendingTpValue(index)),
                    text = ro.tpPrice
                )
            }
            // The close icon appears only when a TP price is set, because tpRemoveEnabled is false
            // for a zero trigger price.
            if (ro.tpRemoveEnabled) {
                PrexIcon(
                    modifier = Modifier
                        .size(14.dp)
                        .taid(Accessibility.pendingTpRemove(index))
                        .singleClickable { action.onClickRemoveTp() },
                    resId = R.drawable.ic_close,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = "SL",
                style = PrexTheme.typeScale.textStrongS,
                color = PrexTheme.fdsColor.contentDefaultLevel1
            )
            Spacer(Modifier.weight(1f))
            TextButton(
                onClick = { action.onClickSl() },
                hierarchy = TextButtonHierarchy.Secondary,
                size = TextButtonSize.Small
            ) {
                Content(
                    modifier = Modifier
                        .taid(Accessibility.pendingSlValue(index)),
                    text = ro.slPrice
                )
            }
            // The same rule applies to SL: no close icon while no stop-loss price is set.
            if (ro.slRemoveEnabled) {
                PrexIcon(
                    modifier = Modifier
                        .size(14.dp)
                        .taid(Accessibility.pendingSlRemove(index))
                        .singleClickable { action.onClickRemoveSl() },
                    resId = R.drawable.ic_close,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }
    }
}

/**
 * Draws one labelled box with a price value and an optional close icon. Its width follows the
 * content's intrinsic maximum but is clamped to 130 to 144dp. fillMaxHeight lets side-by-side
 * boxes take the height the parent gives them. The end padding drops from 12dp to 8dp when the
 * icon is shown.
 */
@Composable
private fun PendingOrderCardTpSlBox(
    modifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    label: String,
    value: String,
    removable: Boolean
) {
    // Less end padding when the remove icon is shown
    val padding = if(removable) PaddingValues(12.dp, 8.dp, 8.dp, 10.dp)
                    else PaddingValues(12.dp, 8.dp, 12.dp, 10.dp)
    // SpaceBetween places the label at the top and the value row at the bottom of whatever height
    // the box receives.
    Column(
        modifier = modifier
            .widthIn(130.dp, 144.dp)
            .width(IntrinsicSize.Max)
            .fillMaxHeight()
            .background(PrexTheme.fdsColor.bgDefaultLevel2, RoundedCornerShape(5.dp))
            .padding(padding),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        PrexText(
            text = label,
            modifier = labelModifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.textRegularS
        )
        Row(
            modifier = labelModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f, false) lets a long price shrink and end in an ellipsis on one line, so
            // the close icon stays in view, without stretching short prices.
            TextLinkNumber2(
                modifier = valueModifier
                    .weight(1f, false),
                text = value,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The 8dp gap sits between the price and the 14dp icon. Together with the reduced end
            // padding, this keeps the removable box within the same width bounds.
            if (removable) {
                Spacer(Modifier.width(8.dp))
                PrexIcon(
                    modifier = iconModifier
                        .size(14.dp),
                    resId = R.drawable.ic_close,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }
    }
}

/**
 * The action object is remembered per card index and model, so it is rebuilt only when either
 * changes. Each handler looks the item up at tap time, so it acts on the current data for that
 * index. If no item exists at the index any more, the tap is dropped before analytics or dispatch.
 * In every handler, the analytics event is sent before the action is dispatched.
 */
@Composable
fun PendingOrderCardCollectionModel.pendingOrderCardTpSlRowUserAction(): PendingOrderCardTpSlRowUserAction {
    val index = LocalPendingOrderCardItemIndex.current
    return remember(
        index, this,
    ) {
        object : PendingOrderCardTpSlRowUserAction {
            override fun onClickTp() {
                val item = getPendingOrderCardItemVO(index) ?: return
                analyticsHelper.sendTpSlSettingClick(TpSlPageCategory.TAKE_PROFIT, item)
                dispatchTpActions(item)
            }

            override fun onClickSl() {
                val item = getPendingOrderCardItemVO(index) ?: return
                analyticsHelper.sendTpSlSettingClick(TpSlPageCategory.STOP_LOSS, item)
                dispatchSlActions(item)
            }

            /**
             * Both remove handlers share dispatchRemoveTpSlAction, and the TpSlPageCategory
             * argument selects which trigger is removed.
             */
            override fun onClickRemoveTp() {
                val item = getPendingOrderCardItemVO(index) ?: return
                analyticsHelper.sendTpSlRemoveClick(TpSlPageCategory.TAKE_PROFIT, item)
                dispatchRemoveTpSlAction(TpSlPageCategory.TAKE_PROFIT, item)
            }

            override fun onClickRemoveSl() {
                val item = getPendingOrderCardItemVO(index) ?: return
                analyticsHelper.sendTpSlRemoveClick(TpSlPageCategory.STOP_LOSS, item)
                dispatchRemoveTpSlAction(TpSlPageCategory.STOP_LOSS, item)
            }
        }
    }
}

/**
 * The previews use a fixed RO with the literal "Set Price" and no-op handlers, so the cards render
 * in their unset state with no close icons.
 */
@Preview
@Composable
private fun PendingOrderCardActionRowPreview() = PendingOrderCardPreviewTheme {
    PendingOrderCardActionRow {
        tpsl(
            ro = PendingOrderCardTpSlRowRO(
                visible = true,
                tpPrice = "Set Price",
                tpRemoveEnabled = false,
                slPrice = "Set Price",
                slRemoveEnabled = false
            ),
            userAction = object : PendingOrderCardTpSlRowUserAction {
                override fun onClickTp() {}

                override fun onClickSl() {}

                override fun onClickRemoveTp() {}

                override fun onClickRemoveSl() {}
            }
        )
    }
}

/**
 * This preview shows the inline row layout with the same unset data, for comparison with the boxed
 * action-row variant above.
 */
@Preview
@Composable
private fun PendingOrderCardTpSlRowPreview() = PendingOrderCardPreviewTheme {
    PendingOrderCardTpSlRow(
        ro = PendingOrderCardTpSlRowRO(
            visible = true,
            tpPrice = "Set Price",
            tpRemoveEnabled = false,
            slPrice = "Set Price",
            slRemoveEnabled = false
        ),
        action = object : PendingOrderCardTpSlRowUserAction {
            override fun onClickTp() {}

            override fun onClickSl() {}

            override fun onClickRemoveTp() {}

            override fun onClickRemoveSl() {}
        }
    )
}
