/*
 * Turns a position item into display data for an "add position" control and draws it in one of two
 * ways. One is a compact box placed inside a card's action row. The other is a full-width row with
 * a label, an info icon and a size button. Both read the card index from a composition local, and
 * both pass clicks to a PositionCardAddPositionUserAction. That action, built by
 * positionCardAddPositionUserAction, looks up the item in the collection model at click time and
 * sends analytics. It then either dispatches the add-position action directly or first shows a
 * profit-boost warning sheet that dispatches on confirm.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam.EventLocation
import com.fenrolix.analytics.AnalyticsEventParam.Leverage
import com.fenrolix.analytics.AnalyticsEventParam.PositionId
import com.fenrolix.analytics.AnalyticsEventParam.Side
import com.fenrolix.analytics.AnalyticsEventParam.Symbol
import com.fenrolix.analytics.ManageType
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.entities.positionItem.showAddPositionProfitBoostWarning
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchAddPositionAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.sendPositionManageEvent
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.openSheet
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRowScope
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardItemIndex
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLinkNumber2
import com.fenrolix.core.ext.itemConditional
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.library.fds.parts.textButton.TextButtonState

import com.fenrolix.core.widget.ProfitBoostedPositionAlertSheet
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRow
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.PositionAddPositionInfoSheet

/**
 * Quote currency comes from the instrument, and the size is the quantity in quote currency
 * formatted as a USDT amount with amount rounding. Trading counts as paused when funding-time
 * blocking reports a trading block. visible is always true from this mapper.
 */
fun PositionItemVO.positionCardAddPositionRO(): PositionCardAddPositionRO {
    return PositionCardAddPositionRO(
        quoteCurrencyName = instrumentVO.quoteCurrency,
        positionSize = qtyInQuoteCurrency.toUsdtAmountString(mode = PrexRoundingType.amount),
        isTradingPaused = pSwapVO.fundingTimeBlocking.isTradingBlock,
        visible = true
    )
}

/**
 * Builds the action-row version: a box whose title names the quote currency, whose info icon opens
 * a description sheet, and whose value text starts add position. It needs the row scope because
 * itemConditional and the box's weights come from there.
 */
fun PositionCardActionRowScope.addPosition(
    ro: PositionCardAddPositionRO,
    userAction: PositionCardAddPositionUserAction
) {
    // Everything below sits inside itemConditional keyed on ro.visible, so display data marked not
    // visible adds no box to the row.
    itemConditional(ro.visible) {
        // The index is read from the composition local, not passed in, so it identifies whichever
        // card list item this row is drawn in. The same index anchors the sheet and builds the
        // test tag.
        val position: PositionCardItemIndex = LocalPositionCardItemIndex.current
        val sheetController: SheetController = LocalSheetController.current
        val quoteCurrencyName = ro.quoteCurrencyName
        // The title is rebuilt only when the quote currency changes; for "USDT" it reads "Add
        // position (USDT)". The text is built inline rather than loaded from a string resource.
        val modalTitle: String = remember(quoteCurrencyName) { "Add position ($quoteCurrencyName)" }
        // The value text's click is gated by the negated pause flag, so tapping the size starts
        // add position only while trading is not paused. The click lambdas are remembered so
        // recompositions with the same inputs reuse them.
        PositionCardAddPositionBox(
            infoIconTaidModifier = Modifier
                .singleClickable(
                    onClick = remember(userAction, sheetController, position) {
                        {
                            // The action is told about the tap first, which sends tooltip
                            // analytics. Only then does the sheet open, so the event is recorded
                            // even if sheet opening fails.
                            userAction.onClickInfoIcon()
                            // The sheet is opened for this card's index, and its body is the
                            // localized description of adding to a position. The standalone row
                            // opens the same content.
                            sheetController.openSheet(position) {
                                PrexText(
                                    text = stringResource(R.string.Assets_r250401_add_position_modal_desc),
                                    style = PrexTheme.typeScale.textRegularM,
                                    color = PrexTheme.fdsColor.contentDefaultLevel3
                                )
                            }
                        }
                    }
                ),
            textButtonTestTagModifier = Modifier
                .taid(Accessibility.openPsValue(index = position))
                .singleClickable(
                    !ro.isTradingPaused,
                    onClick = remember(userAction) { { userAction.onClickAddPosition() } }
                ),
            title = modalTitle,
            value = ro.positionSize,
            enabled = ro.isTradingPaused
        )
    }
}

