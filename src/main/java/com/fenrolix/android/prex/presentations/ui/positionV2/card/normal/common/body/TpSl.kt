/*
 * Renders a position card's take-profit and stop-loss prices and turns taps on them into
 * collection-model actions. positionCardTpSlRowRO flattens a PositionItemVO into a
 * PositionCardTpSlRowRO of display strings and flags. That object is drawn in one of two ways:
 * tpsl adds two boxed items to an action row, and PositionCardTpSlRow shows two labelled columns.
 * Both layouts send taps to a PositionCardTpSlRowUserAction. Its default implementation from
 * positionCardTpSlRowUserAction looks the position up again by the card index from
 * LocalPositionCardItemIndex, sends an analytics event, then dispatches the open or remove action.
 * The same index also builds the accessibility tags, so tags and handlers always refer to the same
 * card.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRow
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.fenrolix.analytics.ManageType
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.kotlinUtils.number.replaceNegativeToHyphen
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchRemoveTpSlAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchSlActions
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchTpActions
import com.fenrolix.android.prex.presentations.ui.positionV2.card.sendPositionManageEvent
import com.fenrolix.android.prex.presentations.ui.positionV2.card.sendRemoveTpSlClick
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRowScope
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLinkNumber2
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.library.fds.parts.textButton.TextButtonState
import com.android.fenrolix.core.presentation.R

// Preview content: TP/SL entries rendered inside action rows.
private val tpSlActionRowPreview = @androidx.compose.runtime.Composable {
    // positionCardTpSlRowUserAction is composable, so the action must be created inside this
    // composable lambda. It reads LocalPositionCardItemIndex and binds to
    // previewPositionCardCollectionModel, so taps in the preview route to that model.
    val action: PositionCardTpSlRowUserAction = com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardTpSlRowUserAction(
        model = previewPositionCardCollectionModel
    )
    // Each row below pairs the same action with a different RO: defaults, long comma-grouped
    // prices, short prices, a paused trade, and values derived from mockPositionItemVO.
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) {
            tpsl(
                ro = PositionCardTpSlRowRO.preview, userAction = action
            )
        }
        // These long prices exercise the 144dp width cap and the single-line ellipsis in
        // PositionCardTpSlBox.
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { val scope = this
            tpsl(
                ro = PositionCardTpSlRowRO.preview.copy(
                    tpPrice = "183,234,936.7839",
                    slPrice = "183,234,936.8631"
                ),
                userAction = action
            )
        }
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { val scope = this
            tpsl(
                ro = PositionCardTpSlRowRO.preview.copy(tpPrice = "1.0", slPrice = "0.7"),
                userAction = action
            )
        }
        // With isTradingPaused true, both remove icons are hidden and the value colour switches,
        // while the price text itself stays clickable in this layout.
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { val scope = this
            tpsl(
                ro = PositionCardTpSlRowRO.preview.copy(isTradingPaused = true),
                userAction = action
            )
        }
        // This case goes through positionCardTpSlRowRO, so the Set price fallback and the remove
        // flags come from the mock's TP and SL data rather than hand-written strings.
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { val scope = this
            tpsl(
                ro = mockPositionItemVO.positionCardTpSlRowRO(),
                userAction = action
            )
        }
    }
}

// Preview content: standalone TP/SL rows.
private val tpSlRowPreview = @androidx.compose.runtime.Composable {
    // Covers the same cases as the action-row preview, drawn with PositionCardTpSlRow instead of
    // boxed items.
    val action: PositionCardTpSlRowUserAction = com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardTpSlRowUserAction(
        model = previewPositionCardCollectionModel
    )
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        PositionCardTpSlRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardTpSlRowRO.preview, action = action)
        // These prices carry eight decimals, more than the action-row case, to stress the
        // half-width columns.
        PositionCardTpSlRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardTpSlRowRO.preview.copy(tpPrice = "183,234,936.78392331", slPrice = "183,234,936.86314553"), action = action)
        PositionCardTpSlRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardTpSlRowRO.preview.copy(tpPrice = "1.0", slPrice = "0.7"), action = action)
        PositionCardTpSlRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardTpSlRowRO.preview.copy(isTradingPaused = true), action = action)
        PositionCardTpSlRow(modifier = Modifier.fillMaxWidth(), ro = mockPositionItemVO.positionCardTpSlRowRO(), action = action)
    }
}

/**
 * Each price falls back to the Set price string resource when the TP or SL VO, or its trigger
 * price, is null. Otherwise the trigger price is formatted with the instrument's pricePrecision as
 * decimals, zero padding, commas and replaceNegativeToHyphen as formatter. Remove is enabled only
 * for a present, non-zero trigger price. A zero trigger price therefore still shows a formatted
 * number but gets no remove icon, and a null one yields false. isTradingPaused copies the
 * funding-time trading block.
 */
