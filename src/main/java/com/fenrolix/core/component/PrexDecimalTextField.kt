/*
 * Renders a single decimal-number input that edits its own TextFieldValue buffer in `state`,
 * copies in the caller's `value` whenever it changes, and runs every keystroke through
 * validateInputNumber before reporting changed text through onValueChange. Validation normalises
 * the separator, strips other characters, adjusts leading zeros, and enforces digit counts and
 * upper decimal limits; a rejected edit falls back to the previous text. In both paths the cursor
 * is moved by the length difference between the old and new text. With shrinkToFit, the font size
 * is lowered in steps until the displayed text fits the width measured at the last layout.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign

import com.fenrolix.android.entities.common.utils.removeNonDecimalFormatCharacters
import com.fenrolix.android.entities.common.utils.replaceDecimalSeparatorToUS
import com.fenrolix.android.entities.common.utils.startsWithZero
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.util.PrexLog

import kotlin.math.max

/**
 * Factor applied per shrink step, so a 20sp style is tried at 20, 18, 16.2 and so on until the
 * text fits.
 */
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.9f

/**
 * `value` comes from the caller while `state` holds the text and cursor being edited. The
 * Int.MAX_VALUE defaults put no cap on digit counts, and maxFractionPart = 0 keeps only the
 * integer part.
 */
@Composable
fun PrexDecimalTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    maxIntegerPart: Int = Int.MAX_VALUE,
    maxFractionPart: Int = Int.MAX_VALUE,
    style: TextStyle = PrexTheme.typeScale.titleStrongM.merge(color = PrexTheme.color.white),
    textAlign: TextAlign = TextAlign.Start,
    color: Color = PrexTheme.color.white,
    isError: Boolean = false,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    shrinkToFit: Boolean = false,
    decimalLimits: List<PrexDecimalLimit> = remember { emptyList() },
    state: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue("")) },
    keyboard: PrexTextFieldKeyboard = remember {
        PrexTextFieldKeyboard(
            KeyboardOptions.Default.copy(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            )
        )
    },
    colors: PrexTextFieldColors = prexTextFieldColors(),
    transformation: VisualTransformation = remember {
        PrexDecimalVisualTransformation()
    },
    decorationBox: @Composable PrexBasicDecorBoxScope.() -> Unit = { Default() }
) {
    // Rebuilt only when colors or isError change, not on every keystroke.
    val cursorBrush = remember(colors, isError) { SolidColor(colors.cursorColor(isError)) }

    // Reruns when the caller's value changes. The cursor moves by the change in length: a buffer
    // "12" with its end at 2 replaced by "123" puts the cursor at 3, and max keeps it from going
    // below 0.
    LaunchedEffect(key1 = value) {
        val newLength = value.count()
        val bufferLength = state.value.text.count()
        state.value = state.value.copy(
            text = value,
            selection = TextRange(max(state.value.selection.end + (newLength - bufferLength), 0))
        )
    }

    // 새로운 limit 추가 될 경우 현재 값이 limit 위반 하는지 검산
    LaunchedEffect(decimalLimits) {
        // Text that does not parse is left alone. Parsed text that breaks any limit is cleared,
        // and the clear is written only to state, without calling onValueChange.
        val currentInputDecimalValue = state.value.text.toPrexNumberOrNull()
        if (currentInputDecimalValue != null &&
            decimalLimits.isNotEmpty() &&
            !decimalLimits.all { it.isWithinLimit(currentInputDecimalValue) }
        ) {
            state.value = state.value.copy(
                text = "",
                selection = TextRange(0)
            )
        }
    }

    // font 사이즈 조절을 위한 너비 state
    val baseTextFieldWidth = remember { mutableIntStateOf(0) }

    // The displayed form of the text is measured here, not the raw buffer, so the fitting reflects
    // what the user sees.
    val transformedText by rememberUpdatedState(getTransformedText(state.value.text))

    var textStyle = style
    // Each composition starts again from style.fontSize. baseTextFieldWidth is set by
    // onGloballyPositioned below, so fitting uses the width from the last layout pass.
    if (shrinkToFit) {
        val density = LocalDensity.current
        val fontFamilyResolver = createFontFamilyResolver(LocalContext.current)
        var decreasedFontSize = style.fontSize
        while (
            ParagraphIntrinsics(
                text = transformedText,
                style = style.copy(fontSize = decreasedFontSize),
                density = density,
                fontFamilyResolver = fontFamilyResolver
            ).maxIntrinsicWidth > baseTextFieldWidth.intValue
        ) {
            // Repeats until maxIntrinsicWidth is no longer greater than the measured width.
            decreasedFontSize *= TEXT_SCALE_REDUCTION_INTERVAL
        }
        textStyle = style.copy(fontSize = decreasedFontSize)
    }

    // Each edit replaces the buffer with its validated form. onValueChange runs only when the text
    // really changes, so cursor moves and rejected edits that restore the same text do not notify
    // the caller.
    BasicTextField(
        value = state.value,
        onValueChange = {
            val textBefore = state.value.text
            state.value =
                validateInputNumber(
                    newValue = it,
                    oldValue = state.value.text,
                    maxIntegerPart = maxIntegerPart,
                    maxFractionPart = maxFractionPart,
                    decimalLimits = decimalLimits
                )
            val textAfter = state.value.text
            PrexLog.d("PrexTextFieldForNumber onValueChange before: $textBefore / after : $textAfter")
            if (textBefore != textAfter) {
                onValueChange(state.value.text)
            }
        },
        modifier = modifier.onGloballyPositioned { coordinates ->
            baseTextFieldWidth.intValue = coordinates.size.width
        },
        textStyle = textStyle.merge(color = color, textAlign = textAlign),
        readOnly = false,
        keyboardOptions = keyboard.options,
        keyboardActions = keyboard.actions,
        maxLines = maxLines,
        visualTransformation = transformation,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            decorationBox(
                PrexBasicDecorBoxScope(
                    value = state.value.text,
                    enabled = enabled,
                    singleLine = singleLine,
                    colors = colors,
                    visualTransformation = transformation,
                    innerTextField = innerTextField
                )
            )
        }
    )
}