/**
 * Builds the standalone version: a size label, an info icon, a flexible gap and a secondary text
 * button showing the size. Here a paused market disables the button through its state, while the
 * box variant gates the click modifier instead.
 */
@Composable
fun PositionCardAddPositionRow(
    modifier: Modifier = Modifier,
    ro: PositionCardAddPositionRO,
    action: PositionCardAddPositionUserAction,
) {
    // A plain if: when ro.visible is false the composable emits nothing and reads no composition
    // locals.
    if (ro.visible) {
        val index: PositionCardItemIndex = LocalPositionCardItemIndex.current
        val sheetController = LocalSheetController.current
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = stringResource(id = R.string.Assets_r250401_Position_size_usdt),
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textStrongS
            )

            // The info icon acts like the box's icon: it reports the tap through the action, then
            // opens the description sheet for this card's index. Its click lambda is remembered on
            // action, sheet controller and index.
            PrexIcon(
                modifier = Modifier
                    .singleClickable(
                        onClick = remember(action, sheetController, index) {
                            {
                                action.onClickInfoIcon()
                                sheetController.openSheet(index) {
                                    PrexText(
                                        text = stringResource(R.string.Assets_r250401_add_position_modal_desc),
                                        style = PrexTheme.typeScale.textRegularM,
                                        color = PrexTheme.fdsColor.contentDefaultLevel3
                                    )
                                }
                            }
                        }
                    )
                    .size(16.dp),
                resId = com.fenrolix.android.prex.R.drawable.Asset_icon_system_information_m_regular_16,
                tint = PrexTheme.fdsColor.contentDefaultLevel1
            )
            // The weighted spacer takes all width the label and icon leave free, which pushes the
            // text button to the row's far end.
            Spacer(modifier = Modifier.weight(1f))
            // The button state is remembered on the pause flag: true gives Disabled, false gives
            // Enabled. The button content carries the same openPsValue test tag as the box
            // variant, so tests can find the size value in either layout.
            TextButton(
                state = remember(ro.isTradingPaused) {
                    if (ro.isTradingPaused) TextButtonState.Disabled else TextButtonState.Enabled 
                },
                size = TextButtonSize.Medium,
                hierarchy = TextButtonHierarchy.Secondary,
                onClick = remember(action) { { action.onClickAddPosition() } },
            ) { Content(
                Modifier.taid(Accessibility.openPsValue(index)),
                ro.positionSize
            ) }

        }
    }
}

/**
 * Draws the box. Width is capped at 159dp, height fills the parent, and it has a 5dp rounded
 * background with 16dp side padding. SpaceBetween pins the title row to the top and the value to
 * the bottom. Click handling and test tags arrive as modifiers, so this function knows nothing
 * about actions or analytics.
 */
@Composable
private fun PositionCardAddPositionBox(
    modifier: Modifier =  Modifier,
    infoIconModifier:  Modifier = Modifier,
    infoIconTaidModifier: Modifier = Modifier,
    textButtonTestTagModifier: Modifier = Modifier,
    title: String,
    value: String,
    enabled: Boolean
) {
    Column(modifier = modifier
        .widthIn(max = 159.dp)
        .fillMaxHeight()
        .background(PrexTheme.fdsColor.bgDefaultLevel2,
            RoundedCornerShape(5.dp)
        )
        .padding(horizontal = 16.dp)
        .padding(top = 8.dp, bottom = 10.dp), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start) {
        // The title gets weight 1 without fill, so a long title shrinks first and the 16dp info
        // icon stays visible beside it.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = title,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textRegularS,
                modifier = infoIconModifier.weight(1.0f, false)
            )
            PrexIcon(
                modifier = infoIconTaidModifier.size(16.dp),
                resId = com.fenrolix.android.prex.R.drawable.Asset_icon_system_information_m_regular_16,
                tint = PrexTheme.fdsColor.contentDefaultLevel1
            )
        }

        // The value is one line and ellipsized. It uses the level 1 content color when enabled is
        // true and level 4 otherwise. Weight without fill limits it to the column height left
        // after the title row.
        TextLinkNumber2(
            text = value,
            color = if (enabled) PrexTheme.fdsColor.contentDefaultLevel1 else PrexTheme.fdsColor.contentDefaultLevel4,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = textButtonTestTagModifier.weight(1.0f, false)
        )
    }

}

