package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Composable callback that forwards its captured values, the [Composer] and the changed flags
 * to [profileHeaderLambda15].
 */
internal class ProfileHeaderLambda15(
	val modifier0: Modifier,
	val flag1: Boolean,
	val flag2: Boolean,
	val flag3: Boolean,
	val flag4: Boolean,
	val action5: (Double) -> Unit,
	val action6: () -> Unit,
	val count7: Int,
	val count8: Int,
) : Function2<Any?, Any?, Any?> {
	/**
	 * The four Booleans and the two Int counts are passed by position, so swapping any of them
	 * still compiles. p1 must be a Composer, p2 an Int.
	 */
	override operator fun invoke(p1: Any?, p2: Any?): Any = profileHeaderLambda15(
		modifier0,
		flag1,
		flag2,
		flag3,
		flag4,
		action5,
		action6,
		count7,
		count8,
		p1 as Composer,
		p2 as Int,
	)
}
