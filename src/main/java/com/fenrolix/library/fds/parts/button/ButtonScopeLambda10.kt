/*
 * Stores a ButtonScope, three modifiers, a text string, a Painter and two flag ints, then hands
 * them to buttonScopeContent10 when it is invoked with a Composer and an Int.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.functions.Function2

class ButtonScopeLambda10(
	val scope: ButtonScope,
	val modifier: Modifier,
	val modifier1: Modifier,
	val modifier2: Modifier,
	val text: String,
	val painter: Painter,
	val flags: Int,
	val flags1: Int,
) : Function2<Composer, Int, Any> {
	/**
	 * The painter goes after the text and before the flags.
	 */
	override fun invoke(p1: Composer, p2: Int) =
		buttonScopeContent10(scope, modifier, modifier1, modifier2, text, painter, flags, flags1, p1, p2)
}
