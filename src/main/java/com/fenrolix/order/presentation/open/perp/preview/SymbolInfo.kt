/*
 * Maps a perpetual order controller's instrument data into a small render object, then draws it as
 * a centered column with the symbol icon above a title. symbolInfoRO reads only the icon, display
 * name and short name, so SymbolInfo never needs the controller itself.
 */
package com.fenrolix.order.presentation.open.perp.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.presentation.form.orderPreviewImage
import com.fenrolix.order.presentation.form.orderPreviewName

/**
 * Copies the three instrument fields as they are. The perpetual label is added later, when the
 * title text is built from a string resource.
 */
fun PerpetualOrderControllerVO.symbolInfoRO(): SymbolInfoRO {
	return SymbolInfoRO(
		icon = value.instrumentVO.icon,
		displayName = value.instrumentVO.displayName,
		displayShortName = value.instrumentVO.displayShortName
	)
}

@Composable
fun SymbolInfo(modifier: Modifier = Modifier, ro: SymbolInfoRO) {
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
		modifier = modifier
	) {
		// The short name is passed to orderPreviewImage, while the title below passes the full
		// display name to orderPreviewName, so the two modifiers get different identifiers.
		SymbolImage(
			modifier = Modifier
				.orderPreviewImage(ro.displayShortName)
				.size(51.dp),
			model = ro.icon
		)
		Spacer(Modifier.size(8.5.dp))
		// The visible text is the resource string formatted with the short name only. The full
		// display name reaches the title only through its modifier.
		PrexText(
			text = stringResource(R.string.Assets_r250401_Symbol_dash_perpetual, ro.displayShortName),
			modifier = Modifier.orderPreviewName(ro.displayName),
			color = PrexTheme.color.neutral1,
			textAlign = TextAlign.Center,
			style = PrexTheme.typeScale.titleStrongS,
		)
	}
}
