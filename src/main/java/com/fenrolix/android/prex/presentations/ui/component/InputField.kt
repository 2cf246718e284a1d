/*
 * Shows a row of single-character cells for entering a serial code and reports the whole code
 * upward after each edit. The public composable keeps one string per cell in saveable state, sizes
 * the cells from the screen width and gives each cell its local onCodeChange. Each cell's
 * TextField forwards only edits of zero or one character, tagged with its index. onCodeChange then
 * replaces the list and calls onValueChange with the joined string.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexTextField
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PrexSerialCodeInputField(
    modifier: Modifier = Modifier,
    count: Int = 6,
    onValueChange: (String) -> Unit,
) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val widthRatio = 0.8
    // The cells share 80% of the screen width; for example, a 400dp screen with count 6 gives 320
    // / 6 ≈ 53.3dp per cell.
    val cellWidth = (screenWidthDp * widthRatio / count).dp
    val serialCodeState: MutableState<MutableList<String>> = rememberSaveable {
        mutableStateOf(MutableList(count) { "" })
    }

    // A new list object changes the state value, so Compose recomposes the cells; changing the
    // existing list in place would keep the same reference.
    fun onCodeChange(index: Int, code: String) {
        // A copy of the list is updated and assigned back to the state.
        serialCodeState.value = serialCodeState.value.toMutableList().also {
            it[index.coerceIn(0, count)] = code
        }

        // Empty cells add nothing to the result, so cells "1", "" and "3" report "13".
        onValueChange(serialCodeState.value.joinToString(""))
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(count) { index ->
            PrexSerialCodeInputField(
                index = index,
                value = serialCodeState.value[index],
                onValueChange = ::onCodeChange,
                modifier = Modifier.width(cellWidth),
            )

            // Spacers go only between cells, count - 1 of them, with equal weight so the gaps are
            // even and the last cell ends at the row's edge.
            if (index < count - 1) {
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                )
            }
        }
    }
}

/**
 * noinline is needed because the callback is captured inside the TextField's onValueChange lambda.
 */
@Composable
private inline fun PrexSerialCodeInputField(
    index: Int,
    value: String,
    noinline onValueChange: (Int, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(4.dp))
            .border(1.dp, PrexTheme.color.neutral4, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center,
    ) {
        TextField(
            value = value,
            onValueChange = {
                if (it.length <= 1) {
                    // Input longer than one character is dropped, so the cell keeps its old value,
                    // while deleting forwards "".
                    onValueChange(index, it)
                }
            },
            textStyle = TextStyle(
                color = PrexTheme.color.neutral1,
                textAlign = TextAlign.Center,
            ),
            colors = TextFieldDefaults.textFieldColors(
                focusedIndicatorColor = PrexTheme.color.neutral6,
                cursorColor = PrexTheme.color.neutral6,
            ),
        )
    }
}
