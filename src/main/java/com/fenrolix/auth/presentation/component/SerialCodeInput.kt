/*
 * Builds a row of one-character boxes for a serial code and reports the whole code after each
 * accepted edit. The public SerialCodeInput keeps one string per box in a saveable state list.
 * Each SingleCodeInput gets a callback bound to its index, and the shared onChange writes that box
 * and passes the concatenation of all boxes to onValueChange. The internal parameterless
 * SerialCodeInput is a separate field whose text is replaced by seven asterisks on input and on
 * display.
 */
package com.fenrolix.auth.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexTextField
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.core.component.PrexTextFieldColors
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun SerialCodeInput() {
    PrexTextField(
        state = rememberTextFieldState(initialText = "Testing"),
        decorationBox = { Default(contentPadding = PaddingValues(0.dp)) },
        outputTransformation = { replace(0, length, "*******") },
        inputTransformation = {
            replace(0, length, "*******")
        }
    )
}

const val DefaultSerialCodeLength = 6

@Composable
fun SerialCodeInput(
    modifier: Modifier = Modifier,
    length: Int = DefaultSerialCodeLength,
    onValueChange: (value: String) -> Unit,
) {
    val config = LocalConfiguration.current
    val screenWidthDp = config.screenWidthDp
    // Together the boxes take 80% of the screen width. On a 400dp screen with the default length
    // of 6, each box is 400 * 0.8 / 6 ≈ 53.3dp. The value is recomputed only when the screen width
    // changes.
    val size = remember(screenWidthDp) { (screenWidthDp * 0.8 / length).dp }
    // Keyed on length, so a new length discards the entered characters and starts over with that
    // many empty strings. The saver turns the state list into a plain list for saving and back
    // into a state list on restore.
    val values = rememberSaveable(
        length,
        saver = listSaver<SnapshotStateList<String>, String>(
            save = { it.toList() },
            restore = { it.toMutableStateList() },
        ),
    ) { List(length) { "" }.toMutableStateList() }
    val onChange = remember(length, values, onValueChange) { { index: Int, value: String ->
        // Clamp the index before storing the digit, then report the joined code
        values[if (index > length) length else if (index < 0) 0 else index] = value

        // Empty boxes add nothing to the joined string: with boxes "1", "", "3", "", "", "" the
        // callback receives "13".
        onValueChange(values.joinToString(separator = ""))
    } }
    Row(
        modifier = modifier.heightIn(min = 50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (index in 0 until length) {
            // getOrNull yields an empty string for any index the list does not cover.
            val value = values.getOrNull(index) ?: ""
            val boxModifier = Modifier
                .width(size)
                .fillMaxHeight()
                .clip(RoundedCornerShape(4.dp))
                .border(
                    width = 1.dp,
                    color = PrexTheme.color.neutral4,
                    shape = RoundedCornerShape(4.dp),
                )
            SingleCodeInput(
                modifier = boxModifier,
                value = value,
                onValueChange = remember(onChange, index) { { onChange(index, it) } },
            )

            // There are length - 1 spacers, one between each pair of boxes, and they share equally
            // the row width the boxes leave over.
            if (index < length - 1) {
                Spacer(modifier = Modifier.weight(1f).fillMaxHeight())
            }
        }
    }
}

@Composable
private fun SingleCodeInput(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (value: String) -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(4.dp))
            .border(width = 1.dp, color = PrexTheme.color.neutral4, shape = RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Accept at most one character per box
        val onCurrentValueChange = remember(onValueChange) { { it: String ->
            if (it.length <= 1) {
                // The field shows the value the parent holds. An edit longer than one character,
                // such as pasting "12", never gets here, so the box keeps its old character.
                onValueChange(it)
            }
        } }
        // Text is centered in the box in the title style, and the empty placeholder leaves
        // unfilled boxes blank.
        PrexTextField(
            value = value,
            onValueChange = onCurrentValueChange,
            textStyle = PrexTheme.typeScale.titleStrongXS.copy(textAlign = TextAlign.Center),
            color = PrexTheme.color.neutral1,
            isError = false,
            colors = PrexTextFieldColors.default(
                cursorColor = PrexTheme.color.neutral6,
            ),
            decorationBox = { Default(placeholder = {}) },
        )
    }
}
