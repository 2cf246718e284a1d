/*
 * Finds an applied APR entry by the start of its title and maps entries into
 * EarnOverviewVO.AppliedApr, putting defaults in place of missing fields.
 */
@file:JvmName("AppliedAprDTOKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.earn.EarnOverviewVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Returns the first entry whose title starts with prefix, ignoring case, or null if none does;
 * entries with a null title never match, and an empty prefix matches the first entry with a
 * non-null title.
 */
fun Iterable<AppliedAprDTO>.findByTitle(prefix: String): AppliedAprDTO? {
	return this.find {
		it.title?.startsWith(prefix, ignoreCase = true) == true
	}
}

/**
 * A null title becomes an empty string, and a null apr or cap becomes PrexNumber.ZERO.
 */
fun AppliedAprDTO.toVO() = EarnOverviewVO.AppliedApr(
	title = this.title.orEmpty(),
	apr = this.apr?.toPrexNumber() ?: PrexNumber.ZERO,
	cap = this.cap?.toPrexNumber() ?: PrexNumber.ZERO
)
