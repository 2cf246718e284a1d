/*
 * Renders a position card's adjust-leverage control and wires its clicks to analytics and to a
 * leverage-change request. positionCardAdjustLeverageRO turns a PositionItemVO into the display
 * object. adjustLeverage, as an item of an action row, and PositionCardAdjustLeverageRow draw that
 * object in two layouts, and both draw nothing when visible is false. In either layout the icon
 * opens an info sheet and the value opens AdjustLeverageSheet, and each step is reported through a
 * PositionCardAdjustLeverageUserAction. positionCardAdjustLeverageRowUserAction builds that action
 * from a PositionCardCollectionModel, so a confirm ends as a RequestPositionAdjustLeverageAction
 * dispatched on the model's dispatcher.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.ManageType
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.domain.domain.adjustasset.RequestPositionAdjustLeverageAction
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.sendPositionManageEvent
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.ManualTextTitleColumn
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PrexPositionCardInfoBottomSheet
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.openSheet
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRowScope
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLinkNumber2
import com.fenrolix.core.ext.itemConditional
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.order.presentation.adjustLeverage.AdjustLeverageSheet
import com.fenrolix.order.presentation.adjustLeverage.AdjustLeverageSheetRO
import com.fenrolix.order.presentation.adjustLeverage.adjustLeverageSheetRO
import com.fenrolix.util.PrexLog

import kotlin.collections.mapOf
import androidx.compose.foundation.layout.fillMaxWidth
import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRow
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel
import com.fenrolix.order.presentation.adjustLeverage.AdjustLeverageInfoSheet

/**
 * Builds the display object from one position item. The leverage label is the plain toString of
 * positionVO.initLeverage, with no "x" suffix; the suffix is added where the value is drawn.
 * Visibility comes straight from configVO.adjustLeverageEnabled, and the sheet's own display
 * object is built from the same positionVO and instrumentVO.
 */
fun PositionItemVO.positionCardAdjustLeverageRO(): PositionCardAdjustLeverageRO {
    return PositionCardAdjustLeverageRO(
        leverage = positionVO.initLeverage.toString(),
        visible = configVO.adjustLeverageEnabled,
        adjustLeverageSheetRO = adjustLeverageSheetRO(
            positionVO = positionVO,
            instrumentVO = instrumentVO,
        )
    )
}

/**
 * Adds the adjust-leverage box as one item of an action row. It is the box-shaped counterpart of
 * PositionCardAdjustLeverageRow and has the same two click flows.
 */
fun PositionCardActionRowScope.adjustLeverage(
    ro: PositionCardAdjustLeverageRO,
    userAction: PositionCardAdjustLeverageUserAction,
) {
    // itemConditional skips the whole item when ro.visible is false, so no box, sheet or callback
    // exists for that card.
    itemConditional(ro.visible) {
        // The card's index is read from the composition local here, while composing, because the
        // click lambdas below run outside composition and cannot read it themselves.
        val index = LocalPositionCardItemIndex.current
        val sheetController = LocalSheetController.current
        // Keyed on ro.leverage, so the label is rebuilt only when the leverage text changes; for
        // example, "25" becomes "25x".
        val value = remember(ro.leverage) { "${ro.leverage}x" }
        PositionCardAdjustLeverageBox(
            iconModifier = Modifier.singleClickable {
                // The user action is told about the click before the sheet opens, so its log runs
                // even if opening the sheet does nothing.
                userAction.onClickInfoIcon()
                sheetController.openSheet(index) {
                    PrexPositionCardInfoBottomSheet(
                        title = { ManualTextTitleColumn(text = stringResource(id = R.string.trade_adjust_leverage_l10n_00004)) },
                        contents = listOf {
                            PrexText(
                                text = stringResource(id = R.string.trade_adjust_leverage_l10n_00005),
                                maxLines = Int.MAX_VALUE,
                                color = PrexTheme.fdsColor.contentDefaultLevel3,
                                style = PrexTheme.typeScale.textRegularXS,
                            )
                        }
                    )
                }
            },
            valueModifier = Modifier
                .taid(Accessibility.openAlValue(index))
                .singleClickable {
                    userAction.onClickAdjustLeverage()
                    // The analytics callback comes first here: onClickAdjustLeverage sends the
                    // manage event before the sheet content exists.
                    sheetController.openSheet(index) {
                        // Because the key is constant, this effect runs once each time the sheet
                        // content enters composition, not on every recomposition, so the
                        // sheet-view event is not repeated while the sheet stays shown.
                        LaunchedEffect(true) {
                            userAction.onSheetView()
                        }
                        // onConfirm forwards only the first argument, the chosen number; its
                        // second argument is dropped here.
                        AdjustLeverageSheet(
                            ro = ro.adjustLeverageSheetRO,
                            onConfirm = { number, _ -> userAction.onClickConfirm(number) }
                        )
                    }
                },
            title = "Adjust leverage",
            value = value,
        )
    }
}

/**
 * Adjust leverage is 책임지는 button stateless component
 */
