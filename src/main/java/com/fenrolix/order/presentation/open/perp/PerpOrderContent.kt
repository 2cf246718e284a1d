/*
 * Builds and drives the perpetual-order input area: a trigger field, an amount field whose guide
 * and error share one slot, a reduce-only toggle, and a bottom confirm panel whose content depends
 * on the order type and on which input has focus. perpOrderContentRO reads one
 * PerpetualOrderControllerVO and produces a single PerpOrderContentRO, so every child view draws
 * from the same controller state. rememberPerpOrderContentUserAction gathers the child action
 * handlers and adds handlers for price and reduce-only events. Those handlers write back through
 * model.updateVO, using copy on the current VO. The same RO and action object are meant to be
 * passed to both PerpOrderContent and PerpOrderConfirmPanel.
 */
package com.fenrolix.order.presentation.open.perp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.toggle.isOn
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.common.applyString
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.entities.open.perp.base.isConfigValid
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.presentation.addFunds.AddFundsButton
import com.fenrolix.order.presentation.addFunds.AddFundsButtonUserAction
import com.fenrolix.order.presentation.addFunds.rememberPerpAddFundsButtonUserAction
import com.fenrolix.order.presentation.addFunds.addFundsButtonRO
import com.fenrolix.order.presentation.form.state.FocusTarget
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.open.perp.amount.AmountConfirmButtonGroup
import com.fenrolix.order.presentation.open.perp.amount.AmountConfirmButtonGroupUserAction
import com.fenrolix.order.presentation.open.perp.amount.AmountInputField
import com.fenrolix.order.presentation.open.perp.amount.AmountInputFieldUserAction
import com.fenrolix.order.presentation.open.perp.amount.AmountInputGuide
import com.fenrolix.order.presentation.open.perp.amount.AmountInputGuideUserAction
import com.fenrolix.order.presentation.open.perp.amount.AmountInputShortcut
import com.fenrolix.order.presentation.open.perp.amount.AmountInputShortcutUserAction
import com.fenrolix.order.presentation.open.perp.amount.amountInputFieldRO
import com.fenrolix.order.presentation.open.perp.amount.amountInputGuideRO
import com.fenrolix.order.presentation.open.perp.amount.amountInputShortcutRO
import com.fenrolix.order.presentation.open.perp.amount.amountConfirmButtonGroupRO
import com.fenrolix.order.presentation.open.perp.amount.rememberAmountInputFieldUserAction
import com.fenrolix.order.presentation.open.perp.amount.rememberAmountInputGuideUserAction
import com.fenrolix.order.presentation.open.perp.amount.rememberAmountInputShortcutUserAction
import com.fenrolix.order.presentation.open.perp.amount.rememberAmountConfirmButtonGroupUserAction
import com.fenrolix.order.presentation.open.perp.amount.error.AmountInputError
import com.fenrolix.order.presentation.open.perp.amount.error.AmountInputErrorUserAction
import com.fenrolix.order.presentation.open.perp.amount.error.amountInputErrorRO
import com.fenrolix.order.presentation.open.perp.amount.error.rememberAmountInputErrorUserAction
import com.fenrolix.order.presentation.open.perp.price.PriceConfirmButton
import com.fenrolix.order.presentation.open.perp.price.PriceInputShortcut
import com.fenrolix.order.presentation.open.perp.price.priceInputShortcutRO
import com.fenrolix.order.presentation.open.perp.price.priceConfirmButtonRO
import com.fenrolix.order.presentation.open.perp.reduceOnly.ReduceOnlyToggle
import com.fenrolix.order.presentation.open.perp.reduceOnly.reduceOnlyToggleRO
import com.fenrolix.order.presentation.open.perp.trigger.TriggerInputField
import com.fenrolix.order.presentation.open.perp.trigger.TriggerInputFieldUserAction
import com.fenrolix.order.presentation.open.perp.trigger.triggerInputFieldRO
import com.fenrolix.order.presentation.open.perp.trigger.rememberTriggerInputFieldUserAction

/**
 * Every child RO is derived from the same receiver, so one call yields a consistent snapshot.
 * showPlaceholder is the negation of isConfigValid, so an invalid config shows placeholders
 * instead of real values.
 */
fun PerpetualOrderControllerVO.perpOrderContentRO(): PerpOrderContentRO = PerpOrderContentRO(
	showPlaceholder = value.isConfigValid.not(),
	orderType = value.priceConfigVO.orderType,
	triggerInputFieldRO = triggerInputFieldRO(),
	priceInputShortcutRO = priceInputShortcutRO(),
	priceConfirmButtonRO = priceConfirmButtonRO(),
	amountInputFieldRO = amountInputFieldRO(),
	amountInputErrorRO = amountInputErrorRO(),
	amountInputGuideRO = amountInputGuideRO(),
	reduceOnlyToggleRO = reduceOnlyToggleRO(),
	amountInputShortcutRO = amountInputShortcutRO(),
	amountConfirmButtonGroupRO = amountConfirmButtonGroupRO(),
	addFundsButtonRO = addFundsButtonRO(),
)

