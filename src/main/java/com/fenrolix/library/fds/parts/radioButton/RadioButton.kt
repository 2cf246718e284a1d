package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * Radio button component for selecting one option from multiple choices.
 *
 * Displays a group of radio buttons with label, and optional error message.
 * Only one option can be selected at a time.
 *
 * @param items List of text labels for each radio button option
 * @param selectedIndex Optional initially selected index
 * @param modifier Modifier for each radio button
 * @param initialState Current state of the radio buttons
 * @param errorMessage Optional error message displayed below the radio button group
 * @param size Size variant of the radio buttons
 * @param itemModifiers Optional list of modifiers for each radio button
 * @param radioButtonsContainer Layout container for the radio buttons
 * @param textColor Color of the label text
 * @param onClickRadioButton Callback invoked when a radio button is selected, with the selected index
 */
@Composable
fun RadioButtons(
    modifier: Modifier = Modifier,
    state: RadioButtonState = RadioButtonState.Enabled,
    initialIndex: Int? = null,
    labelTexts: List<String>,
    itemModifiers: List<Modifier>? = null,
    textColor: Color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
    errorMessage: String? = null,
    size: RadioButtonSize = RadioButtonSize.Large,
    verticalArrangement: @Composable (@Composable () -> Unit) -> Unit = RadioButtonContainers.vertical(),
    onClick: (Int) -> Unit,
) {
    // This local selection shadows the parameter and is recreated whenever the caller passes a
    // different selectedIndex. A click therefore shows at once, even if the caller never updates
    // selectedIndex.
    val selectedIndex: MutableState<Int?> = remember(initialIndex) { mutableStateOf(initialIndex) }
    val scope = rememberRadioButtonsScope(text = errorMessage)

    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        verticalArrangement {
            // The local selection is written before the caller is notified. The lambda is keyed on
            // the state holder and callback, so it is reused across recompositions.
            val selectRadioButton: (Int) -> Unit = remember(selectedIndex, onClick) {
                { index ->
                    selectedIndex.value = index
                    onClick(index)
                }
            }
            RadioButtonItems(
                texts = labelTexts,
                selectedIndex = selectedIndex.value,
                modifier = modifier,
                radioButtonModifiers = itemModifiers,
                state = state,
                textContainerColor = textColor,
                size = size,
                onClickRadioButton = selectRadioButton
            )
        }

        // The scope is built even without a message, but error content appears only when one is
        // given.
        if (errorMessage != null) {
            ErrorContents(scope)
        }
    }
}

@Composable
private fun RadioButtonItems(
    texts: List<String>,
    selectedIndex: Int?,
    modifier: Modifier,
    radioButtonModifiers: List<Modifier>? = null,
    state: RadioButtonState,
    textContainerColor: Color,
    size: RadioButtonSize,
    onClickRadioButton: (Int) -> Unit,
) {
    texts.forEachIndexed { index, text ->
        val type = when {
            // With no selection every item is unselected, and an index outside the list selects
            // none.
            selectedIndex == null -> RadioButtonType.Unselected
            selectedIndex == index -> RadioButtonType.Selected
            else -> RadioButtonType.Unselected
        }
        // When the modifier list is shorter than items, the remaining items get a plain Modifier.
        val radioButtonModifier = radioButtonModifiers?.getOrNull(index) ?: Modifier

        // Re-clicking the already selected item never reaches the callback. With nothing selected
        // yet, every click passes through.
        val onClick = remember(selectedIndex, onClickRadioButton) {
            { clickedIndex: Int ->
                if (selectedIndex == null || selectedIndex != clickedIndex) {
                    onClickRadioButton(clickedIndex)
                }
            }
        }

        // The shared modifier is applied first, then the per-item one.
        RadioButton(
            modifier = modifier.then(radioButtonModifier),
            state = state,
            type = type,
            index = index,
            text = text,
            textContainerColor = textContainerColor,
            size = size,
            onClick = onClick
        )
    }
}

@Composable
private fun RadioButton(
    modifier: Modifier = Modifier,
    state: RadioButtonState = RadioButtonState.Enabled,
    type: RadioButtonType = RadioButtonType.Unselected,
    index: Int,
    text: String,
    textContainerColor: Color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
    size: RadioButtonSize = RadioButtonSize.Large,
    onClick: (Int) -> Unit, ) {
    // The index is captured on first composition only, and clicks report this stored value.
    val currentIndex = remember { mutableIntStateOf(index) }
    val interactionSource = remember { MutableInteractionSource() }
    val finalState = rememberRadioButtonState(state = state, source = interactionSource)
    val colors = DefaultRadioButtonColors(
        state = finalState.value,
        type = type,
        textColor = textContainerColor,
    )
    val scope = rememberRadioButtonScope(text = text, size = size, colors = colors)
    val disabled = finalState.value.disabled
    val onClickRadioButton = remember(onClick) { { onClick(currentIndex.intValue) } }
    // The same interaction source feeds rememberRadioButtonState. No ripple is drawn, and clicks
    // are off while the resolved state is disabled.
    val boxModifier = modifier.singleClickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = !disabled,
        onClick = onClickRadioButton
    )
    Column(
        modifier = boxModifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        RadioButtonContents(scope = scope)
    }
}