@Composable
fun PositionCardAdjustLeverageRow(
    modifier: Modifier = Modifier,
    ro: PositionCardAdjustLeverageRO,
    action: PositionCardAdjustLeverageUserAction,
) {
    // The composables below are skipped entirely when ro.visible is false, which is the same gate
    // that itemConditional applies in adjustLeverage.
    if (ro.visible) {
        val index = LocalPositionCardItemIndex.current
        val prexSheetController = LocalSheetController.current
        val value = remember(ro.leverage) { "${ro.leverage}x" }
        // Lays out the label and info icon on the left and the leverage button on the right, with
        // 2.dp between neighbours.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = stringResource(id = R.string.trade_adjust_leverage_l10n_00003),
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textStrongS,
            )
            PrexIcon(
                modifier = Modifier
                    .singleClickable {
                        action.onClickInfoIcon()
                        // This opens the same info sheet content as the box layout: a title from
                        // l10n_00004 and a body from l10n_00005, with maxLines = Int.MAX_VALUE so
                        // the body is never truncated.
                        prexSheetController.openSheet(index) {
                            PrexPositionCardInfoBottomSheet(
                                title = { ManualTextTitleColumn(text = stringResource(id = R.string.trade_adjust_leverage_l10n_00004)) },
                                contents = listOf {
                                    PrexText(
                                        text = stringResource(id = R.string.trade_adjust_leverage_l10n_00005),
                                        maxLines = Int.MAX_VALUE,
                                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                                        style = PrexTheme.typeScale.textRegularXS,
                                    )
                                }
                            )
                        }
                    }
                    .size(16.dp),
                resId = R.drawable.info_line_fill,
                tint = PrexTheme.fdsColor.contentDefaultLevel1,
            )
            // The weighted spacer takes all the leftover width, so the TextButton is pushed to the
            // row's end whatever the label's length.
            Spacer(modifier = Modifier.weight(1f))

            TextButton(
                hierarchy = TextButtonHierarchy.Secondary,
                size = TextButtonSize.Medium,
                onClick = {
                    action.onClickAdjustLeverage()
                    prexSheetController.openSheet(index) {
                        // As in the box layout, the sheet-view event is tied to the sheet content
                        // entering composition, after onClickAdjustLeverage has already fired from
                        // the click.
                        LaunchedEffect(true) {
                            action.onSheetView()
                        }
                        AdjustLeverageSheet(
                            ro = ro.adjustLeverageSheetRO,
                            onConfirm = { number, _ -> action.onClickConfirm(number) }
                        )
                    }
                }
            ) {
                // The value carries the same taid tag, Accessibility.openAlValue(index), as the
                // value in the box layout, so both layouts expose the same identifier for the same
                // card.
                Content(modifier = Modifier.taid(Accessibility.openAlValue(index)), text = value)
            }
        }
    }
}

/**
 * Adjust leverage is 책임지는 ui stateless component
 */
@Composable
private fun PositionCardAdjustLeverageBox(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    // The box is capped at 159.dp wide and fills the height it is given. SpaceBetween pins the
    // title row to the top and the value to the bottom when the box is taller than its content.
    Column(
        modifier = modifier
            .widthIn(max = 159.dp)
            .fillMaxHeight()
            .background(PrexTheme.fdsColor.bgDefaultLevel2, RoundedCornerShape(5.dp))
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, false) makes the title measured after the fixed 16.dp icon and never
            // wider than what is left, so a long title shrinks instead of pushing the icon out.
            PrexText(
                modifier = titleModifier.weight(1f, false),
                text = title,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textRegularS,
            )
            PrexIcon(
                modifier = iconModifier.size(16.dp),
                resId = R.drawable.info_line_fill,
                tint = PrexTheme.fdsColor.contentDefaultLevel1,
            )
        }

        // The value is weighted the same way inside the column, so it gets at most the height left
        // below the title row. With maxLines = 1 and Ellipsis, a long label is cut with an
        // ellipsis rather than wrapping.
        TextLinkNumber2(
            modifier = valueModifier.weight(1f, false),
            text = value,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun positionCardAdjustLeverageRowUserAction(
    model: PositionCardCollectionModel,
): PositionCardAdjustLeverageUserAction {
    // The card index is captured here, and each callback resolves the position from the model by
    // that index when it runs, so it uses the item at that index at click time.
    val index = LocalPositionCardItemIndex.current
    // The action object is kept across recompositions and rebuilt only when the index or the model
    // changes.
    return remember(index, model) {
        object : PositionCardAdjustLeverageUserAction {
            override fun onClickAdjustLeverage() {
                // If the model has no item at this index, the click ends here with no analytics
                // event and no log.
                val positionItem = model.getPositionItemVO(index) ?: return
                model.analyticsHelper.sendPositionManageEvent(
                    manageType = ManageType.ADJUST_LEVERAGE,
                    positionItem = positionItem,
                )
                // Logs the leverage read from the model at click time, which can differ from the
                // label already drawn on the card.
                PrexLog.d(
                    "Position",
                    "Current initLeverage: ${positionItem.positionVO.initLeverage}",
                    null,
                    "PositionCardAdjustLeverageUserAction.onClickAdjustLeverage",
                )
            }

            override fun onClickInfoIcon() {
                PrexLog.d("Position", "onClickInfoIcon", null, "PositionCardAdjustLeverageUserAction")
            }

            override fun onSheetView() {
                model.analyticsHelper.sendEvent(AnalyticsEvent.AdjustLeverageBottomSheetView)
            }

            /**
             * adjustLeverage is the number chosen in AdjustLeverageSheet, passed through
             * unchanged. If no position exists at the index, nothing is sent or dispatched.
             */
            override fun onClickConfirm(adjustLeverage: PrexNumber) {
                val positionItem = model.getPositionItemVO(index) ?: return
                val positionVO = positionItem.positionVO
                // The confirm analytics event is sent before the request is dispatched. It carries
                // the symbol and the chosen leverage converted by analyticsDoubleNumber.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.AdjustLeverageConfirmClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to positionVO.symbolName,
                        AnalyticsEventParam.AdjustLeverage to analyticsDoubleNumber(adjustLeverage),
                    )
                )
                // Every confirm gets a new UUID as its requestId, so two confirms make two
                // separate requests. The symbol and slot identify the position, and the
                // attribution type comes from the model's vo.
                model.dispatcher.dispatch(
                    RequestPositionAdjustLeverageAction(
                        requestId = getUUIDString(),
                        symbol = positionVO.symbolName,
                        slot = positionVO.slot,
                        leverage = adjustLeverage,
                        orderAttributionType = model.vo.orderAttributionType,
                    )
                )
            }
        }
    }
}

