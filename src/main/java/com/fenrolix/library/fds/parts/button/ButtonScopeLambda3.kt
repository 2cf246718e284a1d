/*
 * Holds a ButtonScope, a Modifier, a Painter and two flag ints so buttonScopeContent3 can later be
 * called with only a Composer and an Int.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.functions.Function2

class ButtonScopeLambda3(
	val scope: ButtonScope,
	val modifier: Modifier,
	val painter: Painter,
	val flags: Int,
	val flags1: Int,
) : Function2<Composer, Int, Any> {
	override fun invoke(p1: Composer, p2: Int) =
		buttonScopeContent3(scope, modifier, painter, flags, flags1, p1, p2)
}
