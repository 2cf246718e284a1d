/*
 * Keeps the latest earn overview, earn benefit, trading bonus benefit and launch pool values in
 * memory, one nullable backing field per value. Each public property reads its field and falls
 * back to that type's empty value while nothing is stored, so readers never get null. clearAll
 * sets every field back to null.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.entities.addStake.LaunchPoolResponseVO
import com.fenrolix.android.entities.earn.EarnBenefitVO
import com.fenrolix.android.entities.earn.EarnOverviewVO
import com.fenrolix.android.entities.earn.EarnTradingBonusBenefitVO

class EarnMemoryDataSource {

    /**
     * Null means nothing has been set since creation or since the last clearAll.
     */
    private var earnOverviewData: EarnOverviewVO? = null

    /**
     * Reading before any set returns EarnOverviewVO.empty; the three properties below follow the
     * same pattern.
     */
    var earnOverview: EarnOverviewVO
        get() = earnOverviewData ?: EarnOverviewVO.empty
        set(value) {
            earnOverviewData = value
        }

    private var earnBenefitData: EarnBenefitVO? = null
    var earnBenefit: EarnBenefitVO
        get() = earnBenefitData ?: EarnBenefitVO.empty
        set(value) {
            earnBenefitData = value
        }

    private var earnTradingBonusBenefitData: EarnTradingBonusBenefitVO? = null
    var earnTradingBonusBenefit: EarnTradingBonusBenefitVO
        get() = earnTradingBonusBenefitData ?: EarnTradingBonusBenefitVO.empty
        set(value) {
            earnTradingBonusBenefitData = value
        }

    private var launchPoolData: LaunchPoolResponseVO? = null
    var launchPool: LaunchPoolResponseVO
        get() = launchPoolData ?: LaunchPoolResponseVO.empty
        set(value) {
            launchPoolData = value
        }

    /**
     * After this, the four getters return their empty values again. The launch pool value is
     * reset here as well.
     */
    fun clearAll() {
        earnOverviewData = null
        earnBenefitData = null
        earnTradingBonusBenefitData = null
        launchPoolData = null
    }
}
