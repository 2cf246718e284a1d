/*
 * Immutable state with title, body, logo and two flags; empty has blank text and showPlaceholder
 * true.
 */
package com.fenrolix.auth.presentation.oauth

data class AgreementRO(
	val title: String,
	val body: String,
	val logoRO: LogoRO,
	val loading: Boolean,
	val showPlaceholder: Boolean,
)
{
	companion object
	{
		val empty = AgreementRO( "", "", LogoRO.empty, false, true)
	}
}
