/*
 * Keeps eighteen captured header values and, each time Compose calls it with a Composer and
 * changed flags, passes them unchanged to profileHeaderLambda4.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.runtime.Composer
import com.fenrolix.core.component.PnLRanking

/**
 * Composable callback that forwards its captured values, the [Composer] and the changed flags
 * to [profileHeaderLambda4].
 */
internal class ProfileHeaderLambda4(
	val flag0: Boolean,
	val flag1: Boolean,
	val text2: String,
	val text3: String,
	val text4: String,
	val ranking5: PnLRanking,
	val flag6: Boolean,
	val count7: Int,
	val text8: String,
	val items9: List<*>,
	val action10: () -> Unit,
	val action11: (String) -> Unit,
	val action12: () -> Unit,
	val action13: () -> Unit,
	val action14: () -> Unit,
	val count15: Int,
	val count16: Int,
	val count17: Int,
) : Function2<Any?, Any?, Any?> {
	/**
	 * Several callbacks and the three trailing Int counts sit next to values of the same type, so
	 * reordering these arguments still compiles but mixes them up. The casts of p1 and p2 throw on
	 * the wrong types.
	 */
	override operator fun invoke(p1: Any?, p2: Any?): Any = profileHeaderLambda4(
		flag0,
		flag1,
		text2,
		text3,
		text4,
		ranking5,
		flag6,
		count7,
		text8,
		items9,
		action10,
		action11,
		action12,
		action13,
		action14,
		count15,
		count16,
		count17,
		p1 as Composer,
		p2 as Int,
	)
}
