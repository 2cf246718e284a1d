/*
 * Draws the price alert intro screen: an illustration, the title, then two option rows for price
 * movement and price change alerts. Each row reports its tap through the matching UserAction
 * callback, so the caller decides what happens next. The composable keeps no state of its own.
 */
package com.fenrolix.order.presentation.priceAlert.intro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.priceAlert.AlertType
import com.fenrolix.order.presentation.priceAlert.Title

@Composable
fun IntroContent(
    action: UserAction,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer and the next one have equal weight, so they share the height left after the
        // fixed content. That keeps the 329 dp image midway in the space above the title.
        Spacer(modifier = Modifier.weight(1f))
        PrexIcon(
            modifier = Modifier
                .size(329.dp)
                .align(Alignment.CenterHorizontally),
            painter = painterResource(R.drawable.img_price_alert_intro),
        )
        Spacer(modifier = Modifier.weight(1f))
        PrexText(
            text = Title,
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.displayStrongXL,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The type passed here picks which alert option this row shows; its click goes only to
        // onClickPriceMovement.
        PriceAlertOption(
            modifier = Modifier
                .fillMaxWidth()
                .singleClickable {
                    action.onClickPriceMovement()
                },
            type = AlertType.PriceMovement,
        )
        Spacer(modifier = Modifier.height(16.dp))
        PriceAlertOption(
            modifier = Modifier
                .fillMaxWidth()
                .singleClickable {
                    action.onClickPriceChange()
                },
            type = AlertType.PriceChange,
        )
        // This fixed gap keeps the last option off the bottom edge of the screen.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
