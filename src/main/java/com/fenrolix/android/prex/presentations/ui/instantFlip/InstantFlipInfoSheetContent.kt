/*
 * Draws the body of an info sheet as a top-aligned column: a title row in strong type, a 4 dp gap,
 * then a regular-weight description. The function is an extension on BoxScope, so it can only be
 * called inside a Box content lambda, though it uses no BoxScope member itself. Both texts use the
 * theme's neutral2 colour.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun BoxScope.InstantFlipInfoSheetContent() {
    Column(
        modifier = Modifier.taid(InstantFlipAID.InstantFlipInfoDescriptionNo2),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // This 20 dp spacer matches the description's 20 dp start padding, so title and body
            // line up; change both together.
            Spacer(modifier = Modifier.width(20.dp))
            PrexText(
                stringResource(id = R.string.Position_flip_r250401_Flip_combo),
                color = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textStrongL,
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        // maxLines is Int.MAX_VALUE so the description wraps over as many lines as its string
        // needs, with no cut-off.
        PrexText(
            stringResource(
                id = R.string.Position_flip_r250401_Flip_combo_info_description,
            ),
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp),
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}
