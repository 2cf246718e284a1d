/*
 * Keeps a ButtonScope, a Modifier and two flag ints, and forwards them to buttonScopeContent6 when
 * it is invoked with a Composer and an Int.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

class ButtonScopeLambda6(
	val scope: ButtonScope,
	val modifier: Modifier,
	val flags: Int,
	val flags1: Int,
) : Function2<Composer, Int, Any> {
	override fun invoke(p1: Composer, p2: Int) =
		buttonScopeContent6(scope, modifier, flags, flags1, p1, p2)
}
