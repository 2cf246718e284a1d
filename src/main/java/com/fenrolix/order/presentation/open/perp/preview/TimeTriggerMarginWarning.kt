/*
 * Decides from the controller's date-time config whether a margin warning card applies, and draws
 * the card only in that case. timeTriggerMarginWarningRO sets visible to true only when the order
 * type is ORDER_TYPE_STOP_MARKET_TIME. TimeTriggerMarginWarning emits nothing otherwise, so
 * callers can place it without checking first.
 */
package com.fenrolix.order.presentation.open.perp.preview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO

fun PerpetualOrderControllerVO.timeTriggerMarginWarningRO(): TimeTriggerMarginWarningRO {
	// Any other order type gives visible = false.
	return TimeTriggerMarginWarningRO(visible = value.dateTimeConfigVO.orderType == OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME)
}

@Composable
fun TimeTriggerMarginWarning(modifier: Modifier = Modifier, ro: TimeTriggerMarginWarningRO) {
	// When the flag is false nothing is composed, so the caller's modifier adds no size or
	// padding.
	if (ro.visible) {
		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
			modifier = modifier
		) {
			Content()
		}
	}
}

@Composable
private fun Content() {
	PrexCard(
		Modifier.fillMaxWidth(),
		Color.Transparent,
		border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel3),
		shape = RoundedCornerShape(8.dp),
		contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
	) {

	}
}
