/*
 * Carries a nullable display flag, plus current and threshold values for volume and USDT balance,
 * all kept as strings.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AlmostVIPNudgeDTO(
	val display: Boolean?,
	val currentVolume: String?,
	val thresholdVolume: String?,
	val currentUsdtBalance: String?,
	val thresholdUsdtBalance: String?
)
