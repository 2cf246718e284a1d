/*
 * Builds the stake tab state. It records the launch pool tab in preferences, fetches the launch
 * pools and the earn overview, enriches each pool from the snapshot repository, then emits one
 * action. The steps run in order in the caller's coroutine, so an exception from any call ends the
 * function before emit.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/*
 * Remembers the launch pool tab, loads the launch pools and the earn overview,
 * fills in currency icons and precisions for every pool and emits StakeInitializeSuccessAction.
 */
internal suspend fun FlowCollector<Action>.loadStakeTabPageFlow(
    processor: EarnActionProcessor,
    action: LoadStakeTabPageAction,
) {
    processor.sharedPreferenceHelper.saveSync(
        "PREFERENCE_KEY_EARN_STAKE_TAB_STRING",
        EarnStakeTab.LAUNCH_POOL.name,
    )
    // Only this call honours forceRefresh.
    val launchPoolResponse = processor.earnRepository.getLaunchPool(action.forceRefresh)
    // The overview is always fetched with false, and only its earnAvailableCurrencies are used.
    val earnOverviewVO = processor.earnRepository.getEarnOverview(false)
    val pools = launchPoolResponse.pools.map { vo ->
        val poolRewardCurrency =
            processor.snapshotRepository.getCurrency(vo.rewardCurrency)
        // The reward currency is looked up for every pool, but the staking currency only for
        // crypto pools.
        when (vo.launchpoolStakeCurrencyType) {
            LaunchPoolStakeType.CryptoCurrency -> {
                val stakeCurrency = processor.snapshotRepository.getCurrency(
                    vo.stakingCurrency,
                )
                // Both precisions come from the first blockchainInfo entry's withdrawalPrecision.
                // An empty list gives 0.
                vo.copy(
                    stakingCurrencyPrecision = stakeCurrency.blockchainInfo.firstOrNull()?.withdrawalPrecision
                        ?: 0,
                    currencyImgUrl = stakeCurrency.icon,
                    rewardCurrencyPrecision = poolRewardCurrency.blockchainInfo.firstOrNull()?.withdrawalPrecision
                        ?: 0,
                )
            }

            LaunchPoolStakeType.Spark -> {
                // Spark pools get staking precision 0 and an empty icon url.
                vo.copy(
                    stakingCurrencyPrecision = 0,
                    currencyImgUrl = "",
                    rewardCurrencyPrecision = poolRewardCurrency.blockchainInfo.firstOrNull()?.withdrawalPrecision
                        ?: 0,
                )
            }
        }
    }
    // Only pools is replaced; the other fields of the launch pool response pass through unchanged.
    emit(
        StakeInitializeSuccessAction(
            fromInitialFetch = action.fromInitialFetch,
            stakeResponseVO = launchPoolResponse.copy(
                pools = pools,
            ),
            earnAvailableCurrencies = earnOverviewVO.earnAvailableCurrencies,
        ),
    )
}
