/*
 * Renders the body of the price-alert settings screen and its confirm button. SettingContent
 * stacks, in a column separated by dividers, help text for the chosen alert type, a direction
 * selector, a price input and current-price info. Each part shows a placeholder while
 * ro.showPlaceHolder is set, and user edits go to the UserAction callbacks. ConfirmButton tracks
 * the keyboard's bottom inset to choose between hiding the keyboard and running onClick, and
 * labels itself to match.
 */
package com.fenrolix.order.presentation.priceAlert.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.priceAlert.AlertType

/**
 * None maps to an empty string, so the text row still takes its padding and placeholder but shows
 * no words.
 */
private val AlertType.description: String
    get() = when (this) {
        AlertType.PriceMovement -> {
            "Set up one-time alerts for when the symbol's price moves above or below a price you set."
        }

        AlertType.PriceChange -> {
            "Set up one-time alerts for when a symbol's value changes by a certain percentage within 24 hours."
        }

        AlertType.None -> {
            ""
        }
    }

@Composable
fun SettingContent(
    ro: SettingPageRO,
    action: UserAction
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(8.dp))
        PrexText(
            text = ro.option.description,
            modifier = Modifier.padding(horizontal = 16.dp)
                .prexPlaceholder(ro.showPlaceHolder),
            color = PrexTheme.color.neutral3,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
        Spacer(Modifier.height(16.dp))
        PrexDivider(color = PrexTheme.color.neutral7)
        // Selection and input changes are passed as bound references to action, so this composable
        // keeps no state of its own and redraws from whatever ro it receives next.
        DirectionSelector(
            Modifier.padding(16.dp)
                .prexPlaceholder(ro.showPlaceHolder),
            ro.directionSelectorRO,
            action::onDirectionSelected
        )
        PrexDivider(color = PrexTheme.color.neutral7)
        AlertPriceInput(
            Modifier.padding(16.dp)
                .prexPlaceholder(ro.showPlaceHolder),
            ro.inputRO,
            action::onInputChanged
        )
        PrexDivider(color = PrexTheme.color.neutral7)

        // align(Alignment.End) pushes only this block to the right edge, while the rest of the
        // column stays at Alignment.Start.
        CurrentPriceInfo(
            Modifier.padding(16.dp)
                .align(Alignment.End)
                .prexPlaceholder(ro.showPlaceHolder),
            ro.infoRO
        )

    }
}

@Composable
fun ConfirmButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean
) {
    // This can be null, and then a click made while the keyboard is shown does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current

    // rememberSaveable keeps the flag across recreation, but the effect below overwrites it
    // whenever the inset changes.
    val isKeyboardShown = rememberSaveable { mutableStateOf(false) }
    val imeInsets = WindowInsets.ime
    val density = LocalDensity.current
    // The value is 0 when no keyboard is showing. A keyboard 800 px tall gives 800, and 800 > 0
    // marks it as shown.
    val imeBottomPx = imeInsets.getBottom(density)

    // The effect is keyed on the inset, so it runs again on every height change. Opening the
    // keyboard (0 to 800) sets the flag true, and closing it (800 to 0) sets it false.
    LaunchedEffect(imeBottomPx) {
        isKeyboardShown.value = imeBottomPx > 0
    }

    // derivedStateOf reads the flag, so the label is recomputed only when the flag flips.
    val buttonText by remember {
        derivedStateOf {
            if (isKeyboardShown.value) {
                "Confirm"
            } else {
                "Add"
            }
        }

    }


    // Only the text color follows enabled here, and the container colors come from ButtonDefaults.
    val buttonTextColor = if (enabled) {
        PrexTheme.color.neutral1
    } else {
        PrexTheme.color.neutral3
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // With the keyboard open, the first click only hides it. Running onClick takes another
        // click once the inset is back to 0, and a disabled button takes no clicks at all.
        Button(
            onClick = singleClickable {
                // While the keyboard is open, a click only closes it
                if (isKeyboardShown.value) {
                    keyboardController?.hide()
                }else{
                    onClick()
                }


            },
            modifier = Modifier.fillMaxWidth().height(46.dp),
            enabled = enabled,

            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor =  PrexTheme.color.primaryBlue,
                disabledContainerColor = PrexTheme.color.neutral4
            )
        ) {
            PrexText(
                text = buttonText,
                color = buttonTextColor,
                style = PrexTheme.typeScale.textStrongM
            )
        }
    }
}
