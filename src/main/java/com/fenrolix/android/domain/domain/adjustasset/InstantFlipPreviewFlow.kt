/*
 * Carries out an instant flip that the user confirmed in the preview. It closes the preview, sends
 * an analytics event, then calls the trade repository endpoint that matches the account's position
 * mode. A successful call emits a success action, and the multiple-positions path also shows a
 * combo snackbar. Afterwards, for a non-empty user, it saves the do-not-show-preview choice and
 * requests the trade confirm settings. Exceptions from the repository are not caught in this
 * class, so they pass to the caller.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsPositionChange
import com.fenrolix.android.domain.data.repositories.dto.toDto
import com.fenrolix.android.domain.domain.my.RequestTradeConfirmSettingsAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class InstantFlipPreviewFlow(
    private val processor : AdjustAssetActionProcessor,
    private val previewAction: RequestInstantFlipInPreviewAction
) {

    suspend fun invoke(
        collector: FlowCollector<Action>
    ) {
        // Back navigation is emitted before any network call, so the preview closes even if the
        // flip later fails.
        collector.emit(BackNavigateAction)
        // The last websocket receive timestamp is read once and passed to whichever request DTO is
        // built below.
        val receivedTimeStamp = processor.webSocketRepository.timeRecorder.receivedTimeStamp

        // If the account id has no entry in the private account map, an empty account VO supplies
        // the position mode instead of the lookup failing.
        val positionMode =
            processor.webSocketRepository.table.privateAccountMapFlow.value.getOrDefault(
                previewAction.userVO.accountId, WsPrivateAccountVO.empty()).positionModeVO

        // The confirm-click event is sent before the trade call, so it is recorded whether or not
        // the flip succeeds. PreviewShow is the negation of the do-not-show checkbox.
        processor.analyticsHelper.sendEvent(
            event = AnalyticsEvent.InstantFlipConfirmClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to previewAction.instantFlipVO.symbolName,
                AnalyticsEventParam.EstimatedEntryPrice to previewAction.instantFlipVO.bestOfferEstimateForFlipPosition,
                AnalyticsEventParam.FundsInvested to previewAction.instantFlipVO.fundsInvested,
                AnalyticsEventParam.EstimatedFundsInvested to previewAction.instantFlipVO.flipEstimatedFundsInvested,
                AnalyticsEventParam.PreviewShow to !previewAction.instantFlipVO.doNotShowPreviewChecked,
                AnalyticsEventParam.PositionChange to previewAction.instantFlipVO.analyticsPositionChange(),
                AnalyticsEventParam.Leverage to previewAction.instantFlipVO.leverage,
                AnalyticsEventParam.NumCombo to previewAction.instantFlipVO.flipComboCount,
                AnalyticsEventParam.PositionId to previewAction.instantFlipVO.positionId,
            )
        )

        when (positionMode) {
            PositionModeVO.MultiplePositions -> {
                // In multiple-positions mode the request targets a specific slot as well as the
                // symbol.
                val response = processor.tradeRepository.multiPositionFlip(
                    symbol = previewAction.instantFlipVO.symbolName,
                    id = previewAction.instantFlipVO.slot,
                    request = previewAction.req.toDto(webSocketTimestamp = receivedTimeStamp)
                )
                collector.emit(RequestInstantFlipSuccessAction(response))
                // The combo snackbar appears only for multiple-position flips, after the success
                // action has been emitted.
                with(processor) { collector.showFlipComboSnackBar(response) }
            }

            PositionModeVO.OneWay -> {
                // In one-way mode the request is addressed by symbol only, with no slot.
                val response = processor.tradeRepository.oneWayFlip(
                    symbol = previewAction.instantFlipVO.symbolName,
                    request = previewAction.req.toDto(webSocketTimestamp = receivedTimeStamp)
                )
                collector.emit(RequestInstantFlipSuccessAction(response))
            }

            // An invalid mode sends no request and reports an unknown error tied to the request
            // id. Execution still continues to the preference step below.
            PositionModeVO.Invalid -> {
                collector.emit(
                    InstantFlipUnknownErrorAction(
                        IllegalStateException("InvalidAccountTradeMode"),
                        requestId = previewAction.req.requestId
                    )
                )
            }
        }
        // This step runs after every branch, including Invalid, but is skipped entirely when the
        // user is empty.
        previewAction.userVO.takeUnless { it.isEmpty }?.let {
            val keyUserId = it.userId
            // The key includes the user id, so each user keeps a separate do-not-show choice. The
            // save happens before the settings action is emitted.
            processor.sharedPreferenceHelper.saveSync(
                key = "INSTANT_FLIP_DO_NOT_SHOW_PREVIEW_SETTING-$keyUserId",
                value = previewAction.doNotShowPreviewAgain
            )
            collector.emit(RequestTradeConfirmSettingsAction(user = previewAction.userVO))
            Logger.i(
                tag = "InstantFlip",
                message = "Do not show preview saved for user ${keyUserId} in adjust. do not show = ${previewAction.doNotShowPreviewAgain}"
            )
        }
    }
}
