/*
 * Implements the content's user actions by creating one handler per section at construction time,
 * all sharing the same `dataProvider`. The preview-sheet handler is the only one that also
 * receives both stores and the time helper. `onClickReview` takes a snapshot of the current VO,
 * logs it and sends a review-click analytics event. It then validates the add-position input for
 * the current order side. It emits either `ChangeExternalError` with the errors found or
 * `ChangePreview(true)`. Every state change made here goes through `dataProvider.emitChange`, not
 * straight to a store.
 */
package com.fenrolix.order.presentation.addPosition

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.order.domain.addposition.AddPositionAction
import com.fenrolix.order.domain.addposition.AddPositionState
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.addposition.addPositionErrors
import com.fenrolix.order.entities.open.perp.base.analyticsType
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputErrorUserAction
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputErrorUserActionImpl
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputFieldUserAction
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputFieldUserActionImpl
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputShortcutUserAction
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputShortcutUserActionImpl
import com.fenrolix.order.presentation.addPosition.modeChange.AddPositionOrderModeChangeUserAction
import com.fenrolix.order.presentation.addPosition.modeChange.AddPositionOrderModeChangeUserActionImpl
import com.fenrolix.order.presentation.addPosition.preview.AddPositionPreviewSheetUserAction
import com.fenrolix.order.presentation.addPosition.preview.AddPositionPreviewSheetUserActionImpl
import com.fenrolix.util.PrexLog

/**
 * `appStore` and `addPositionStore` are plain constructor parameters, not properties. They are
 * used only to build the preview-sheet handler.
 */
class AddPositionContentUserActionImpl(
    appStore: Store<out AppState>,
    addPositionStore: Store2<AddPositionState, AddPositionAction>,
    private val dataProvider: ViewModelDataProvider<AddPositionControllerVO, *>,
    private val analyticsHelper: AnalyticsHelper,
    private val timeHelper: TimeHelper,
) : AddPositionContentUserAction {
	/**
	 * The input-field handler gets no analytics helper, unlike the other handlers created here.
	 */
	override val inputFieldUserAction: AddPositionAmountInputFieldUserAction =
		AddPositionAmountInputFieldUserActionImpl(
			dataProvider = dataProvider,
		)

	override val inputErrorUserAction: AddPositionAmountInputErrorUserAction =
		AddPositionAmountInputErrorUserActionImpl(
			dataProvider = dataProvider,
			analyticsHelper = analyticsHelper,
		)

	override val shortcutUserAction: AddPositionAmountInputShortcutUserAction =
		AddPositionAmountInputShortcutUserActionImpl(
			dataProvider = dataProvider,
			analyticsHelper = analyticsHelper,
		)

	override val orderModeChangeUserAction: AddPositionOrderModeChangeUserAction =
		AddPositionOrderModeChangeUserActionImpl(
			dataProvider = dataProvider,
			analyticsHelper = analyticsHelper,
		)

	/**
	 * This is the only handler wired to the stores and `timeHelper`, so store access for this
	 * screen is confined to it.
	 */
	override val previewSheetUserAction: AddPositionPreviewSheetUserAction =
		AddPositionPreviewSheetUserActionImpl(
			appStore     = appStore,
			store = addPositionStore,
			dataProvider = dataProvider,
			analyticsHelper = analyticsHelper,
			timeHelper = timeHelper,
		)

	override fun onClickReview() {
		// `vo` is read once, so logging, analytics and validation below all use the same snapshot
		// even if `voFlow` emits meanwhile.
		val vo = dataProvider.voFlow.value
		val orderControllerVO = vo.orderControllerVO
		val inputAmount = vo.inputAmount

		PrexLog.d(
			tag = "AddPosition",
			message = "Review button clicked with input: $inputAmount",
			logId = "AddPositionContentUserAction.onClickReview"
		)

		// The event is sent before validation, so every click is reported, including clicks that
		// then fail with errors. The side is derived from the current position, and the add amount
		// is the input converted to a number.
		analyticsHelper.sendEvent(
			event = AnalyticsEvent.AddPositionReviewClick,
			params = mapOf<AnalyticsEventParam, Any?>(
				AnalyticsEventParam.Symbol to orderControllerVO.value.instrumentVO.symbol,
				AnalyticsEventParam.Side to vo.currentPosition.side().orderSide()
					.analytics(),
				AnalyticsEventParam.Leverage to vo.currentPosition.initLeverage,
				AnalyticsEventParam.OrderByToken to vo.orderModeVO.analyticsType(),
				AnalyticsEventParam.AddAmount to vo.inputAmount.number().analyticsDoubleNumber()
			)

		)


		// Validation uses `vo.orderSide`, whereas the analytics side above comes from
		// `currentPosition`.
		val errors = orderControllerVO.value.addPositionErrors(vo.orderSide)

		// Any non-empty error list blocks review. The errors are handed on as an external error
		// change so the error section can show them.
		if (errors.isNotEmpty()) {
			PrexLog.d("AddPosition", "errors: $errors", logId = "AddPositionContentUserAction.onClickReview")
			dataProvider.emitChange(
				change = AddPositionChange.ChangeExternalError(
					errors = errors
				)
			)
			// Returning here guarantees the preview is never opened while errors exist.
			return
		}


		// Reached only with an empty error list. Opening the preview sheet is requested as a
		// change, not performed directly.
		dataProvider.emitChange(
			AddPositionChange.ChangePreview(true)
		)
	}
}
