/*
 * Adds a fixed 32 dp vertical gap as one lazy-list item, so that it can space the items around it.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

private object ComposableSingletonsUserNpsPageKt1 {

	@Suppress("unused", "UNUSED_PARAMETER")
	@Composable
	fun LazyItemScope.Content() {
		// Only the height is given, so this one value alone sets the size of the gap.
		androidx.compose.foundation.layout.Spacer(
			androidx.compose.ui.Modifier.height(32.dp)
		)
	}
}