@Composable
fun PerpOrderContent(
	modifier: Modifier = Modifier,
	ro: PerpOrderContentRO,
	keyboardAnimationState: KeyboardAnimationState,
	sheetState: PrexPersistentBottomSheetState,
	action: PerpOrderContentUserAction,
) {
	// prexPlaceholder is applied to the whole column, so a single flag covers every input below it
	// rather than each child handling it separately.
	Column(
		verticalArrangement = Arrangement.spacedBy(8.dp),
		horizontalAlignment = Alignment.Start,
		modifier = modifier.prexPlaceholder(ro.showPlaceholder),
	) {
		// The trigger field receives both the keyboard animation state and the bottom sheet state,
		// so it can react to keyboard and sheet changes.
		TriggerInputField(
			modifier = Modifier.fillMaxWidth(),
			ro = ro.triggerInputFieldRO,
			keyboardState = keyboardAnimationState,
			bottomSheetState = sheetState,
			userAction = action.triggerInputFieldUserAction
		)
		
		// The horizontal padding of 16.dp applies only to the amount field and its guide or error.
		// The trigger field and the toggle sit outside this inner column.
		Column(
			horizontalAlignment = Alignment.CenterHorizontally,
			verticalArrangement = Arrangement.spacedBy(4.dp),
			modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
		) {
			AmountInputField(
				modifier = Modifier.fillMaxWidth(),
				ro = ro.amountInputFieldRO,
				kasv = keyboardAnimationState,
				persistentBottomSheetState = sheetState,
				userAction = action.amountInputFieldUserAction
			)
			
			// Guide and error share the same slot; the error is drawn on top of the guide.
			Box(
				contentAlignment = Alignment.TopStart,
				modifier = Modifier.fillMaxWidth()
			) {
				// The guide's isKeypadVisible flag comes from whether the error RO currently holds
				// a non-null error, not from keyboardAnimationState.
				AmountInputGuide(
					modifier = Modifier.fillMaxWidth().background(PrexTheme.color.neutral5),
					ro = ro.amountInputGuideRO,
					isKeypadVisible = ro.amountInputErrorRO.contentRO.error != null,
					userAction = action.amountInputGuideUserAction
				)

				// Both children get the same solid neutral5 background. Where the error draws
				// content, it fully hides the guide rather than blending with it.
				AmountInputError(
					modifier = Modifier.fillMaxWidth().background(PrexTheme.color.neutral5),
					ro = ro.amountInputErrorRO,
					userAction = action.amountInputErrorUserAction
				)
			}
		}
		
		// remember(action) keeps the same lambda across recompositions while the action object is
		// unchanged. The toggle's state is reduced to a Boolean via isOn before it reaches the
		// handler.
		ReduceOnlyToggle(
			modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
			ro = ro.reduceOnlyToggleRO,
			onClickToggle = remember(action) { { action.onReduceOnlyToggleSwitched(it.isOn) } },
		)
	}
}

@Composable
fun PerpOrderConfirmPanel(
	modifier: Modifier = Modifier,
	ro: PerpOrderContentRO,
	keyboardAnimationState: KeyboardAnimationState,
	action: PerpOrderContentUserAction,
) {
	Column(
		verticalArrangement = Arrangement.spacedBy(12.dp),
		horizontalAlignment = Alignment.Start,
		modifier = modifier.prexPlaceholder(ro.showPlaceholder),
	) {
		// Example: ORDER_TYPE_MARKET always shows the amount panel. ORDER_TYPE_STOP_MARKET shows
		// it only while focusTarget is OrderAmount, and shows the price shortcut plus price
		// confirm button otherwise. Any type not listed renders an empty column.
		when (ro.orderType) {
			OrderTypeDto.ORDER_TYPE_MARKET, OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> MarketOrderFocusedConfirmPanel(ro, action)
			OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
				if (keyboardAnimationState.focusTarget == FocusTarget.OrderAmount) {
					MarketOrderFocusedConfirmPanel(ro, action)
				} else {
					// The shortcut lambda is remembered against action, so the shortcut row does
					// not see a new callback on every recomposition.
					PriceInputShortcut(
						modifier = Modifier.fillMaxWidth(),
						ro = ro.priceInputShortcutRO,
						onShortcutClicked = remember(action) { { action.onPriceInputShortcutClicked(it) } },
					)
					// The price confirm button takes keyboardAnimationState directly and has no
					// user-action parameter here.
					PriceConfirmButton(
						modifier = Modifier.fillMaxWidth(),
						ro = ro.priceConfirmButtonRO,
						state = keyboardAnimationState,
					)
				}
			}
			else -> { }
		}
	}
}

/**
 * Declared on ColumnScope so it can only be called inside the confirm panel's Column. The Box and
 * the button group become two separate children there, spaced 12.dp apart by the parent
 * arrangement.
 */
