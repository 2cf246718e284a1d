/*
 * Holds a ButtonScope, a Modifier, an ImageVector and two flag ints so buttonScopeContent0 can
 * later be called with only a Composer and an Int.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.functions.Function2

class ButtonScopeLambda0(
	val scope: ButtonScope,
	val modifier: Modifier,
	val imageVector: ImageVector,
	val flags: Int,
	val flags1: Int,
) : Function2<Composer, Int, Any> {
	override fun invoke(p1: Composer, p2: Int) =
		buttonScopeContent0(scope, modifier, imageVector, flags, flags1, p1, p2)
}
