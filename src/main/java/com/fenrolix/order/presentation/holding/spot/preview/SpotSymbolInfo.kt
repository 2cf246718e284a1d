package com.fenrolix.order.presentation.holding.spot.preview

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
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.theme.neutral1_0d7
import com.fenrolix.order.entities.open.spot.base.SpotOrderVO
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.presentation.form.orderPreviewImage
import com.fenrolix.order.presentation.form.orderPreviewName

/**
 * Only the instrument's icon and two names are copied, so nothing else from the order reaches this
 * preview header.
 */
fun SpotOrderVO.symbolInfoRO() =
    SpotSymbolInfoRO(icon = instrumentVO.icon, displayName = instrumentVO.displayName, displayShortName = instrumentVO.displayShortName)

@Composable
fun SpotSymbolInfo(
    modifier: Modifier = Modifier,
    ro: SpotSymbolInfoRO
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is tagged by displayShortName but the text below by displayName, so the two
        // tags can differ for one instrument.
        SymbolImage(
            modifier = Modifier
                .orderPreviewImage(name = ro.displayShortName)
                .size(51.dp),
            model = ro.icon
        )
        Spacer(modifier = Modifier.size(8.5f.dp))
        // The visible label is built from displayShortName through the spot string resource;
        // displayName is only passed to the modifier.
        PrexText(
            modifier = Modifier.orderPreviewName(name = ro.displayName),
            text = stringResource(R.string.Assets_r250401_Symbol_dash_spot, ro.displayShortName),
            textAlign = TextAlign.Center,
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.color.neutral1_0d7
        )
    }
}