/**
 * Preview of the box alone, in its enabled and disabled colors, stacked with a 12dp gap.
 */
@Preview(
    widthDp = 375,
    name = "PositionCardActionRow Preview"
)
@Composable
private fun PositionCardActionRowPreview() {
    PositionCardPreviewTheme {
        Column {
            PositionCardAddPositionBox(
                infoIconModifier = Modifier,
                infoIconTaidModifier = Modifier,
                textButtonTestTagModifier = Modifier,
                title = "Add position (USDT)",
                value = "0.001 BTC",
                enabled = true
            )
            Spacer(modifier = Modifier.height(12.dp))
            PositionCardAddPositionBox(
                infoIconModifier = Modifier,
                infoIconTaidModifier = Modifier,
                textButtonTestTagModifier = Modifier,
                title = "Add position (USDT)",
                value = "0.001 BTC",
                enabled = false
            )
        }
    }
}

/**
 * Preview pairing two enabled boxes side by side with two standalone rows, one with trading active
 * and one paused. The rows use no-op actions, so taps do nothing in the preview.
 */
@Preview(
    widthDp = 375,
    name = "PositionCardActionRow Preview"
)
@Composable
private fun PositionCardAddPositionRowPreview() {
    PositionCardPreviewTheme {
        Column {
            Row(
                modifier =  Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                PositionCardAddPositionBox(
                    infoIconModifier = Modifier,
                    infoIconTaidModifier = Modifier,
                    textButtonTestTagModifier = Modifier,
                    title = "Add position (USDT)",
                    value = "0.001 BTC",
                    enabled = true
                )
                Spacer(modifier = Modifier.width(4.dp))
                PositionCardAddPositionBox(
                    infoIconModifier = Modifier,
                    infoIconTaidModifier = Modifier,
                    textButtonTestTagModifier = Modifier,
                    title = "Add position (USDT)",
                    value = "0.001 BTC",
                    enabled = true
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            PositionCardAddPositionRow(
                action = object  : PositionCardAddPositionUserAction {
                    override fun onClickInfoIcon() = Unit
                    override fun onClickAddPosition() = Unit
                },
                modifier = Modifier.fillMaxWidth(),
                ro = PositionCardAddPositionRO(
                    positionSize = "0.01",
                    quoteCurrencyName = "BTC",
                    visible = true,
                    isTradingPaused = false
                ),
            )
            Spacer(modifier = Modifier.height(12.dp))
            PositionCardAddPositionRow(
                action = object  : PositionCardAddPositionUserAction {
                    override fun onClickInfoIcon() = Unit
                    override fun onClickAddPosition() = Unit
                },
                modifier = Modifier.fillMaxWidth(),
                ro = PositionCardAddPositionRO(
                    positionSize = "0.01",
                    quoteCurrencyName = "BTC",
                    visible = true,
                    isTradingPaused = true
                ),
            )
        }
    }
}


/**
 * Builds the click handlers for one card. The object is remembered on the card index and the
 * model, so it stays the same across recompositions until either changes. Neither handler holds a
 * position item; each fetches it from the model when clicked, so it sees current data rather than
 * the data present when the card was drawn.
 */
@Composable
fun positionCardAddPositionUserAction(model: PositionCardCollectionModel): PositionCardAddPositionUserAction {
    val position = LocalPositionCardItemIndex.current
    val sheet = LocalSheetController.current
    return remember(position, model) {
        object : PositionCardAddPositionUserAction {
            override fun onClickInfoIcon() {
                // If the model has no item for this index, the handler returns before sending
                // anything.
                val vo = model.getPositionItemVO(position) ?: return
                val positionVO = vo.positionVO

                // Tooltip analytics sends the symbol, the position side mapped to an order side,
                // the initial leverage, the position id and the card's configured location.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.OpenPositionAddPositionTooltipClick,
                    params = mapOf(
                        Symbol to positionVO.symbolName,
                        Side to positionVO.side().orderSide().analytics(),
                        Leverage to positionVO.initLeverage,
                        PositionId to positionVO.positionId,
                        EventLocation to vo.configVO.location.analyticsType(),
                    )
                )
            }

            override fun onClickAddPosition() {
                val vo = model.getPositionItemVO(position) ?: return

                // The manage event for adding size is sent before the warning check. It is
                // therefore recorded even when the user later closes the warning sheet without
                // confirming.
                model.analyticsHelper.sendPositionManageEvent(
                    manageType = ManageType.ADD_POSITION_SIZE,
                    positionItem = vo
                )

                // When the item asks for the profit-boost warning, add position is delayed until
                // the sheet's confirm. Confirm sends its own analytics, saves the preference for
                // this user id, dispatches add position and closes the sheet, in that order.
                if (vo.showAddPositionProfitBoostWarning) {
                    sheet.openSheet(CommonBottomSheet) {
                        ProfitBoostedPositionAlertSheet(
                            title = "Add position to a boosted position",
                            description = "Profit Boost will not be applied to the newly added position.",
                            onConfirm = { dontShowAgain ->
                                // Track modal confirm click
                                model.analyticsHelper.sendEvent(
                                    event = AnalyticsEvent.ProfitBoostAddPositionConfirmClick,
                                    params = mapOf(
                                        PositionId to vo.positionVO.positionId,
                                        EventLocation to model.analyticsLocation
                                    )
                                )

                                // Store the inverse of the checkbox value
                                model.dispatcher.dispatch(UpdateDeviceSpecificUserDataAction(userId = model.user.userId, showWarningAlertWhenTryAddPositionDuringProfitBoosted = !dontShowAgain))

                                model.dispatchAddPositionAction(positionItem = vo)
                                sheet.closeSheet()
                            }
                        )
                    }
                    // This return keeps the direct dispatch below from also running while the
                    // warning is shown. Without it, add position would be dispatched once at once
                    // and again on confirm.
                    return
                }

                // When no warning is needed, add position is dispatched right away with the item
                // fetched at click time.
                model.dispatchAddPositionAction(positionItem = vo)

            }
        }
    }
}

private val addPositionInfoSheetContent = @androidx.compose.runtime.Composable {
    PositionAddPositionInfoSheet()
}

private val addPositionRowInfoSheetContent = @androidx.compose.runtime.Composable {
    PositionAddPositionInfoSheet()
}

// Preview content: add-position entries rendered inside action rows.
private val addPositionActionRowPreview = @androidx.compose.runtime.Composable {
    // The real action factory runs against the preview model, so preview taps go through the same
    // lookup and analytics path as the app.
    val action: PositionCardAddPositionUserAction = com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAddPositionUserAction(
        model = previewPositionCardCollectionModel
    )
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) {
            // Three cases are shown: the preset preview data, the same data with trading paused,
            // and data built by the mapper from the mock position item.
            addPosition(
                ro = PositionCardAddPositionRO.preview, userAction = action
            )
        }
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { val scope = this
            addPosition(
                ro = PositionCardAddPositionRO.preview.copy(isTradingPaused = true),
                userAction = action
            )
        }
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { val scope = this
            addPosition(
                ro = mockPositionItemVO.positionCardAddPositionRO(),
                userAction = action
            )
        }
    }
}

// Preview content: standalone add-position rows.
private val addPositionRowPreview = @androidx.compose.runtime.Composable {
    val action: PositionCardAddPositionUserAction = com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAddPositionUserAction(
        model = previewPositionCardCollectionModel
    )
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        // The same three cases in the standalone layout. In the paused case the size button is
        // shown in its disabled state.
        PositionCardAddPositionRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardAddPositionRO.preview, action = action)
        PositionCardAddPositionRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardAddPositionRO.preview.copy(isTradingPaused = true), action = action)
        PositionCardAddPositionRow(modifier = Modifier.fillMaxWidth(), ro = mockPositionItemVO.positionCardAddPositionRO(), action = action)
    }
}
