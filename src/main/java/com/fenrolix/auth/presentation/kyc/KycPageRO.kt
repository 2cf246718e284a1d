/*
 * Turns a KycPageVO into the UI state for the KYC page: the current level, banner, header, item
 * list and a placeholder flag. The Factory inherited from BasePlaceHolderRO.Factory supplies two
 * builders. createRO maps the user status and banner VOs, and placeholderRO returns fixed
 * defaults. isNeedToShowPlaceHolder uses the same emptiness check that createRO stores in
 * showPlaceHolder.
 */
package com.fenrolix.auth.presentation.kyc

import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.auth.entities.KycPageVO
import com.fenrolix.auth.presentation.kyc.item.ro
import com.fenrolix.auth.presentation.kyc.item.BannerRO
import com.fenrolix.auth.presentation.kyc.item.items
import com.fenrolix.auth.presentation.kyc.item.ItemRO
import com.fenrolix.core.base.BasePlaceHolderRO

data class KycPageRO(
    override val showPlaceHolder: Boolean,
    val currentKYCLevel: KYCLevel,
    val bannerRO: BannerRO,
    val headerRO: HeaderRO,
    val items: List<ItemRO>
): BasePlaceHolderRO {

    companion object Factory: BasePlaceHolderRO.Factory<KycPageVO, KycPageRO>() {
        override fun KycPageVO.createRO(): KycPageRO {
            return KycPageRO(
                showPlaceHolder = userKycStatusVO.isEmpty,
                currentKYCLevel = userKycStatusVO.currentKYCLevel,
                bannerRO = kycBannerVO.ro(),
                headerRO = userKycStatusVO.headerRO(),
                items = userKycStatusVO.items(),
            )
        }

        override fun KycPageVO.placeholderRO(): KycPageRO {
            return KycPageRO(
                showPlaceHolder = true,
                currentKYCLevel = KYCLevel.LEVEL_0,
                bannerRO = BannerRO.empty,
                headerRO = HeaderRO.empty,
                items = emptyList()
            )
        }

        override fun KycPageVO.isNeedToShowPlaceHolder(): Boolean {
            return userKycStatusVO.isEmpty
        }
    }
}