fun PositionItemVO.positionCardTpSlRowRO(): PositionCardTpSlRowRO = PositionCardTpSlRowRO(
    tpPrice = tpVO?.triggerPrice?.toString(
        decimals = instrumentVO.pricePrecision,
        padZeros = true,
        useComma = true,
        formatter = replaceNegativeToHyphen,
    ) ?: ResourceProvider.getString(R.string.Trade_r250401_Set_price),
    tpRemoveEnabled = tpVO?.triggerPrice?.isZero()?.not() ?: false,
    slPrice = slVO?.triggerPrice?.toString(
        decimals = instrumentVO.pricePrecision,
        padZeros = true,
        useComma = true,
        formatter = replaceNegativeToHyphen,
    ) ?: ResourceProvider.getString(R.string.Trade_r250401_Set_price),
    slRemoveEnabled = slVO?.triggerPrice?.isZero()?.not() ?: false,
    isTradingPaused = pSwapVO.fundingTimeBlocking.isTradingBlock,
)

/**
 * Adds two items to the action row, take profit first and stop loss second. Each item reads the
 * card index inside its own content, so the tags and callbacks match the card being composed. The
 * value text is clickable even while trading is paused, so the pause check for opening lives in
 * the user action. The icon modifier only takes effect when PositionCardTpSlBox actually shows the
 * icon.
 */
fun PositionCardActionRowScope.tpsl(
    ro: PositionCardTpSlRowRO,
    userAction: PositionCardTpSlRowUserAction,
) {
    item {
        val index = LocalPositionCardItemIndex.current
        PositionCardTpSlBox(
            valueModifier = Modifier
                .singleClickable {
                    userAction.onClickTp()
                }
                .taid(Accessibility.openTpValue(index)),
            iconModifier = Modifier
                .taid(Accessibility.openTpRemove(index))
                .singleClickable {
                    // This handler is reachable only while the box shows the icon, which needs
                    // tpRemoveEnabled and no trading pause. The remove handler itself does not
                    // check the trading block.
                    userAction.onClickRemoveTp()
                },
            title = "Take profit",
            value = ro.tpPrice,
            isTradingPaused = ro.isTradingPaused,
            isRemoveEnabled = ro.tpRemoveEnabled,
        )
    }

    // Mirrors the take-profit item with the SL price, SL flag and SL accessibility tags. The
    // titles in tpsl are literal strings, while PositionCardTpSlRow uses string resources.
    item {
        val index = LocalPositionCardItemIndex.current
        PositionCardTpSlBox(
            valueModifier = Modifier
                .singleClickable {
                    userAction.onClickSl()
                }
                .taid(Accessibility.openSlValue(index)),

            iconModifier = Modifier
                .taid(Accessibility.openSlRemove(index))
                .singleClickable {
                    userAction.onClickRemoveSl()
                },
            title = "Stop Loss",
            value = ro.slPrice,
            isTradingPaused = ro.isTradingPaused,
            isRemoveEnabled = ro.slRemoveEnabled,
        )
    }
}

/**
 * Draws TP and SL side by side as labelled text buttons in two equal-width halves. A paused trade
 * disables both buttons and hides both remove icons, but the prices stay visible.
 */
