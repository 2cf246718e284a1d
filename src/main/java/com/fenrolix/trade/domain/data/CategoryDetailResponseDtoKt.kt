/*
 * Converts a CategoryDetailResponseDto into a CategoryDetailVO that holds no nulls. id, name and
 * the topMovers list fall back to empty, and marketCap and avgPriceChangePct24h go through
 * toPrexNumber with PrexNumber.ZERO as the fallback.
 */
@file:JvmName("CategoryDetailResponseDtoKt")

package com.fenrolix.trade.domain.data

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.trade.entities.CategoryDetailVO
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * updatedInterval is read as Long nanoseconds: "1000000000" gives 1 second. Absent or non-numeric
 * text yields Duration.ZERO.
 */
internal fun CategoryDetailResponseDto.toVO(): CategoryDetailVO {
	// Named arguments pair each DTO field with its VO field. Note that updatedInterval feeds the
	// differently spelled updateInterval.
	return CategoryDetailVO(
		id = id.orEmpty(),
		name = name.orEmpty(),
		topMovers = topMovers.orEmpty(),
		marketCap = marketCap.toPrexNumber(fallback = PrexNumber.ZERO),
		avgPriceChangePct24h = avgPriceChangePct24h.toPrexNumber(fallback = PrexNumber.ZERO),
		updateInterval = updatedInterval?.toLongOrNull()?.toDuration(DurationUnit.NANOSECONDS) ?: Duration.ZERO,
	)
}
