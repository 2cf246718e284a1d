/*
 * Adds public read-only views of the two internal configs and four copy overloads, each of which
 * builds a new SpotOrderControllerVO, so the configs are rebuilt and the lazy order recomputed
 * after every change. The overloads differ in what they replace: the inputs, mode, type,
 * instrument, settings or attribution (which also clears external errors); the external errors
 * alone; the preview alone; or the market and account data. Every field that is not replaced,
 * including the shared map objects, is passed through unchanged.
 */
@file:JvmName("SpotOrderControllerVOKt")

package com.fenrolix.order.entities.open.spot

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.SpotTickerVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.spot.PrivateSpotVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.base.SpotOrderModeVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderConfigVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderPreviewVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderSettingVO
import com.fenrolix.order.entities.open.spot.config.SpotPriceConfigVO

/**
 * Returns the internal price config typed as SpotPriceConfigVO, so code outside the module can
 * read it without access to the implementation class.
 */
val SpotOrderControllerVO.priceConfigVO: SpotPriceConfigVO
    get() = internalPriceConfigVO

/**
 * Returns the internal order config typed as SpotOrderConfigVO, on the same terms as
 * priceConfigVO.
 */
val SpotOrderControllerVO.orderConfigVO: SpotOrderConfigVO
    get() = internalOrderConfigVO

/**
 * Every parameter defaults to the current value, and this is the only overload that can be called
 * with no arguments. copy() therefore gives the same state except with the external errors
 * emptied. For example, copy(inputAmount = newInput) keeps price, mode and settings but drops the
 * errors. Passing a new settingVO also changes userBlockList and userKycStatusVO, since both are
 * read from it.
 */
fun SpotOrderControllerVO.copy(
    inputAmount: NumberInputVO = this.inputAmount,
    inputPrice: NumberInputVO = this.inputPrice,
    orderModeVO: SpotOrderModeVO = this.orderModeVO,
    orderType: OrderTypeDto = this.orderType,
    instrumentVO: InstrumentVO = this.instrumentVO,
    settingVO: SpotOrderSettingVO = this.settingVO,
    orderAttributionType: OrderAttributionType = this.orderAttributionType
): SpotOrderControllerVO {
    // externalErrors is reset here rather than passed through, so errors set for the old state
    // never survive a change to inputs, mode, type, instrument, settings or attribution.
    return SpotOrderControllerVO(
        inputAmount = inputAmount,
        inputPrice = inputPrice,
        preview = preview,
        externalErrors = emptySet(),
        orderType = orderType,
        orderModeVO = orderModeVO,
        settingVO = settingVO,
        instrumentVO = instrumentVO,
        spotVO = spotVO,
        spotTickerVO = spotTickerVO,
        walletMap = walletMap,
        privateSpotMap = privateSpotMap,
        pendingSpotOrderMap = pendingSpotOrderMap,
        orderAttributionType = orderAttributionType
    )
}

/**
 * Only the errors change, but the new instance still rebuilds both configs, and value passes the
 * new errors into a freshly built order.
 */
fun SpotOrderControllerVO.copy(
    externalErrors: Set<SpotOrderErrorVO>
): SpotOrderControllerVO {
    return SpotOrderControllerVO(
        inputAmount = inputAmount,
        inputPrice = inputPrice,
        preview = preview,
        externalErrors = externalErrors,
        orderType = orderType,
        orderModeVO = orderModeVO,
        settingVO = settingVO,
        instrumentVO = instrumentVO,
        spotVO = spotVO,
        spotTickerVO = spotTickerVO,
        walletMap = walletMap,
        privateSpotMap = privateSpotMap,
        pendingSpotOrderMap = pendingSpotOrderMap,
        orderAttributionType = orderAttributionType
    )
}

/**
 * Replaces the preview and keeps the current external errors; the preview goes into neither config
 * nor the order, so value computes from the same inputs as before.
 */
fun SpotOrderControllerVO.copy(
    preview: SpotOrderPreviewVO
): SpotOrderControllerVO {
    return SpotOrderControllerVO(
        inputAmount = inputAmount,
        inputPrice = inputPrice,
        preview = preview,
        externalErrors = externalErrors,
        orderType = orderType,
        orderModeVO = orderModeVO,
        settingVO = settingVO,
        instrumentVO = instrumentVO,
        spotVO = spotVO,
        spotTickerVO = spotTickerVO,
        walletMap = walletMap,
        privateSpotMap = privateSpotMap,
        pendingSpotOrderMap = pendingSpotOrderMap,
        orderAttributionType = orderAttributionType
    )
}

// 시장 및 계정 데이터만 교체하고 나머지 값은 유지한다.
internal fun SpotOrderControllerVO.copy(
    spotVO: SpotVO,
    spotTickerVO: SpotTickerVO,
    walletMap: PrexMutableMap<String, WalletVO>,
    privateSpotMap: PrexMutableMap<String, PrivateSpotVO>,
    pendingSpotOrderMap: PrexMutableMap<String, SpotPendingOrderVO>
): SpotOrderControllerVO {
    // The given maps replace the old references and are stored as passed. The external errors are
    // kept, so errors set before a market update remain until the first copy overload clears them.
    return SpotOrderControllerVO(
        inputAmount = inputAmount,
        inputPrice = inputPrice,
        preview = preview,
        externalErrors = externalErrors,
        orderType = orderType,
        orderModeVO = orderModeVO,
        settingVO = settingVO,
        instrumentVO = instrumentVO,
        spotVO = spotVO,
        spotTickerVO = spotTickerVO,
        walletMap = walletMap,
        privateSpotMap = privateSpotMap,
        pendingSpotOrderMap = pendingSpotOrderMap,
        orderAttributionType = orderAttributionType
    )
}