@Composable
fun PositionCardTpSlRow(
    modifier: Modifier = Modifier,
    ro: PositionCardTpSlRowRO,
    action: PositionCardTpSlRowUserAction,
) {
    val index = LocalPositionCardItemIndex.current
    // Keyed only on the pause flag, so the button state is recomputed when trading pauses or
    // resumes and reused on other recompositions.
    val state = remember(ro.isTradingPaused) {
        if (!ro.isTradingPaused) TextButtonState.Enabled
        else TextButtonState.Disabled
    }
    // A remove icon needs a non-zero trigger price and trading not paused. For example,
    // tpRemoveEnabled true with isTradingPaused true hides the TP icon.
    val isTpRemoveEnabled = remember(ro.tpRemoveEnabled, ro.isTradingPaused) {
        ro.tpRemoveEnabled && !ro.isTradingPaused
    }
    val isSlRemoveEnabled = remember(ro.slRemoveEnabled, ro.isTradingPaused) {
        ro.slRemoveEnabled && !ro.isTradingPaused
    }
    // Remembering each wrapper keyed on action keeps the same lambda instance across
    // recompositions until a different action object arrives, so the buttons and icons get stable
    // click callbacks.
    val onClickOpenTp = remember(action) { { action.onClickTp() } }
    val onClickRemoveTp = remember(action) { { action.onClickRemoveTp() } }
    val onClickOpenSl = remember(action) { { action.onClickSl() } }
    val onClickRemoveSl = remember(action) { { action.onClickRemoveSl() } }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each half takes weight 1f of the row after the 24dp gap. The spacer with weight 1f then
        // pushes the price button and optional icon to the half's end, leaving the label at the
        // start.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = stringResource(id = R.string.Assets_r250401_Tp),
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textStrongS,
            )
            Spacer(modifier = Modifier.weight(1f))
            // The button is disabled while paused. Separately, the default action checks the
            // trading block on the current item before dispatching, so an open request during a
            // block does nothing there.
            TextButton(
                onClick = onClickOpenTp,
                hierarchy = TextButtonHierarchy.Secondary,
                size = TextButtonSize.Small,
                state = state,
            ) {
                // The accessibility tag sits on the inner content rather than the button, and it
                // reuses the openTpValue tag from the boxed layout.
                Content(
                    modifier = Modifier.taid(Accessibility.openTpValue(index)),
                    text = ro.tpPrice
                )
            }
            // When the icon is hidden it is not composed at all, so it has no tag and no click
            // target. Remove can only be triggered while this condition holds.
            if (isTpRemoveEnabled) {
                PrexIcon(
                    modifier = Modifier
                        .size(14.dp)
                        .taid(Accessibility.openTpRemove(index))
                        .singleClickable { onClickRemoveTp() },
                    resId = R.drawable.il_icons_cancel_outline_path,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }
        // The SL half mirrors the TP half, using the SL flag, the SL callbacks and the SL tags.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = stringResource(id = R.string.Assets_r250401_Sl),
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textStrongS,
            )
            Spacer(modifier = Modifier.weight(1f))
            TextButton(
                onClick = onClickOpenSl,
                hierarchy = TextButtonHierarchy.Secondary,
                size = TextButtonSize.Small,
                state = state,
            ) {
                Content(
                    modifier = Modifier.taid(Accessibility.openSlValue(index)),
                    text = ro.slPrice
                )
            }
            if (isSlRemoveEnabled) {
                PrexIcon(
                    modifier = Modifier
                        .size(14.dp)
                        .taid(Accessibility.openSlRemove(index))
                        .singleClickable { onClickRemoveSl() },
                    resId = R.drawable.il_icons_cancel_outline_path,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }
    }
}

/**
 * TP/SL 에 해당하는 표를 보여준다.
 * 트레이딩이 중단되었거나 TP / SL 설정이 되어있지 않는 경우 삭제 버튼이 표시되지 않는다.
 */
