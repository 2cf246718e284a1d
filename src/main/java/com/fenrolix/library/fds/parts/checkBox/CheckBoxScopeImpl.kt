/*
 * Draws the three parts of one checkbox (the box with its check mark, the label, and an optional
 * error line), coloring each from the same type, state list and color set. Label and CheckBox
 * share the hasMultiLineText state: Label writes it after text layout, and CheckBox reads it to
 * shift the box down so it lines up with a wrapped label's first line. Changing that state makes
 * CheckBox recompose, so the box adjusts only after the label has been laid out.
 */
package com.fenrolix.library.fds.parts.checkBox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

internal class CheckBoxScopeImpl(
	private val type: CheckBoxType,
	private val states: List<CheckBoxState>,
	private val colors: CheckBoxColors,
	private val hasMultiLineText: MutableState<Boolean>
) : CheckBoxScope {
	@Composable
	fun CheckBox(modifier: Modifier) {
		Box(
			modifier = modifier
				// Aligns the box with the first line when the label wraps
				.padding(top = if(hasMultiLineText.value) 2.dp else 0.dp)
				.checkBoxShape(
					type = type,
					states = states,
					colors = colors
				)
				.size(16.dp)
				,
			contentAlignment = Alignment.Center
		) {
			// An unchecked box shows only the shape from checkBoxShape, with no icon.
			if(type.isChecked){
				Icon(
					painter = rememberVectorPainter(image = ImageVector.vectorResource(R.drawable.checkbox_check_icon)),
					contentDescription = null,
					modifier = Modifier.size(12.dp),
					tint = colors.iconColor(type = type, states = states)
				)
			}

		}

	}

	@Composable
	fun Label(modifier: Modifier, text: String, style: TextStyle, color: Color) {
		// With maxLines = 2, lineCount is 1 or 2, so the flag is true only when the label wraps.
		Text(
			text = text,
			modifier = modifier,
			color = colors.textColor(type = type, states = states, baseColor = color),
			overflow = TextOverflow.Ellipsis,
			maxLines = 2,
			onTextLayout = {
				hasMultiLineText.value = (it.lineCount > 1)
			},
			style =  style
		)
	}

	@Composable
	fun ErrorLabel(modifier: Modifier) {
		// Nothing is shown without an Error state; with several, only the first one's message
		// appears.
		if(states.any { it is CheckBoxState.Error }){
			states.firstOrNull { it is CheckBoxState.Error }?.let {
				val error = it as CheckBoxState.Error
				Row(
					modifier = Modifier.fillMaxWidth(),
					horizontalArrangement = Arrangement.spacedBy(2.dp),
					verticalAlignment = Alignment.CenterVertically
				){
					// The icon tint always comes from the theme, not from colors.
					Icon(
						painter = rememberVectorPainter(image = ImageVector.vectorResource(R.drawable.caution_circle_icon)),
						contentDescription = null,
						modifier = Modifier.size(16.dp),
						tint = FdsThemeImpl.fdsColor.contentStateNegative
					)
					// The caller's modifier goes on the message text, not on the row.
					Text(
						text = error.message,
						modifier = modifier,
						color = colors.errorColor(type, states),
						overflow = TextOverflow.Ellipsis,
						maxLines = 1,
						style =  FdsThemeImpl.typeScale.textRegularS
					)
				}

			}
		}
	}
}
