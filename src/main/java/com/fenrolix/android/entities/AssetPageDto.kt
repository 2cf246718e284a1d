/*
 * Carries asset-page fields, all nullable: two deposit texts, a claimable flag, a remaining-task
 * count and recurring symbols.
 */
package com.fenrolix.android.entities

data class AssetPageDto(
    val textEncouragingDeposit: String?,
    val depositTaskBottomsheetText: String?,
    val isRewardHubIdentityTaskClaimable: Boolean?,
    val remainingTaskCount: Long?,
    val ongoingRecurringSymbols: List<String>?,
)