@Composable
private fun PositionCardTpSlBox(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    title: String,
    value: String,
    isTradingPaused: Boolean,
    isRemoveEnabled: Boolean,
) {
    // Drives both the end padding and whether the spacer and icon are composed. iconModifier's
    // click and tag therefore only take effect when this is true.
    val showIcon = remember(isRemoveEnabled, isTradingPaused) {
        isRemoveEnabled && !isTradingPaused
    }
    // With the icon shown, end padding drops from 12dp to 8dp. Start, top and bottom stay at 12dp,
    // 8dp and 10dp in both cases.
    val contentPadding = if (showIcon) {
        PaddingValues(
            start = 12.dp,
            top = 8.dp,
            end = 8.dp,
            bottom = 10.dp,
        )
    } else {
        PaddingValues(
            start = 12.dp,
            top = 8.dp,
            end = 12.dp,
            bottom = 10.dp,
        )
    }
    // widthIn comes before width(IntrinsicSize.Max), so the box's intrinsic width is clamped to
    // 130–144dp. Content wanting 100dp gets 130dp; content wanting 200dp gets 144dp and the value
    // is ellipsized. fillMaxHeight with SpaceBetween puts the title at the top and the value row
    // at the bottom. The background comes before padding, so it covers the padded area.
    Column(
        modifier = modifier
            .widthIn(
                min = 130.dp,
                max = 144.dp
            )
            .width(IntrinsicSize.Max)
            .fillMaxHeight()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel2,
                shape = RoundedCornerShape(5.dp)
            )
            .padding(contentPadding),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            modifier = textModifier
                .fillMaxWidth(),
            text = title,
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel1
        )
        Row(
            modifier = textModifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = false) lets the value shrink to the space left after the spacer
            // and icon without stretching to fill it. With one line and an ellipsis, long prices
            // such as 183,234,936.7839 are truncated instead of wrapping.
            TextLinkNumber2(
                modifier = valueModifier.weight(1f, fill = false),
                text = value,
                color = if (isTradingPaused) {
                    PrexTheme.fdsColor.contentDefaultLevel1
                } else {
                    PrexTheme.fdsColor.contentDefaultLevel4
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (showIcon) {
                Spacer(modifier = Modifier.width(8.dp))
                PrexIcon(
                    modifier = iconModifier
                        .size(14.dp),
                    resId = R.drawable.il_icons_cancel_outline_path,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }
    }
}

/**
 * Builds the default handler set for one card, remembered per card index and model. The handlers
 * keep only the index and look the PositionItemVO up at click time. They therefore act on the
 * item's current data, not on the data present when the card was composed.
 */
@Composable
fun positionCardTpSlRowUserAction(
    model: PositionCardCollectionModel,
): PositionCardTpSlRowUserAction {
    val index = LocalPositionCardItemIndex.current
    return remember(index, model) {
        object : PositionCardTpSlRowUserAction {
            override fun onClickTp() {
                // If no item exists for the index, the click does nothing. A trading block skips
                // both the analytics event and the dispatch, which covers the boxed layout, where
                // the value stays clickable while paused.
                model.getPositionItemVO(index)?.let { positionItemVO ->
                    if (!positionItemVO.pSwapVO.fundingTimeBlocking.isTradingBlock) {
                        // The manage event is sent before dispatchTpActions; onClickSl keeps the
                        // same order with STOP_LOSS and dispatchSlActions.
                        model.analyticsHelper.sendPositionManageEvent(
                            manageType = ManageType.TAKE_PROFIT,
                            positionItem = positionItemVO
                        )
                        model.dispatchTpActions(positionItemVO)
                    }
                }
            }

            override fun onClickSl() {
                model.getPositionItemVO(index)?.let { positionItemVO ->
                    if (!positionItemVO.pSwapVO.fundingTimeBlocking.isTradingBlock) {
                        model.analyticsHelper.sendPositionManageEvent(
                            manageType = ManageType.STOP_LOSS,
                            positionItem = positionItemVO
                        )
                        model.dispatchSlActions(positionItemVO)
                    }
                }
            }

            override fun onClickRemoveTp() {
                // Unlike opening, removal has no trading-block check here. Both layouts hide the
                // remove icon while paused, so a paused card cannot reach this path through them.
                val positionItemVO = model.getPositionItemVO(index) ?: return
                // Analytics is sent first, then the dispatch, both with TAKE_PROFIT as the
                // category. onClickRemoveSl below is the same apart from STOP_LOSS.
                model.analyticsHelper.sendRemoveTpSlClick(
                    category = TpSlPageCategory.TAKE_PROFIT,
                    item = positionItemVO,
                )
                model.dispatchRemoveTpSlAction(
                    type = TpSlPageCategory.TAKE_PROFIT,
                    positionItem = positionItemVO,
                )
            }

            override fun onClickRemoveSl() {
                val positionItemVO = model.getPositionItemVO(index) ?: return
                model.analyticsHelper.sendRemoveTpSlClick(
                    category = TpSlPageCategory.STOP_LOSS,
                    item = positionItemVO,
                )
                model.dispatchRemoveTpSlAction(
                    type = TpSlPageCategory.STOP_LOSS,
                    positionItem = positionItemVO,
                )
            }
        }
    }
}


/**
 * A static preview with no-op actions and both remove flags false, so neither box shows its icon
 * and the end padding stays 12dp.
 */
@Composable
@Preview
private fun PositionCardActionRowPreview() {
    PositionCardPreviewTheme {
        PositionCardActionRow {
            tpsl(
                ro = PositionCardTpSlRowRO(
                    tpPrice = "150.00",
                    tpRemoveEnabled = false,
                    slPrice = "90.00",
                    slRemoveEnabled = false,
                    isTradingPaused = false,
                ),
                userAction = object : PositionCardTpSlRowUserAction {
                    override fun onClickTp() {}
                    override fun onClickSl() {}
                    override fun onClickRemoveTp() {}
                    override fun onClickRemoveSl() {}
                }
            )
        }
    }
}

@Composable
@Preview
private fun PositionCardTpSlRowPreview() {
    PositionCardPreviewTheme {
        // Passes a literal Set Price text instead of the resource lookup used by
        // positionCardTpSlRowRO. Both remove flags are false, so each column shows only its label
        // and button.
        PositionCardTpSlRow(
            ro = PositionCardTpSlRowRO(
                tpPrice = "Set Price",
                tpRemoveEnabled = false,
                slPrice = "Set Price",
                slRemoveEnabled = false,
                isTradingPaused = false,
            ),
            action = object : PositionCardTpSlRowUserAction {
                override fun onClickTp() {}
                override fun onClickSl() {}
                override fun onClickRemoveTp() {}
                override fun onClickRemoveSl() {}
            }
        )
    }
}
