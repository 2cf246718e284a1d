/*
 * Gives content lambdas an opaque scope, plus top-level composables that render a checkbox, its
 * label and its error label through that scope. Each entry point checks that the scope is a
 * CheckBoxScopeImpl and returns without drawing if it is not, so only scopes built by
 * rememberCheckBoxScope produce output. rememberCheckBoxScope bundles the type, states, colors and
 * a shared boolean state into that implementation. ContentWithLabel arranges the three pieces in a
 * standard layout.
 */
package com.fenrolix.library.fds.parts.checkBox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * Has no members; it serves only as a receiver type that the rendering functions downcast.
 */
interface CheckBoxScope

@Composable
fun CheckBox(
    scope: CheckBoxScope,
    modifier: Modifier = Modifier,
) {
    // Only CheckBoxScopeImpl can render; any other scope draws nothing.
    if (scope !is CheckBoxScopeImpl) return
    scope.CheckBox(modifier = modifier)
}

@Composable
fun Label(
    scope: CheckBoxScope,
    modifier: Modifier = Modifier,
    label: String,
    labelStyle: TextStyle = FdsThemeImpl.typeScale.textRegularM,
    labelColor: Color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
) {
    if (scope !is CheckBoxScopeImpl) return
    scope.Label(modifier, label, labelStyle, labelColor)
}

@Composable
fun ErrorLabel(scope: CheckBoxScope, modifier: Modifier = Modifier) {
    if (scope !is CheckBoxScopeImpl) return
    scope.ErrorLabel(modifier)
}

@Composable
fun rememberCheckBoxScope(
    type: CheckBoxType,
    states: List<CheckBoxState>,
    colors: CheckBoxColors,
): CheckBoxScope {
    // This flag starts at false and is remembered without keys, so it outlives scope rebuilds and
    // the same state object is handed to every new CheckBoxScopeImpl.
    val checkBoxErrorMessage = remember { mutableStateOf(false) }
    // A new scope is built whenever type, states or colors compare unequal to the previous call.
    return remember(type, states, colors) { CheckBoxScopeImpl(type, states, colors ,checkBoxErrorMessage) }
}

internal fun Modifier.checkBoxShape(
    type: CheckBoxType,
    states: List<CheckBoxState>,
    colors: CheckBoxColors,
): Modifier = composed {
    // The border is drawn over the background, and both use the same 4dp rounded corner shape.
    this.background(colors.backgroundColor(type, states), RoundedCornerShape(4.dp))
        .border(1.dp, colors.borderColor(type, states), RoundedCornerShape(4.dp))
}

@Composable
fun Content(
    scope: CheckBoxScope,
    modifier: Modifier = Modifier
) {
    CheckBox(scope, modifier)
}

@Composable
fun CheckBoxScope.ContentWithLabel(
    modifier: Modifier = Modifier,
    checkBoxModifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier,
    errorModifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    label: String,
    labelStyle: TextStyle = FdsThemeImpl.typeScale.textRegularM,
    labelColor: Color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
) {
    // Stacks the checkbox-and-label row above the error label with 8dp between them. The row
    // aligns items to the top, so a multi-line label starts level with the box.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.Top,
        ) {
            CheckBox(this@ContentWithLabel, checkBoxModifier)
            Label(this@ContentWithLabel, labelModifier, label, labelStyle, labelColor)
        }
        ErrorLabel(this@ContentWithLabel, errorModifier)
    }
}
