/*
 * Stores a ButtonScope, three modifiers, a text string, an ImageVector and two flag ints, then
 * passes them to buttonScopeContent18 when it is invoked with a Composer and an Int.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.functions.Function2

class ButtonScopeLambda18(
	val scope: ButtonScope,
	val modifier: Modifier,
	val modifier1: Modifier,
	val modifier2: Modifier,
	val text: String,
	val imageVector: ImageVector,
	val flags: Int,
	val flags1: Int,
) : Function2<Composer, Int, Any> {
	/**
	 * The imageVector goes between the text and the flags, matching the constructor order.
	 */
	override fun invoke(p1: Composer, p2: Int) =
		buttonScopeContent18(scope, modifier, modifier1, modifier2, text, imageVector, flags, flags1, p1, p2)
}
