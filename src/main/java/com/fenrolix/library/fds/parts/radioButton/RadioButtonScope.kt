/*
 * Lays out a radio button's circle and label in one row and an error icon and text in another,
 * each drawn through a scope remembered from its inputs. RadioButtonScope declares no members, so
 * the private extensions cast to the internal implementations and draw nothing for any other
 * scope.
 */
package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The scope for [com.fenrolix.library.fds.parts.radioButton.RadioButton].
 */
sealed interface RadioButtonScope

const val RADIO_BUTTON_TRANSITION_DURATION = 200

@Composable
internal fun RadioButtonContents(
    scope: RadioButtonScope,
) {
    // Passed as a MutableState so either child can change it; when it is true, the row aligns to
    // the top instead of the center.
    val isScrolled = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = if (isScrolled.value) Alignment.Top else Alignment.CenterVertically,
    ) {
        scope.RadioCircle(isScrolled)
        scope.RadioButtonText(isScrolled)
    }
}

@Composable
private fun RadioButtonScope.RadioCircle(isScrolled: MutableState<Boolean>) {
    (this as? RadioButtonScopeImpl)?.RadioCircle(isScrolled)
}

@Composable
private fun RadioButtonScope.RadioButtonText(isScrolled: MutableState<Boolean>) {
    (this as? RadioButtonScopeImpl)?.RadioButtonText(isScrolled)
}

@Composable
internal fun rememberRadioButtonScope(text: String, size: RadioButtonSize, colors: RadioButtonColors) : RadioButtonScope {
    // A new scope is built only when text, size or colors change by equals, so a data-class colors
    // value rebuilt with equal fields keeps the old scope.
    return remember(text,size, colors) {
        RadioButtonScopeImpl(text, size, colors)
    }
}

@Composable
internal fun ErrorContents(
    scope: RadioButtonsScope,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        scope.ErrorIcon()
        scope.ErrorText()
    }
}

@Composable
private fun RadioButtonsScope.ErrorIcon() {
    (this as? RadioButtonsScopeImpl)?.ErrorIcon()
}

@Composable
private fun RadioButtonsScope.ErrorText() {
    (this as? RadioButtonsScopeImpl)?.ErrorText()
}

@Composable
internal fun rememberRadioButtonsScope(text: String?) : RadioButtonsScope {
    // Keyed only on the nullable error text, so each distinct text builds a new scope.
    return remember(text) {
        RadioButtonsScopeImpl(text)
    }
}
