/*
 * Holds one suspend reducer per view-change event class, each returning a copy of the current
 * PriceAlertSettingPageVO with the fields that event carries replaced. Every reducer casts its
 * untyped event to the class it is keyed under in changeReducers, so the cast only succeeds when a
 * reducer is given an event of that same class.
 */
package com.fenrolix.order.presentation.priceAlert.setting

import com.fenrolix.order.domain.alert.setting.PriceAlertSettingLoadedState
import com.fenrolix.order.entities.PriceAlertSettingPageVO
import kotlin.reflect.KClass

object ViewChangeReducers {
    private val reducePSwapVO: suspend (Any, PriceAlertSettingPageVO) -> PriceAlertSettingPageVO = { vc: Any, vo: PriceAlertSettingPageVO ->
        val viewChanged = vc as ViewChange.ChangePSwapVO
        vo.copy(pSwapVO = viewChanged.pSwapVO)
    }
    /**
     * The loaded state sets alertType and instrumentVO together, while input, direction and
     * pSwapVO keep their previous values.
     */
    private  val reduceLoadedState: suspend (Any, PriceAlertSettingPageVO) -> PriceAlertSettingPageVO = { vc: Any, vo: PriceAlertSettingPageVO ->
        val viewLoadedState = vc as PriceAlertSettingLoadedState
        vo.copy(alertType = viewLoadedState.type, instrumentVO = viewLoadedState.instrumentVO)
    }

    private  val reduceInputChange: suspend (Any, PriceAlertSettingPageVO) -> PriceAlertSettingPageVO = { vc: Any, vo: PriceAlertSettingPageVO ->
        val viewChanged = vc as ViewChange.InputChange
        vo.copy(input = viewChanged.input)
    }

    private  val reduceDirectionChange: suspend (Any, PriceAlertSettingPageVO) -> PriceAlertSettingPageVO = { vc: Any, vo: PriceAlertSettingPageVO ->
        val viewChanged = vc as ViewChange.DirectionChange
        vo.copy(direction = viewChanged.direction)
    }

    /**
     * Keys are compared as exact KClass values, so an event whose class is not listed here has no
     * reducer.
     */
    val changeReducers = mapOf<KClass<*>, suspend (Any, PriceAlertSettingPageVO) -> PriceAlertSettingPageVO>(
        ViewChange.ChangePSwapVO::class to reducePSwapVO,
        PriceAlertSettingLoadedState::class to reduceLoadedState,
        ViewChange.InputChange::class to reduceInputChange,
        ViewChange.DirectionChange::class to reduceDirectionChange
    )
}
