/*
 * Renders an hour/minute/second picker as three wheel columns, each showing its unit label at its
 * right edge. TimeWheelPicker keeps its own copy of each column's last selected value. When any
 * wheel settles on an item, onTimeChange therefore receives all three current values together.
 * Each column turns its wheel's scroll flag into a delayed stop report, and the outer picker
 * negates that flag before passing it to onScrolling.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexFilledButton
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexWheelPicker
import com.fenrolix.core.component.rememberPrexWheelPickerState
import com.fenrolix.core.theme.PrexTheme
import java.util.Locale
import kotlinx.coroutines.delay

@Composable
fun TimeWheelPicker(
    modifier: Modifier = Modifier,
    hour: Int = 0,
    minute: Int = 0,
    second: Int = 0,
    onScrolling: (Boolean) -> Unit,
    onTimeChange: (Int, Int, Int) -> Unit,
) {
    // These states are seeded from the parameters only on first composition, because remember has
    // no key, so later changes to hour, minute or second don't reset them.
    var selectedHour1 by remember { mutableIntStateOf(hour) }
    var selectedMin1 by remember { mutableIntStateOf(minute) }
    var selectedSec1 by remember { mutableIntStateOf(second) }
    
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Each onValueChange stores its own column first and then reports all three values.
        // Starting from 5:10:24, settling the minute wheel on 11 reports (5, 11, 24). onScrolling
        // receives false while a wheel moves and true once it has settled.
        TimePickerColumn(
            modifier = Modifier.weight(1f),
            items = remember { (0..23).toList() },
            value = hour,
            label = "hr",
            onScrollInProgress = { onScrolling(!it) },
            onValueChange = { selectedHour1 = it; onTimeChange.invoke(selectedHour1, selectedMin1, selectedSec1) },
        )
        TimePickerColumn(
            modifier = Modifier.weight(1f),
            items = remember { (0..59).toList() },
            value = minute,
            label = "min",
            onScrollInProgress = { onScrolling(!it) },
            onValueChange = { selectedMin1 = it; onTimeChange.invoke(selectedHour1, selectedMin1, selectedSec1) },
        )
        
        TimePickerColumn(
            modifier = Modifier.weight(1f),
            items = remember { (0..59).toList() },
            value = second,
            label = "sec",
            onScrollInProgress = { onScrolling(!it) },
            onValueChange = { selectedSec1 = it; onTimeChange.invoke(selectedHour1, selectedMin1, selectedSec1) },
        )
    }
}

@Composable
private fun TimePickerColumn(
    items: List<Int>,
    value: Int,
    label: String,
    onScrollInProgress: (Boolean) -> Unit,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same state object drives both the scroll-tracking effect and the wheel itself, so both
    // see the same scroll flag.
    val rememberPrexWheelPickerState = rememberPrexWheelPickerState(value, items)
    
    // The end of scrolling is reported only after a short settle delay.
    LaunchedEffect(
        key1 = rememberPrexWheelPickerState.isScrollInProgress,
        block = {
            if (rememberPrexWheelPickerState.isScrollInProgress) {
                onScrollInProgress.invoke(true)
            } else {
                // The effect is keyed on the scroll flag. If scrolling resumes within 100 ms, this
                // coroutine is cancelled during the delay, and false is never reported for that
                // brief pause.
                delay(100)
                onScrollInProgress.invoke(false)
            }
        }
    )
    
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The wheel has a fixed height of 200 dp. Its selection callback is passed straight
        // through to the caller.
        PrexWheelPicker(
            modifier = Modifier.fillMaxWidth(),
            height = 200.dp,
            list = items,
            state = rememberPrexWheelPickerState,
            onItemSelected = onValueChange,
            pickerItem = { isSelected, item -> TimePickerNumber(item, isSelected) }
        )
        // The label is aligned to the column's end, so it sits over the right part of the
        // full-width wheel rather than beside it.
        TimePickerUnit(
            text = label,
            modifier = Modifier.align(Alignment.CenterEnd),
        )
    }
}

@Composable
internal fun TimePickerNumber(
    value: Int,
    selected: Boolean,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        PrexText(
            text = String.format(Locale.US, "%02d", value),
            style = PrexTheme.typeScale.textRegularM,
            color = if (selected) PrexTheme.color.neutral2 else PrexTheme.color.neutral4,
        )
    }
}

@Composable
private fun TimePickerUnit(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The fixed 40 dp width keeps the label's footprint the same for "hr", "min" and "sec".
    Box(
        modifier = modifier.width(40.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        PrexText(
            text = text,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral2,
        )
    }
}

@Preview
@Composable
private fun TimeWheelPickerPreview() {
    // The preview places the picker at the bottom beside an OK button, starting at 05:10:24, with
    // callbacks that do nothing.
    PrexTheme {
        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(color = PrexTheme.color.neutral1)
                    .padding(all = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                TimeWheelPicker(
                    modifier = Modifier.weight(1f),
                    hour = 5,
                    minute = 10,
                    second = 24,
                    onScrolling = {},
                    onTimeChange = { hour, minute, second -> },
                )
                PrexFilledButton(
                    text = "OK",
                    enabled = true,
                    onClickListener = View.OnClickListener {  },
                )
            }
        }
    }
}
