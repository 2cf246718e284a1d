/*
 * Shows a full-width text field with a fixed height that is bound to an experience-text state
 * owned by the caller. The field shows that state and sends edits through ExperienceChangeAction,
 * which writes them back and so controls what appears.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexTextField
import com.fenrolix.core.component.PrexTextFieldKeyboard
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun LazyItemScope.ExperienceTextFieldItem(
    experienceText: MutableState<String>,
) {
    PrexTextField(
        isError = false,
        value = experienceText.value,
        onValueChange = remember {
            ExperienceChangeAction(experienceText)
        },
        keyboard = PrexTextFieldKeyboard(
            options = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            actions = KeyboardActions.Default,
        ),
        textStyle = PrexTheme.typeScale.textRegularL,
        color = PrexTheme.color.neutral1,
        modifier = Modifier
            .taid(UserNpsAID.submitTextField)
            .fillMaxWidth()
            .height(134.dp),
        decorationBox = { with(ExperienceTextFieldDecoration) { Content() } },
    )
}
