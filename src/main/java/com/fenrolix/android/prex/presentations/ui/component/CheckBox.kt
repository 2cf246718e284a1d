/*
 * Provides three labelled checkbox composables that keep their own checked state and report each
 * toggle through an optional callback. Each lays out a box and a label in a row, and tapping
 * either one flips the same remembered state. A tap on the label does nothing when enabled is
 * false. Two of them use the Material Checkbox, and one of those takes annotated text with
 * tag-based actions. The third draws its box with the private PrexCheckBox, which swaps between
 * two images.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Material checkbox with a plain text label; the checked argument only sets the starting state,
 * and later changes are tracked internally.
 */
@Composable
fun PrexTextCheckBox(
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    color: Color = PrexTheme.color.neutral2,
    style: TextStyle = PrexTheme.typeScale.textRegularS,
    colors: CheckboxColors =
        CheckboxDefaults.colors(
            checkedColor = PrexTheme.color.primaryBlue,
            uncheckedColor = PrexTheme.color.neutral3,
            disabledColor = PrexTheme.color.neutral5,
        ),
    size: Dp = 20.dp,
) {
    // Remembered without a key, so only the first value of checked seeds this state; a different
    // checked passed on a later recomposition does not reset it.
    val checkedState = remember { mutableStateOf(checked) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            modifier = Modifier.width(size).height(size),
            checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                onCheckedChange?.invoke(it)
            },
            enabled = enabled,
            colors = colors
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexText(
            modifier = Modifier.singleClickable {
                // The label repeats the box's toggle by hand because it is not part of the
                // Checkbox, and it checks enabled itself to keep a disabled row from changing.
                if(enabled){
                    checkedState.value = !checkedState.value
                    onCheckedChange?.invoke(checkedState.value)
                }
            },
            text = text,
            color = color,
            style = style
        )
    }
}

/**
 * Like PrexTextCheckBox, but the label is an AnnotatedString whose tagged spans run actions looked
 * up in clickMap, and tapping the box can first clear focus.
 */
@Composable
fun PrexClickableTextCheckBox(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    colors: CheckboxColors =
        CheckboxDefaults.colors(),
    size: Dp = 20.dp,
    clearFocus: Boolean = false,
    clickMap: Map<String, (() -> Unit)?>
) {
    // Keyed on checked, so a new checked value from the caller replaces the internal state, while
    // local taps still flip it between such updates.
    val checkedState = remember(checked) { mutableStateOf(checked) }
    // Read during composition so the Checkbox callback can use it; only that callback clears
    // focus, not the label tap.
    val focusManager = LocalFocusManager.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            modifier = Modifier.width(size).height(size),
            checked = checkedState.value,
            onCheckedChange = {
                if(clearFocus) {
                    // Clearing happens before the state change and the callback, so whatever held
                    // focus has already lost it when the caller hears about the toggle.
                    focusManager.clearFocus()
                }
                checkedState.value = it
                onCheckedChange?.invoke(it)
            },
            enabled = enabled,
            colors = colors
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The label has two click paths: the modifier toggles the checkbox, and onClick runs the
        // clickMap action for an annotated span.
        ClickableText(
            modifier = Modifier.singleClickable {
                if(enabled){
                    checkedState.value = !checkedState.value
                    onCheckedChange?.invoke(checkedState.value)
                }
            },
            text = text,
            onClick = { index ->
                // Runs the action registered for the tag of the annotation at the clicked offset
                text.getStringAnnotations(index, index).firstOrNull()?.let {
                    // Tags with no entry in clickMap do nothing.
                    clickMap[it.tag]?.invoke()
                }
            },
        )
    }
}

/**
 * Same row as PrexTextCheckBox, but the box is drawn by PrexCheckBox instead of the Material
 * Checkbox, so the colors parameter is not offered.
 */
@Composable
fun PrexTextCustomCheckBox(
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    color: Color = PrexTheme.color.neutral2,
    style: TextStyle = PrexTheme.typeScale.textRegularS,
    size: Dp = 20.dp,
) {
    // The outer state drives PrexCheckBox. For example, starting false, a tap on the box sets the
    // inner state true, this lambda sets the outer state true, and recomposition passes
    // checked=true, which re-keys the inner state to the same value.
    val checkedState = remember { mutableStateOf(checked) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        PrexCheckBox(
            size = size,
            enabled = enabled,
            checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                onCheckedChange?.invoke(it)
            }
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexText(
            modifier = Modifier.singleClickable {
                if(enabled){
                    checkedState.value = !checkedState.value
                    onCheckedChange?.invoke(checkedState.value)
                }
            },
            text = text,
            color = color,
            style = style
        )
    }
}

/**
 * Draws a square of the given size that toggles on tap, showing one image when unchecked and
 * another when checked.
 */
@Composable
private fun PrexCheckBox(
    size: Dp = 20.dp,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?
) {
    // Keyed on checked so it follows the parent's value whenever the parent changes it, for
    // instance after a label tap.
    val checkedState = remember(checked) { mutableStateOf(checked) }
    Box(
        modifier = Modifier.size(size).singleClickable {
            if(enabled){
                checkedState.value = !checkedState.value
                onCheckedChange?.invoke(checkedState.value)
            }
        },
        contentAlignment = Alignment.Center
    ) {
        // The two AnimatedVisibility blocks have opposite visible flags and share the centered
        // Box, so during a transition the outgoing and incoming images can overlap.
        AnimatedVisibility(
            modifier = Modifier.fillMaxSize(),
            visible = !checkedState.value,
            content = {
                Image(
                    modifier = Modifier
                        .background(
                            color = PrexTheme.color.white,
                            shape = RoundedCornerShape(5.dp)
                        )
                        .border(1.0.dp, PrexTheme.color.neutral3, RoundedCornerShape(5.dp)),
                    painter = painterResource(id = R.drawable.ic_cursor_down),
                    contentDescription = null
                )
            }
        )
        // The checked image has no background or border of its own, unlike the unchecked one
        // above.
        AnimatedVisibility(
            modifier = Modifier.fillMaxSize(),
            visible = checkedState.value,
            content = {
                Image(
                    painter = painterResource(id = R.drawable.ic_cursor_down_darkblue),
                    contentDescription = null
                )
            }
        )
    }
}
