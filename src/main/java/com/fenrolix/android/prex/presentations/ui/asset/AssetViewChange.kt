/*
 * Declares message types for the asset view, nested under one object. Each data class wraps
 * exactly one value, such as a keyed map of records, a rate or a flag, and each data object
 * carries none.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Internal visibility limits these types to their module.
 */
internal object AssetViewChange {
    /**
     * The String-keyed map is held as given; nothing here copies it, so later changes to that map
     * show through this message.
     */
    data class ChangePrivateAccountMap(val privateAccountMap: PrexMutableMap<String, WsPrivateAccountVO>)
    data class ChangePositionMap(val positionMap: PrexMutableMap<String, PositionVO>)
    data class ChangePendingOrderMap(val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>)
    data class ChangeWalletMap(val walletMap: PrexMutableMap<String, WalletVO>)
    data class ChangePSwapMap(val pSwapMap: PrexMutableMap<String, PSwapVO>)
    data class ChangeSpotPendingOrderMap(val spotPendingOrderMap: PrexMutableMap<String, SpotPendingOrderVO>)
    data class ChangeMarginMap(val marginMap: PrexMutableMap<String, MarginVO>)
    data class ChangeUserInfoAccessibleState(val userInfoAccessibleState: UserInfoAccessibleState)
    data class ChangeQuoteCurrencyUsdRate(val quoteCurrencyUsdRate: PrexNumber)
    data class ChangeRegulationType(val regulationType: RegulationType)
    data class ChangeInstantFlipDoNotShowPreview(val instantFlipDoNotShowPreview: Boolean)

    /**
     * This message carries the Long id of the banner whose close was clicked.
     */
    data class AssetsPositionBannerCloseClick(val bannerId: Long)

    /**
     * Each data object is a single instance, so equality and when-matching need no fields.
     */
    data object ChangeNudgeHandled

    data object SetBonusConversionStatusInitial

    data object HideRecurringBuyMoreActionTooltip

    data object HideRecurringBuyAssetSheetTooltip

    data object HideRecurringBuyAssetBottomNudge

    data object FlipHighlightFinish
}