/**
 * Preview of the shared card theme that wraps a single placeholder text.
 */
@Preview
@Composable
private fun PositionCardActionRowPreview() {
    (@Composable {
        PrexText(text = "Modal body here")
    }).let { content ->
        PositionCardPreviewTheme(
            content = content
        )
    }
}

/**
 * Preview that stacks the row layout, fed a fixed "100" leverage and no-op actions, above a bare
 * box showing "10x". It has no model or dispatcher behind it.
 */
@Preview
@Composable
private fun PositionCardAdjustLeverageRowPreview() {
    (@Composable {
        Column(
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            PositionCardAdjustLeverageRow(
                ro = PositionCardAdjustLeverageRO(
                    leverage = "100",
                    visible = true,
                    adjustLeverageSheetRO = adjustLeverageSheetRO(
                        positionVO = mockPositionItemVO.positionVO,
                        instrumentVO = mockPositionItemVO.instrumentVO,
                    )
                ),
                action = object : PositionCardAdjustLeverageUserAction {
                    override fun onClickAdjustLeverage() {}
                    override fun onClickInfoIcon() {}
                    override fun onSheetView() {}
                    override fun onClickConfirm(adjustLeverage: PrexNumber) {}
                },
            )

            PositionCardAdjustLeverageBox(
                modifier = Modifier.fillMaxHeight(),
                title = "Adjust leverage",
                value = "10x",
            )
        }

    }).let { content ->
        PositionCardPreviewTheme(
            content = content
        )
    }
}

/**
 * Holds a composable lambda that shows AdjustLeverageInfoSheet.
 */
private val adjustLeverageInfoSheetContent = @androidx.compose.runtime.Composable {
    AdjustLeverageInfoSheet()
}

/**
 * Holds another lambda with the same content as adjustLeverageInfoSheetContent.
 */
private val adjustLeverageRowInfoSheetContent = @androidx.compose.runtime.Composable {
    AdjustLeverageInfoSheet()
}

// Preview content: adjust-leverage entries rendered inside action rows.
private val adjustLeverageActionRowPreview = @androidx.compose.runtime.Composable {
    // This preview uses the real action factory backed by previewPositionCardCollectionModel, so
    // clicks go through that model's getPositionItemVO, analyticsHelper and dispatcher rather than
    // no-ops.
    val action: PositionCardAdjustLeverageUserAction = com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAdjustLeverageRowUserAction(
        model = previewPositionCardCollectionModel
    )
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) {
            // The first action row renders PositionCardAdjustLeverageRO.preview, and the second
            // renders the object built from mockPositionItemVO by positionCardAdjustLeverageRO.
            adjustLeverage(
                ro = PositionCardAdjustLeverageRO.preview, userAction = action
            )
        }
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { val scope = this
            adjustLeverage(
                ro = mockPositionItemVO.positionCardAdjustLeverageRO(),
                userAction = action
            )
        }
    }
}

// Preview content: standalone adjust-leverage rows.
private val adjustLeverageRowPreview = @androidx.compose.runtime.Composable {
    // Shares the model-backed action with the action-row preview, but draws the standalone row
    // layout for the same two display objects.
    val action: PositionCardAdjustLeverageUserAction = com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAdjustLeverageRowUserAction(
        model = previewPositionCardCollectionModel
    )
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        PositionCardAdjustLeverageRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardAdjustLeverageRO.preview, action = action)
        PositionCardAdjustLeverageRow(modifier = Modifier.fillMaxWidth(), ro = mockPositionItemVO.positionCardAdjustLeverageRO(), action = action)
    }
}
