/*
 * Captures a ButtonScope, three modifiers, two text strings and two flag ints, and passes them to
 * buttonScopeContent19 along with the supplied Composer and Int.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

class ButtonScopeLambda19(
	val scope: ButtonScope,
	val modifier: Modifier,
	val modifier1: Modifier,
	val modifier2: Modifier,
	val text: String,
	val text1: String,
	val flags: Int,
	val flags1: Int,
) : Function2<Composer, Int, Any> {
	/**
	 * text comes before text1, so swapping the constructor arguments swaps the two strings.
	 */
	override fun invoke(p1: Composer, p2: Int) =
		buttonScopeContent19(scope, modifier, modifier1, modifier2, text, text1, flags, flags1, p1, p2)
}
