/*
 * Keeps twenty-one captured header values and, each time Compose calls it with a Composer and
 * changed flags, passes them unchanged to profileHeaderLambda12.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.runtime.Composer
import com.fenrolix.core.component.PnLRanking

/**
 * Composable callback that forwards its captured values, the [Composer] and the changed flags
 * to [profileHeaderLambda12].
 */
internal class ProfileHeaderLambda12(
	val flag0: Boolean,
	val flag1: Boolean,
	val text2: String,
	val text3: String,
	val text4: String,
	val items5: List<*>,
	val flag6: Boolean,
	val flag7: Boolean,
	val flag8: Boolean,
	val flag9: Boolean,
	val ranking10: PnLRanking,
	val flag11: Boolean,
	val count12: Int,
	val action13: (String) -> Unit,
	val action14: () -> Unit,
	val action15: (String) -> Unit,
	val action16: () -> Unit,
	val action17: () -> Unit,
	val count18: Int,
	val count19: Int,
	val count20: Int,
) : Function2<Any?, Any?, Any?> {
	/**
	 * The order must match profileHeaderLambda12's parameters, because swapping neighbours of one
	 * type, such as the Boolean or Int runs, still compiles. A non-Composer p1 or a non-Int p2
	 * throws ClassCastException.
	 */
	override operator fun invoke(p1: Any?, p2: Any?): Any = profileHeaderLambda12(
		flag0,
		flag1,
		text2,
		text3,
		text4,
		items5,
		flag6,
		flag7,
		flag8,
		flag9,
		ranking10,
		flag11,
		count12,
		action13,
		action14,
		action15,
		action16,
		action17,
		count18,
		count19,
		count20,
		p1 as Composer,
		p2 as Int,
	)
}
