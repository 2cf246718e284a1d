/*
 * Captures a ButtonScope, three modifiers, a text string and three flag ints, and passes them all
 * to buttonScopeContent1 together with the supplied Composer and Int.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

class ButtonScopeLambda1(
	val scope: ButtonScope,
	val modifier: Modifier,
	val modifier1: Modifier,
	val modifier2: Modifier,
	val text: String,
	val flags: Int,
	val flags1: Int,
	val flags2: Int,
) : Function2<Composer, Int, Any> {
	/**
	 * The argument order matches the constructor order, with the Composer and Int placed last.
	 */
	override fun invoke(p1: Composer, p2: Int) =
		buttonScopeContent1(scope, modifier, modifier1, modifier2, text, flags, flags1, flags2, p1, p2)
}
