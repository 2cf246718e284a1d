/*
 * Gathers the string identifiers for stake overview elements in one stateless object, so callers
 * refer to names instead of repeating literals. Most are compile-time constants in snake_case.
 * Four functions build identifiers that vary by a trading-volume string or an integer index by
 * inserting it into a fixed pattern. None of them checks its argument, so the caller decides which
 * volumes or indices are meaningful.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

object StakeAID {

    /**
     * Places the volume string between the fixed prefix and an x suffix, so volume "3" gives
     * earn_stake_trading_volume_3x_label; the argument is inserted verbatim, so "1.5" yields 1.5x
     * with the dot kept.
     */
    fun earnStakeTradingVolumeXLabel(volume: String) = "earn_stake_trading_volume_${volume}x_label"
    /**
     * Follows the same pattern as the label builder with a _value ending, so passing the same
     * volume string to both gives a matching label and value pair.
     */
    fun earnStakeTradingVolumeXValue(volume: String) = "earn_stake_trading_volume_${volume}x_value"

    /**
     * Appends the index with no separator, so index 2 gives an id ending in desc_no2 and a
     * negative index such as -2 gives desc_no-2; index 1 reproduces the fixed desc_no1 constant
     * below exactly.
     */
    fun launchPoolFlipsterEarnBtmsDescNoIndex(index: Int) = "launch_pool_flipster_earn_btms_desc_no$index"

    /**
     * Inserts the index before the _learn_more ending, so index 3 gives an id ending in
     * desc_no3_learn_more; this differs from the fixed btms_learn_more constant, which carries no
     * index.
     */
    fun launchPoolFlipsterEarnBtmsDescNoIndexLearnMore(index: Int) = "launch_pool_flipster_earn_btms_desc_no${index}_learn_more"

    /**
     * Each const val is inlined into its callers as a literal, so changing a value here changes it
     * at every use once callers are recompiled. Label and value ids share a stem and differ only
     * in their ending.
     */
    const val earnTokenStakeBtn = "earn_token_stake_btn"
    const val earnStakeTokenName = "earn_stake_token_name"
    const val earnStakePeriodLabel = "earn_stake_period_label"
    const val earnStakePeriodValue = "earn_stake_period_value"
    const val earnStakeAnnualPercentageRateLabel = "earn_stake_annual_percentage_rate_label"
    const val earnStakeAnnualPercentageRateValue = "earn_stake_annual_percentage_rate_value"
    const val earnStakeMySkatedValue = "earn_stake_my_skated_value"
    const val earnStakeVipsGetValue = "earn_stake_vips_get_value"
    const val earnStakeDescription = "earn_stake_description"
    /**
     * Unlike the others, this value is the camelCase name itself rather than a snake_case string,
     * so code that builds or matches snake_case ids will not produce it.
     */
    const val earnHistoryIconNo1 = "earnHistoryIconNo1"
    const val earnStakeStatusIcon = "earn_stake_status_icon"
    const val earnStakeStatusLabel = "earn_stake_status_label"
    const val earnStakeStatusValue = "earn_stake_status_value"
    const val earnStakeMultipliedByValue = "earn_stake_multiplied_by_value"
    const val earnStakeMultipliedByLabel = "earn_stake_multiplied_by_label"
    const val earnStakeBecomeVipValue = "earn_stake_become_vip_value"
    const val earnStakeBecomeVipLink = "earn_stake_become_vip_link"
    const val earnStakeUnstakeLink = "earn_stake_unstake_link"
    const val earnStakeTradingMultiplierIcon = "earn_stake_trading_multiplier_icon"
    const val earnStakeTradingMultiplierLabel = "earn_stake_trading_multiplier_label"
    /**
     * The on and off ids form a pair that differs only in its last word.
     */
    const val launchPoolTurnOn = "launch_pool_turn_on"
    const val launchPoolTurnOff = "launch_pool_turn_off"
    const val earnStakeTradingVolumeLabel = "earn_stake_trading_volume_label"
    const val earnStakeTradingVolumeValue = "earn_stake_trading_volume_value"
    const val earnStakeTradingDepositOnlyLabel = "earn_stake_trading_deposit_only_label"
    const val earnStakeTradingDepositOnlyValue = "earn_stake_trading_deposit_only_value"
    const val earnStakeYourTotalRewardIcon = "earn_stake_your_total_reward_icon"
    const val earnStakeYourTotalRewardLabel = "earn_stake_your_total_reward_label"
    const val earnStakeYourTotalRewardValue = "earn_stake_your_total_reward_value"
    const val earnStakeTotalSkatedLabel = "earn_stake_total_skated_label"
    const val earnStakeTotalSkatedValue = "earn_stake_total_skated_value"
    const val earnStakeHedgeProtectStake = "earn_stake_hedge_protect_stake"
    const val earnStakeTotalRewardLabel = "earn_stake_total_reward_label"
    const val earnStakeTotalRewardValue = "earn_stake_total_reward_value"
    const val earnStakeYouSkatedLabel = "earn_stake_you_skated_label"
    const val tabProtectStakedAssets = "tab_protect_staked_assets"
    const val launchPoolStakingCompletedTitle = "launch_pool_staking_completed_title"
    const val stakingCompletedValueNo1 = "staking_completed_value_no1"
    const val turnOffAutoConvertBtmsTitle = "turn_off_auto_convert_btms_title"
    const val turnOffAutoConvertBtmsDesc = "turn_off_auto_convert_btms_desc"
    const val tabTurnOff = "tab_turn_off"
    const val tabCancel = "tab_cancel"
    const val autoConvertTitle = "auto_convert_title"
    const val autoConvertDescription = "auto_convert_description"
    const val launchPoolFlipsterEarnDescription = "launch_pool_flipster_earn_description"
    const val launchPoolFlipsterEarnBtmsTitleNo1 = "launch_pool_flipster_earn_btms_title_no1"
    /**
     * This is the fixed form of what the index builder above returns for index 1; both yield the
     * same string.
     */
    const val launchPoolFlipsterEarnBtmsDescNo1 = "launch_pool_flipster_earn_btms_desc_no1"
    const val autoConvertToggle = "auto_convert_toggle"
    const val earnStakeConvertToUsdtLabel = "earn_stake_convert_to_usdt_label"
    const val earnStakeConvertToUsdtBtn = "earn_stake_convert_to_usdt_btn"
    const val tabDone = "tab_done"
    const val autoConvertDone = "auto_convert_done"
    const val launchPoolFlipsterEarnBtmsLearnMore = "launch_pool_flipster_earn_btms_learn_more"
    const val launchPoolFlipsterEarnDone = "launch_pool_flipster_earn_done"
    /**
     * The bottom-sheet ids are grouped by sheet. The unstake, total reward and trading multiplier
     * sheets each have a headline, a content and a close id, plus any buttons of their own.
     */
    const val earnStakeBottomSheetUnstakeHeadline = "earn_stake_bottom_sheet_unstake_headline"
    const val earnStakeBottomSheetUnstakeContent = "earn_stake_bottom_sheet_unstake_content"
    const val earnStakeBottomSheetUnstakeCancelBtn = "earn_stake_bottom_sheet_unstake_cancel_btn"
    const val earnStakeBottomSheetUnstakeUnstakeBtn = "earn_stake_bottom_sheet_unstake_unstake_btn"
    const val earnStakeBottomSheetUnstakeClose = "earn_stake_bottom_sheet_unstake_close"
    const val earnStakeBottomSheetTotalRewardHeadline = "earn_stake_bottom_sheet_total_reward_headline"
    const val earnStakeBottomSheetTotalRewardContent = "earn_stake_bottom_sheet_total_reward_content"
    const val earnStakeBottomSheetTotalRewardClose = "earn_stake_bottom_sheet_total_reward_close"
    const val earnStakeBottomSheetTradingMultiplierHeadline = "earn_stake_bottom_sheet_trading_multiplier_headline"
    const val earnStakeBottomSheetTradingMultiplierContent = "earn_stake_bottom_sheet_trading_multiplier_content"
    const val earnStakeBottomSheetTradingMultiplierDepositBtn = "earn_stake_bottom_sheet_trading_multiplier_deposit_btn"
    const val earnStakeBottomSheetTradingMultiplierClose = "earn_stake_bottom_sheet_trading_multiplier_close"
    const val xIcon = "x_icon"
}
