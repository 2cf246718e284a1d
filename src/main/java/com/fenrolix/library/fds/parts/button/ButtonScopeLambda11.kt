/*
 * Keeps a ButtonScope, a Modifier, an ImageVector and two flag ints, and forwards them to
 * buttonScopeContent11 each time it is invoked with a Composer and an Int.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.functions.Function2

class ButtonScopeLambda11(
	val scope: ButtonScope,
	val modifier: Modifier,
	val imageVector: ImageVector,
	val flags: Int,
	val flags1: Int,
) : Function2<Composer, Int, Any> {
	override fun invoke(p1: Composer, p2: Int) =
		buttonScopeContent11(scope, modifier, imageVector, flags, flags1, p1, p2)
}
