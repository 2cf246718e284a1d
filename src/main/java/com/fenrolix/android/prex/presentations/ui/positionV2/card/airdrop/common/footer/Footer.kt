/*
 * Shows the footer of an airdrop position card, where a countdown to the position's
 * trade-available instant decides between a trade lock timer and a close button. The render object
 * is built from a PositionItemVO, taking its available time and a close preview sheet object built
 * from the same item. While the countdown runs, the lock timer is shown and its info icon opens a
 * bottom sheet; once it finishes, the close button takes its place. Clicks go through a user
 * action object bound to a PositionCardCollectionModel and the card index read from a composition
 * local.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.datetime.toUTC
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchCloseClickAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview.PositionClosePreviewSheetRO
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview.closePreviewSheetUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview.positionClosePreviewSheetRO
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.util.PrexLog
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.seconds

/**
 * The lock end is the raw availableTime of the position, with no offset applied here.
 */
fun PositionItemVO.airdropCardFooterRO() = AirdropCardFooterRO(
    tradeAvaliabieTime = positionVO.availableTime,
    closePreviewSheetRO = positionClosePreviewSheetRO()
)

@Composable
fun AirdropCardFooter(
    modifier: Modifier = Modifier,
    ro: AirdropCardFooterRO,
    userAction: AirdropCardFooterUserAction
) {
    val sheetController = LocalSheetController.current
    // The remember key is the instant, so recomposition does not restart the countdown unless the
    // available time changes. For example, an available time 90 seconds ahead gives a 90 second
    // duration, and an instant already past gives a negative one.
    val timeLeft = remember(ro.tradeAvaliabieTime) { ro.tradeAvaliabieTime - currentDateTime().toUTC() }

    // isFinished is read unqualified inside this lambda, so it comes from the timer content's
    // receiver scope and is updated on each one second tick.
    PrexCountdownTimer(
        totalDuration = timeLeft,
        tick = 1.seconds,
    ) {
        // Both children sit in the same fixed-height Box and get opposite flags (isFinished and
        // !isFinished), so they swap places when the countdown ends.
        Box(modifier = modifier.height(32.dp)) {
            AirdropCardCloseButton(
                Modifier.fillMaxWidth(),
                isFinished,
                { userAction.onClickCloseButton() }
            )
            AirdropCardTradeLockTimer(
                Modifier.fillMaxWidth().padding(top = 4.dp),
                !isFinished,
                {
                    userAction.onClickTradeLockTimerInfoIcon()
                    // The click is reported before the sheet opens. The sheet shows the trade lock
                    // explanation.
                    sheetController.openSheet(CommonBottomSheet) { FooterSheetLambda() }
                }
            )
        }
    }
}

@Composable
fun airdropCardFooterUserAction(model: PositionCardCollectionModel): AirdropCardFooterUserAction {
    val index = LocalPositionCardItemIndex.current
    val previewSheetUserAction = closePreviewSheetUserAction(model)
    // The object is rebuilt only when index or model changes, and each click looks the item up
    // again at that moment.
    return remember(index, model) {
        object : AirdropCardFooterUserAction {
            override val closePreviewSheetUserAction = previewSheetUserAction

            override fun onClickCloseButton() {
                // If no item exists at this index, the click does nothing, with no analytics event
                // and no close action.
                val item = model.getPositionItemVO(index = index) ?: return
                val positionVO = item.positionVO
                // The order status is always sent as "open", and the PnL, PnL percent and margin
                // values pass through analyticsDoubleNumber.
                model.analyticsHelper.sendEvent(
                    AnalyticsEvent.YourPositionsCloseClick,
                    mapOf(
                        AnalyticsEventParam.Symbol to positionVO.symbolName,
                        AnalyticsEventParam.OrderStatus to "open",
                        AnalyticsEventParam.Position to positionVO.side().analyticsTitle(),
                        AnalyticsEventParam.Leverage to positionVO.initLeverage,
                        AnalyticsEventParam.UnRealizedPnL to positionVO.unrealizedPnl.analyticsDoubleNumber(),
                        AnalyticsEventParam.UnRealizedPnLPercentage to item.unrealizedPnlPercent.analyticsDoubleNumber(),
                        AnalyticsEventParam.Amount to item.margin.analyticsDoubleNumber(),
                        AnalyticsEventParam.PositionOpenType to positionVO.positionType.analyticsTitle()
                    )
                )
                // The analytics event is sent before the close action is dispatched for the same
                // item.
                model.dispatchCloseClickAction(positionItem = item)
            }

            /**
             * This only logs. The sheet for the info icon is opened by AirdropCardFooter after
             * this call returns.
             */
            override fun onClickTradeLockTimerInfoIcon() {
                PrexLog.d("Position", "onClickTradeLockTimerInfoIcon", null, "AirdropCardFooterUserAction")
            }
        }
    }
}

@Preview
@Composable
private fun Preview() = PositionCardPreviewTheme {
    val closeAction = closePreviewSheetUserAction(previewPositionCardCollectionModel)
    AirdropCardFooter(
        ro = AirdropCardFooterRO(
            tradeAvaliabieTime = Instant.fromEpochSeconds(123456789),
            closePreviewSheetRO = PositionClosePreviewSheetRO.preview
        ),
        userAction = object : AirdropCardFooterUserAction {
            override val closePreviewSheetUserAction = closeAction
            override fun onClickCloseButton() = Unit
            override fun onClickTradeLockTimerInfoIcon() = Unit
        }
    )
}
