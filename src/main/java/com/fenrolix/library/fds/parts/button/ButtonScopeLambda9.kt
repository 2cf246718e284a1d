/*
 * Binds a ButtonScope, a Modifier, a text string and two flag ints, so that invoking it runs
 * buttonScopeContent9 with the given Composer and Int.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

class ButtonScopeLambda9(
	val scope: ButtonScope,
	val modifier: Modifier,
	val text: String,
	val flags: Int,
	val flags1: Int,
) : Function2<Composer, Int, Any> {
	override fun invoke(p1: Composer, p2: Int) =
		buttonScopeContent9(scope, modifier, text, flags, flags1, p1, p2)
}