@Composable
private fun ColumnScope.MarketOrderFocusedConfirmPanel(
	ro: PerpOrderContentRO,
	action: PerpOrderContentUserAction,
) {
	// The shortcut row and the add-funds button overlap in one Box. Add-funds is drawn second and
	// covers the shortcuts wherever it renders, on the same neutral5 background.
	Box(
		contentAlignment = Alignment.TopStart,
		modifier = Modifier.fillMaxWidth()
	) {
		AmountInputShortcut(
			modifier = Modifier.fillMaxWidth().background(PrexTheme.color.neutral5),
			ro = ro.amountInputShortcutRO,
			userAction = action.amountInputShortcutUserAction
		)

		AddFundsButton(
			modifier = Modifier.fillMaxWidth().background(PrexTheme.color.neutral5),
			ro = ro.addFundsButtonRO,
			userAction = action.addFundsButtonUserAction,
		)
	}
	
	AmountConfirmButtonGroup(
		modifier = Modifier.fillMaxWidth().background(PrexTheme.color.neutral5),
		ro = ro.amountConfirmButtonGroupRO,
		action = action.amountConfirmButtonGroupUserAction
	)
}

/**
 * Each child handler is remembered first. The combined object below is rebuilt only when the model
 * or one of those handlers changes identity, which keeps the returned action stable for the
 * composables that remember lambdas against it.
 */
@Composable
fun rememberPerpOrderContentUserAction(
	model: PerpOrderModel,
	keyboardAnimationState: KeyboardAnimationState,
	sheetState: PrexPersistentBottomSheetState,
): PerpOrderContentUserAction {
	val amountInputErrorUserAction = rememberAmountInputErrorUserAction(model)
	val amountInputFieldUserAction = rememberAmountInputFieldUserAction(model)
	val amountInputGuideUserAction = rememberAmountInputGuideUserAction(model)
	val amountInputShortcutUserAction = rememberAmountInputShortcutUserAction(model)
	val amountConfirmButtonGroupUserAction = rememberAmountConfirmButtonGroupUserAction(model, keyboardAnimationState, sheetState)
	val perpAddFundsButtonUserAction = rememberPerpAddFundsButtonUserAction(model)
	val triggerInputFieldUserAction = rememberTriggerInputFieldUserAction(model)
	
	return remember(
		model,
		amountInputErrorUserAction,
		amountInputFieldUserAction,
		amountInputGuideUserAction,
		amountInputShortcutUserAction,
		amountConfirmButtonGroupUserAction,
		perpAddFundsButtonUserAction,
		triggerInputFieldUserAction,
	) {
		object : PerpOrderContentUserAction {
			/**
			 * These overrides pass through the handlers created above. The handlers remembered by
			 * rememberPerpOrderContentUserAction are exposed unchanged.
			 */
			override val amountInputErrorUserAction: AmountInputErrorUserAction = amountInputErrorUserAction
			override val amountInputFieldUserAction: AmountInputFieldUserAction = amountInputFieldUserAction
			override val amountInputGuideUserAction: AmountInputGuideUserAction = amountInputGuideUserAction
			override val amountInputShortcutUserAction: AmountInputShortcutUserAction = amountInputShortcutUserAction
			override val amountConfirmButtonGroupUserAction: AmountConfirmButtonGroupUserAction = amountConfirmButtonGroupUserAction
			override val addFundsButtonUserAction: AddFundsButtonUserAction = perpAddFundsButtonUserAction
			override val triggerInputFieldUserAction: TriggerInputFieldUserAction = triggerInputFieldUserAction
			
			/**
			 * The new value is built with applyString on the VO's current inputAmountVO and stored
			 * as inputPrice. updateVO takes a copy lambda whose receiver is the current VO.
			 */
			override fun onPriceInputChanged(input: String) {
				val updated = model.vo.value.inputAmountVO.applyString(input)
				model.updateVO { copy(inputPrice = updated) }
			}
			
			override fun onPriceInputShortcutClicked(percent: Float) {
				// The shortcut value is a percentage offset from the mid price.
				val newPrice = model.vo.priceConfigVO.priceFromMidPrice((percent / 100.0).toPrexNumber())
				// applyNumber carries the computed price into the inputAmountVO-based value that
				// is stored as inputPrice, matching the typed-input path in onPriceInputChanged.
				val updated = model.vo.value.inputAmountVO.applyNumber(newPrice)
				model.updateVO { copy(inputPrice = updated) }
			}
			
			override fun onReduceOnlyToggleSwitched(isOn: Boolean) {
				// The event is sent before the state update, so symbol and order type reflect the
				// state at click time. ToggleOn carries the new toggle value.
				model.analyticsHelper.sendEvent(
					AnalyticsEvent.OrderReduceOnlyClick,
					mapOf(
						AnalyticsEventParam.Symbol to model.vo.value.instrumentVO.symbol,
						AnalyticsEventParam.OrderType to model.vo.priceConfigVO.orderType.analyticsType(),
						AnalyticsEventParam.ToggleOn to isOn
					)
				)
				// Only reduceOnly changes; the rest of the VO is kept by copy.
				model.updateVO { copy(reduceOnly = isOn) }
			}
		}
	}
}
