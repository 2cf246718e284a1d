/*
 * Builds the bottom sheet for adjusting the funds invested in a position, with an add row and a
 * remove row, and builds the user actions behind them. PositionAdjustFundSheet reads the two
 * enable flags from its ro argument, which adjustFundsSheetRO fills from a PositionItemVO. It
 * wires each enabled row to a userAction callback and closes the sheet through
 * LocalSheetController. adjustFundsSheetUserAction supplies the real callbacks. It finds the
 * card's position through LocalPositionCardItemIndex, sends analytics, and dispatches either a
 * navigation to Page.AdjustFundsPage or a deposit action.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R as commonR
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.asset.AssetClickDepositButtonAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.asset.AdjustFundsCategory
import com.fenrolix.android.entities.auth.isDepositBlocked
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.entities.positionItem.adjustFundsAddEnabled
import com.fenrolix.android.entities.positionItem.adjustFundsRemoveEnabled
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Copies only the two adjust-funds enable flags out of the position item, so the sheet never holds
 * the whole item.
 */
fun PositionItemVO.adjustFundsSheetRO() = PositionAdjustFundSheetRO(adjustFundsAddEnabled, adjustFundsRemoveEnabled)

@Composable
fun PositionAdjustFundSheet(
    modifier: Modifier = Modifier,
    ro: PositionAdjustFundSheetRO,
    userAction: PositionAdjustFundsSheetUserAction,
) {
    // Both click lambdas below capture this controller, so it must be read here in composition and
    // not inside the lambdas.
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = modifier
            .fillMaxWidth()
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(horizontal = 16.dp, vertical = 32.dp),
    ) {
        Title(stringResource(commonR.string.Position_add_funds_r250401_Adjust_funds_invested), Modifier.taid("adjust_margin_bottom_sheet_title"))
        Spacer(modifier = Modifier.height(24.dp))
        // Keyed on userAction and sheetController, so the lambda keeps its identity across
        // recompositions and is rebuilt only when one of them changes. The callback runs before
        // the sheet closes.
        val addFunds = remember(userAction, sheetController) {
            {
                userAction.onClickAddFunds()
                sheetController.closeSheet()
            }
        }
        // The enabled flag does two jobs here: it gates the click in singleClickable and it tells
        // AddFundsItem whether to use the enabled color and hide the warning text. When add is
        // disabled, the row itself ignores taps, but the add-assets link inside it stays tappable.
        AddFundsItem(
            modifier = Modifier
                .fillMaxWidth()
                .singleClickable(enabled = ro.addEnabled, onClick = addFunds)
                .taid("tab_adjust_margin_btm_sheet_add"),
            enabled = ro.addEnabled,
            userAction = userAction,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Same pattern as addFunds. onClickRemoveFunds runs first and the sheet closes after it.
        val removeFunds = remember(userAction, sheetController) {
            {
                userAction.onClickRemoveFunds()
                sheetController.closeSheet()
            }
        }
        RemoveFundsItem(
            modifier = Modifier
                .fillMaxWidth()
                .singleClickable(enabled = ro.removeEnabled, onClick = removeFunds)
                .taid("tab_adjust_margin_btm_sheet_remove"),
            enabled = ro.removeEnabled,
        )
    }
}

/**
 * Renders the add row as an icon and a label in the shared content color. When the row is
 * disabled, it also shows a warning with a link to add assets. It takes userAction only to wire
 * that link.
 */