/**
 * Returns either the cleaned candidate or oldValue. In both cases the result carries newValue's
 * selection, shifted by the length difference.
 */
private fun validateInputNumber(
    newValue: TextFieldValue,
    oldValue: String,
    maxIntegerPart: Int,
    maxFractionPart: Int,
    decimalLimits: List<PrexDecimalLimit>
): TextFieldValue {
    // The separator is normalised first so that the split on "." and the dot count see a single
    // separator character.
    var localNewText = newValue.text
    localNewText = localNewText.replaceDecimalSeparatorToUS()
    localNewText = localNewText.removeNonDecimalFormatCharacters()
    val localNumberArray = localNewText.split(".")
    var dotCount = 0

    // Counts every dot, because split would otherwise hide extra ones; two or more dots cause a
    // revert below.
    for (index in localNewText.indices) {
        if (localNewText[index] == '.') {
            dotCount++
        }
    }

    // 00 형태 방지
    var integerPart: String?
    integerPart = localNumberArray.getOrNull(0) ?: ""

    // When startsWithZero holds, a part longer than two characters that is not all zeros (like
    // "0012") becomes null and is rejected, "000" is kept, and a two-character part (like "05")
    // loses its first character to become "5". An empty part with a dot, as in ".5", becomes "0".
    if (integerPart.startsWithZero() &&
        !integerPart.isAllZeros() &&
        integerPart.length > 2
    ) {
        // 존재하지 않는 값, keep -> 종속 변수
        integerPart = null
    } else if (integerPart.isAllZeros() && integerPart.length > 2) {
        // 00, 000, 0000... -> dependent variable
        // do nothing
        // 00.00.00 입력 시 00 drop 안되고 00 남아있게
    } else if (integerPart.startsWithZero() && integerPart.length == 2) {
        // 01, 02 ...-> 1, 2 prefix 0 제거 목적
        integerPart = integerPart.substring(1)
    } else if (integerPart.isEmpty() && dotCount > 0) {
        // .10 쓸 시 0.10 적용
        integerPart = "0"
    }

    // Only the segment after the first dot is used here.
    val decimalPart = localNumberArray.getOrNull(1) ?: ""
    // 이전 값으로 되돌릴 때
    if ((integerPart == null || integerPart.length > maxIntegerPart) ||
        decimalPart.length > maxFractionPart || dotCount >= 2
    ) {
        // For example, with maxFractionPart = 2, typing "1.234" leaves the text as "1.23".
        localNewText = oldValue
    } else {
        // "." becomes "0.", and with maxFractionPart = 0 the input "5." becomes "5" because its
        // empty fraction passes the length check.
        localNewText =
            if (dotCount == 0 || maxFractionPart == 0) {
                integerPart
            } else {
                "${integerPart}.$decimalPart"
            }
    }

    // decimal limit 제한검사에 사용
    val localNewNumber = localNewText.toPrexNumberOrNull()
    // Limits are checked on the cleaned candidate, and text that does not parse skips them. Lower
    // limits are skipped too: "1" on the way to "100" is below a limit of at least 100.
    if (
        localNewNumber != null &&
        decimalLimits.isNotEmpty() &&
        !decimalLimits.all {
            // An entry fails only if it is not within its limit and is not a GREATER_ type, so
            // only the other limit types can force a revert.
            it.isWithinLimit(localNewNumber) ||
                it.limitType == PrexDecimalLimit.LimitType.GREATER_THAN ||
                it.limitType == PrexDecimalLimit.LimitType.GREATER_OR_EQUAL
        }
    ) {
        // decimal limit 에 벗어난 값이라면 수정 불가 (이전값 return)
        localNewText = oldValue
    }

    // new text 와의 길이 차이 인식
    val newLength: Int = localNewText.count()
    // The shift uses the raw input length, so characters removed during cleaning pull the cursor
    // back. Typing "5" after "0" gives raw "05" with the cursor at 2, cleaned to "5" with the
    // cursor at 1. A rejected "1.234" with the cursor at 5 goes back to "1.23" with the cursor at
    // 4.
    val bufferLength: Int = newValue.text.count()
    // cursor 위치가 text 길비 차이만큼 차이나지 않도록 보정 추가
    return TextFieldValue(
        text = localNewText,
        selection = TextRange(
            start = (newValue.selection.start + (newLength - bufferLength)).coerceIn(
                minimumValue = 0,
                maximumValue = localNewText.length
            ),
            end = (newValue.selection.end + (newLength - bufferLength)).coerceIn(
                minimumValue = 0,
                maximumValue = localNewText.length
            )
        )
    )
}

/**
 * An empty string gives false, so "" never counts as all zeros.
 */
private fun String.isAllZeros() = this.isNotEmpty() && this.all { it == '0' }
