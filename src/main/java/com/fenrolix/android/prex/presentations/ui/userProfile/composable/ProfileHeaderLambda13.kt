package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.runtime.Composer

/**
 * Composable callback that forwards its captured value, the [Composer] and the changed flags
 * to [profileHeaderLambda13].
 */
internal class ProfileHeaderLambda13(
	val count0: Int,
) : Function2<Any?, Any?, Any?> {
	/**
	 * p1 must be a Composer and p2 an Int; any other argument makes the casts throw.
	 */
	override operator fun invoke(p1: Any?, p2: Any?): Any = profileHeaderLambda13(
		count0,
		p1 as Composer,
		p2 as Int,
	)
}
