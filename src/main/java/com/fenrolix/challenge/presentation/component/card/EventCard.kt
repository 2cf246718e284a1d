/*
 * Draws card containers. EventCard paints a shaped background and a 1dp border in the caller's
 * colors, then insets the caller's content by the given padding. EmptyEventCard draws a fixed
 * neutral card that holds three faint placeholder bars and takes no content.
 */
package com.fenrolix.challenge.presentation.component.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

@Composable
fun EventCard(
	modifier: Modifier = Modifier,
	shape: Shape = RoundedCornerShape(8.dp),
	values: PaddingValues = PaddingValues(16.dp),
	backgroundColor: Color,
	borderColor: Color,
	function: @Composable BoxScope.() -> Unit
) {
	// The caller's modifier comes first, so its size sets the outer bounds. Background and border
	// fill those bounds, and padding comes last so only the content is inset.
	Box(modifier = modifier
		.background(
			color = backgroundColor,
			shape = shape
		).border(
			width = 1.dp,
			color = borderColor,
			shape = shape
		)
		.padding(values)
	) {
		// Runs in BoxScope, so the content can align its children within the card.
		function()
	}
}

@Composable
fun EmptyEventCard(modifier: Modifier = Modifier) {
	Box(modifier = modifier
		.background(
			color = PrexTheme.color.neutral5,
			shape = RoundedCornerShape(8.dp)
		)
		.padding(16.dp)
	) {
		// Box children stack rather than flow. With no height from the modifier, the inner area is
		// max(12, 36) = 36dp tall, so these 12dp top bars overlap the bottom block.
		Box(
			modifier = Modifier
				.size(width = 90.dp, height = 12.dp)
				.background(
					color = PrexTheme.color.neutral3.copy(0.1f),
					shape = RoundedCornerShape(10.dp)
				)
				.align(Alignment.TopStart))
		Box(modifier =Modifier
			.size(width = 26.dp, height = 12.dp)
			.background(
				color = PrexTheme.color.neutral3.copy(0.1f),
				shape = RoundedCornerShape(10.dp)
			)
			.align(Alignment.TopEnd))
		Box(modifier =Modifier
			.fillMaxWidth()
			.height(36.dp)
			.background(
				color = PrexTheme.color.neutral3.copy(0.1f),
				shape = RoundedCornerShape(4.dp)
			)
			.align(Alignment.BottomCenter))
	}
}
