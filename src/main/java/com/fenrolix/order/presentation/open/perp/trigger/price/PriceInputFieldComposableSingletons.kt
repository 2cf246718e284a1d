/*
 * Keeps the price input field's composable lambdas as fixed object fields, so every use shares one
 * lambda instance instead of building a new one on each composition. The default decor box passes
 * the placeholder to Default, and the trigger-from-market button content shows its label after a
 * leading space.
 */
package com.fenrolix.order.presentation.open.perp.trigger.price

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexBasicDecorBoxScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

@Suppress("NOTHING_TO_INLINE", "FunctionName")
internal object PriceInputFieldComposableSingletons {

	//region Unbound lambdas
	// Start PriceInputField lambdas
	internal val placeholderText: @Composable () -> Unit = @Composable {
		// A single space keeps at least 240 dp of width and one line's height in this style, even
		// though no hint text is visible.
		PrexText(
			text = " ",
			modifier = Modifier
				.widthIn(min = 240.dp),
			color = PrexTheme.fdsColor.contentDefaultLevel1,
			style = PrexTheme.typeScale.titleStrongS,
		)
	}

	internal val defaultDecorBox: @Composable PrexBasicDecorBoxScope.() -> Unit = @Composable { Default(placeholderText) }

	internal val triggerFromMarketContent: @Composable TextButtonScope.() -> Unit = @Composable {
		Content(text = " ${stringResource(R.string.Trade_r250401_Trigger_from_market_label)}")
	}
	// End PriceInputField lambdas
	//endregion
}