@Composable
private fun AddFundsItem(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    userAction: PositionAdjustFundsSheetUserAction,
) {
    // Read here because the add-assets link closes the sheet itself instead of going through the
    // parent's lambdas.
    val sheetController = LocalSheetController.current
    val contentColor = itemContentColor(enabled = enabled)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        PrexIcon(
            modifier = Modifier.size(20.dp),
            resId = R.drawable.ic_plus_circle,
            tint = contentColor,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = stringResource(commonR.string.Deposit),
                style = PrexTheme.typeScale.textStrongL,
                color = contentColor,
                maxLines = 1,
            )
            // The warning block and link exist only in the disabled state, so an enabled row shows
            // just the icon and the label.
            if (!enabled) {
                // FlowRow lets the three text pieces wrap onto new lines when they do not fit side
                // by side, with 2.dp between them.
                FlowRow(
                    modifier = Modifier.taid("adjust_margin_btm_sheet_add_description"),
                    horizontalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    PrexText(
                        text = stringResource(commonR.string.Position_add_funds_r250401_Add_description_no_asset) + "\n",
                        style = PrexTheme.typeScale.textRegularL,
                        color = PrexTheme.fdsColor.contentStateWarning,
                        maxLines = 1,
                    )
                    PrexText(
                        text = stringResource(commonR.string.Position_add_funds_r250401_Add_description_instruction_funds),
                        style = PrexTheme.typeScale.textRegularL,
                        color = PrexTheme.fdsColor.contentStateWarning,
                        maxLines = 1,
                    )
                    // This order is the reverse of addFunds: the sheet closes first, then
                    // onClickAddAssets dispatches its deposit action.
                    val addAssets = remember(sheetController, userAction) {
                        {
                            sheetController.closeSheet()
                            userAction.onClickAddAssets()
                        }
                    }
                    // Has no enabled argument, so this link is always clickable while it is shown,
                    // which is only when add is disabled.
                    PrexText(
                        modifier = Modifier
                            .singleClickable(onClick = addAssets)
                            .taid("tab_adjust_margin_btm_sheet_add_assets"),
                        text = stringResource(commonR.string.Position_add_funds_r250401_Add_description_add_assets_postfix),
                        style = PrexTheme.typeScale.textStrongL,
                        color = PrexTheme.fdsColor.contentStateWarning,
                        decoration = TextDecoration.Underline,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * Mirrors AddFundsItem but takes no userAction. Its disabled state shows one warning text and no
 * link.
 */
@Composable
private fun RemoveFundsItem(
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    val contentColor = itemContentColor(enabled = enabled)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        PrexIcon(
            modifier = Modifier.size(20.dp),
            resId = R.drawable.ic_minus_circle,
            tint = contentColor,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = stringResource(commonR.string.Common_r250401_Remove),
                style = PrexTheme.typeScale.textStrongL,
                color = contentColor,
                maxLines = 1,
            )
            if (!enabled) {
                // Allows up to four lines so the longer disabled explanation is not cut to one
                // line like the labels.
                PrexText(
                    modifier = Modifier.taid("adjust_margin_btm_sheet_remove_description"),
                    text = stringResource(commonR.string.Position_add_funds_r250401_Remove_disabled_description_funds),
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentStateWarning,
                    maxLines = 4,
                )
            }
        }
    }
}

/**
 * Chooses contentDefaultLevel4 for enabled rows and contentDefaultLevel1 for disabled ones. The
 * icon tint and the label share this one color.
 */
@Composable
private fun itemContentColor(enabled: Boolean) =
    if (enabled) PrexTheme.fdsColor.contentDefaultLevel4 else PrexTheme.fdsColor.contentDefaultLevel1

/**
 * Builds the live callbacks for the sheet from the collection model and the card index given by
 * the composition.
 */
@Composable
fun adjustFundsSheetUserAction(model: PositionCardCollectionModel): PositionAdjustFundsSheetUserAction {
    // The index identifies which position card opened the sheet. It is read at composition time so
    // the callbacks can look up that card's item later.
    val index = LocalPositionCardItemIndex.current
    // Keyed on index and model, so a card at a different index, or a new model, gets fresh
    // callbacks bound to the right position.
    return remember(index, model) {
        object : PositionAdjustFundsSheetUserAction {
            override fun onClickAddFunds() {
                // If no item exists at this index, the callback returns at once and sends neither
                // analytics nor navigation.
                val positionItemVO = model.getPositionItemVO(index) ?: return
                val category = AdjustFundsCategory.ADD_FUNDS
                // Lists which actions are disabled at the moment of the click. For example, add
                // disabled and remove enabled gives ["add"], both disabled gives ["add",
                // "remove"], and both enabled gives an empty array.
                val disabled = mutableListOf<String>().apply {
                    if (!positionItemVO.adjustFundsAddEnabled) add("add")
                    if (!positionItemVO.adjustFundsRemoveEnabled) add("remove")
                }
                // The event records the chosen adjust type through category.showLogging along with
                // the disabled list, and it is sent before navigation.
                model.analyticsHelper.sendEvent(
                    AnalyticsEvent.PositionAdjustSelectClick,
                    mapOf(
                        AnalyticsEventParam.AdjustType to category.showLogging,
                        AnalyticsEventParam.AdjustDisabled to disabled.toTypedArray(),
                    )
                )
                // The add and remove paths open the same page. Only the AdjustFundsPageCategory
                // entry tells them apart, and the string keys must match what that page reads.
                val params = mapOf(
                    "positionId" to positionItemVO.positionVO.positionId,
                    "symbol" to positionItemVO.positionVO.symbolName,
                    "AdjustFundsPageCategory" to category,
                    "order_attribution_type" to model.vo.orderAttributionType,
                )
                model.dispatcher.dispatch(PageNavigateAction(page = Page.AdjustFundsPage, param = params))
            }

            /**
             * Does not use index or the position item. It takes the deposit-block and KYC flags
             * from the model's shared vo, so its result is the same for every card.
             */
            override fun onClickAddAssets() {
                // Destructures the Triple in order: the deposit-block status, the before-KYC flag,
                // and the resubmission-required flag, which map to the three action fields below.
                val (blockStatus, beforeKyc, needResubmission) = with(model.vo) {
                    Triple(userBlockInfoList.isDepositBlocked, userKycStatus.isBeforeKyc, userKycStatus.isKycResubmissionRequired)
                }
                model.analyticsHelper.sendEvent(AnalyticsEvent.PositionAdjustAddAssetsClick)
                model.dispatcher.dispatch(
                    action = AssetClickDepositButtonAction(
                        isDepositBlocked = blockStatus,
                        isBeforeKyc = beforeKyc,
                        isKycResubmissionRequired = needResubmission,
                    )
                )
            }

            /**
             * Identical to onClickAddFunds except for REMOVE_FUNDS as the category, which changes
             * both the logged adjust type and the page category.
             */
            override fun onClickRemoveFunds() {
                val positionItemVO = model.getPositionItemVO(index) ?: return
                val category = AdjustFundsCategory.REMOVE_FUNDS
                // Built the same way as in onClickAddFunds, so the disabled list reflects both
                // flags whichever row was tapped.
                val disabled = mutableListOf<String>().apply {
                    if (!positionItemVO.adjustFundsAddEnabled) add("add")
                    if (!positionItemVO.adjustFundsRemoveEnabled) add("remove")
                }
                model.analyticsHelper.sendEvent(
                    AnalyticsEvent.PositionAdjustSelectClick,
                    mapOf(
                        AnalyticsEventParam.AdjustType to category.showLogging,
                        AnalyticsEventParam.AdjustDisabled to disabled.toTypedArray(),
                    )
                )
                val params = mapOf(
                    "positionId" to positionItemVO.positionVO.positionId,
                    "symbol" to positionItemVO.positionVO.symbolName,
                    "AdjustFundsPageCategory" to category,
                    "order_attribution_type" to model.vo.orderAttributionType,
                )
                model.dispatcher.dispatch(PageNavigateAction(page = Page.AdjustFundsPage, param = params))
            }
        }
    }
}

/**
 * Shows both rows enabled with no-op callbacks, so no warning text or link is drawn.
 */
@Preview
@Composable
private fun Preview_Enabled() {
    PositionCardPreviewTheme {
        PositionAdjustFundSheet(
            ro = PositionAdjustFundSheetRO(addEnabled = true, removeEnabled = true),
            userAction = object : PositionAdjustFundsSheetUserAction {
                override fun onClickAddFunds() = Unit
                override fun onClickAddAssets() = Unit
                override fun onClickRemoveFunds() = Unit
            }
        )
    }
}
/**
 * Shows both rows disabled, which draws the add warning with its link and the remove warning text.
 */
@Preview
@Composable
private fun Preview_Disabled() {
    PositionCardPreviewTheme {
        PositionAdjustFundSheet(
            ro = PositionAdjustFundSheetRO(addEnabled = false, removeEnabled = false),
            userAction = object : PositionAdjustFundsSheetUserAction {
                override fun onClickAddFunds() = Unit
                override fun onClickAddAssets() = Unit
                override fun onClickRemoveFunds() = Unit
            }
        )
    }
}
