/*
 * Renders a labelled input for one social link, where the user types only the part after a fixed
 * prefix, plus the shared outlined text field used for profile editing. SocialLinkInput shows the
 * social type's name and builds a composable that draws the prefix inside the field. It then
 * passes its text, validity and callback to UserProfileInputText. That field keeps a local copy of
 * the text, normalises each edit before reporting it upward, shows a clear button while focused
 * with non-empty text, and shows an error line when invalid or else an optional helper line. The
 * caller holds the stored value and decides validity.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.bringIntoViewWhenFocused
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.toPx
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.CustomOutlinedTextField

/**
 * The given modifier applies to the outer Column only, and the inner field keeps its default. The
 * error message is one fixed string for every social type, and no helper text is passed, so
 * nothing shows below the field while the link is valid.
 */
@Composable
internal fun SocialLinkInput(
    modifier: Modifier,
    enabled: Boolean,
    socialType: UserProfileVO.SocialType,
    showPlaceholder: Boolean,
    text: String,
    isValid: Boolean,
    onTextChanged: (String) -> Unit,
) {
    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            text = socialType.socialName,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // graphicsLayer translation moves only where the prefix is drawn, not its layout, so the
        // 2dp shift does not push the typed text. The style matches the field's textStyle
        // (textStrongL at normal weight) so the prefix lines up with the entered text.
        val prefixContentProvider: @Composable (() -> Unit) = {
            PrexText(
                text = socialType.prefix,
                modifier = Modifier.graphicsLayer(
                    translationX = 2.dp.toPx()
                ),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongL.copy(
                    fontWeight = FontWeight.Normal,
                )
            )
        }

        // The prefix goes in twice: as a string so UserProfileInputText can strip it from edits,
        // and as content so it is drawn in the field. Pasting a full link that begins with the
        // prefix therefore stores only what follows it.
        UserProfileInputText(
            enabled = enabled,
            text = text,
            isValid = isValid,
            errorMessage = "This link seems invalid. Please check the format.",
            showPlaceholder = showPlaceholder,
            onTextChanged = onTextChanged,
            prefix = socialType.prefix,
            prefixContent = prefixContentProvider
        )
    }

}

/**
 * With the default empty prefix, removePrefix strips nothing and edits are only trimmed.
 * showPlaceholder only drives the prexPlaceholder modifier, and the placeholder composable goes
 * straight to the field.
 */
@Composable
internal fun UserProfileInputText(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    isValid: Boolean,
    errorMessage: String,
    showPlaceholder: Boolean,
    onTextChanged: (String) -> Unit,
    helperText: String? = null,
    prefix: String = "",
    prefixContent: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
) {
    // Keyed on text, so a new value from the parent replaces the local copy. For example, if the
    // parent resets its value to "", the field clears. When the parent echoes back the value just
    // reported, the state is rebuilt with that same string.
    var currentText by remember(text) { mutableStateOf(text) }
    // Updated from onFocusChanged and read only to decide whether the clear button is visible.
    var isFocused by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // On each edit, the shown value is trimmed and has the prefix stripped once, and
        // onTextChanged gets that same value. With prefix "pre/", typing " pre/abc " shows and
        // reports "abc".
        CustomOutlinedTextField(
            value = currentText,
            onValueChange = {
                currentText = it.trim().removePrefix(prefix)
                onTextChanged(currentText)
            },
            modifier = Modifier
                .fillMaxWidth()
                .prexPlaceholder(showPlaceholder)
                .bringIntoViewWhenFocused()
                .onFocusChanged {
                    isFocused = it.isFocused
                },
            enabled = enabled,
            readOnly = false,
            textStyle = PrexTheme.typeScale.textStrongL.copy(
                fontWeight = FontWeight.Normal,
            ),
            placeholder = placeholder,
            trailingIcon = {
                AnimatedVisibility(
                    visible = isFocused && currentText.isNotEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Clearing sets both the local text and the reported value to "" directly,
                    // without the trim and prefix step. Once the text is empty, the button fades
                    // out.
                    PrexIcon(
                        modifier = Modifier.singleClickable {
                            currentText = ""
                            onTextChanged("")
                        },
                        resId = R.drawable.ic_delete_16,
                        tint = PrexTheme.fdsColor.contentDefaultLevel1
                    )
                }
            },
            prefix = prefixContent,
            isError = isValid.not(),
            singleLine = true,
            shape = RoundedCornerShape(4.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = PrexTheme.fdsColor.contentDefaultLevel4,
                unfocusedTextColor = PrexTheme.fdsColor.contentDefaultLevel4,
                disabledTextColor = PrexTheme.fdsColor.contentDefaultLevel4,
                errorTextColor = PrexTheme.fdsColor.contentDefaultLevel4,

                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,

                cursorColor = PrexTheme.color.primaryBlue,
                errorCursorColor = PrexTheme.color.primaryBlue,
                selectionColors = null,

                focusedBorderColor = PrexTheme.fdsColor.contentDefaultLevel2,
                unfocusedBorderColor = PrexTheme.fdsColor.borderDefaultLevel3,
                disabledBorderColor = PrexTheme.fdsColor.borderDefaultLevel3,
                errorBorderColor = PrexTheme.fdsColor.borderStateNegative,
            )
        )

        // The error line takes the place of the helper line. The helper shows only when the input
        // is valid and helperText is non-null.
        if (isValid.not()) {
            // maxLines of Int.MAX_VALUE lets the message wrap onto as many lines as it needs.
            PrexText(
                text = errorMessage,
                modifier = Modifier.padding(top = 4.dp),
                color = PrexTheme.fdsColor.contentStateNegative,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularS,
            )
        } else if (helperText != null && isValid) {
            // The helper uses a lower-contrast colour than the error text, and its padding and
            // style are the same.
            PrexText(
                text = helperText,
                modifier = Modifier.padding(top = 4.dp),
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
    }
}
