/*
 * Draws the parts of a radio button: a ring with a filled inner dot, and a label built from the
 * given text, size and colors. RadioButtonText records in a MutableState whether the label wrapped
 * onto more than one line. RadioCircle reads that state to push the ring down. The caller must
 * pass the same state object to both for the ring to follow the text.
 */
package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class RadioButtonScopeImpl(
    private val buttonText: String,
    private val size: RadioButtonSize,
    private val radioButtonColors: RadioButtonColors,
) : RadioButtonScope {

    @Composable
    fun RadioCircle(state: MutableState<Boolean>) {
        val borderWidth by animateDpAsState(
            targetValue = 1.dp,
            animationSpec = tween(durationMillis = 200)
        )

        // The colors come from radioButtonColors on every recomposition. When a returned color
        // differs from the previous one, it fades over 200 ms instead of switching at once.
        val borderColor by animateColorAsState(
            targetValue = radioButtonColors.borderColor(),
            animationSpec = tween(durationMillis = 200)
        )

        val innerCircleColor by animateColorAsState(
            targetValue = radioButtonColors.innerCircleColor(),
            animationSpec = tween(durationMillis = 200)
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Reading state.value here makes this composable recompose when the label reports a
            // wrap. A two-line label gives 3.dp of top space and a one-line label gives 0.dp.
            Spacer(modifier = Modifier.height(if (state.value) 3.dp else 0.dp))
            Box(
                modifier = Modifier
                    .size(size = size.boundaryCircleSize)
                    .border(
                        border = BorderStroke(width = borderWidth, color = borderColor),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The outer Box's contentAlignment centers the dot. With a 16.dp ring and an 8.dp
                // dot, this leaves 4.dp on each side.
                Box(
                    modifier = Modifier
                        .size(size = size.innerCircleSize)
                        .background(color = innerCircleColor, shape = CircleShape)
                )
            }
        }
    }

    @Composable
    fun RadioButtonText(state: MutableState<Boolean>) {
        val textColor = radioButtonColors.textColor()
        val style = textStyle(size)
        Text(
            text = buttonText,
            color = textColor,
            maxLines = Int.MAX_VALUE,
            onTextLayout = {
                state.value = it.lineCount > 1
            },
            style = style
        )
    }
}
