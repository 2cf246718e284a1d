/*
 * Carries nullable title, apr and cap strings, which AppliedAprDTOKt turns into
 * EarnOverviewVO.AppliedApr values.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AppliedAprDTO(
	val title: String?,
	val apr: String?,
	val cap: String?
)
