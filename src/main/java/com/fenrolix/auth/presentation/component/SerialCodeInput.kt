package com.fenrolix.auth.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexTextField

@Composable
internal fun SerialCodeInput() {
    // The display is always seven asterisks, whatever the stored text's length.
    PrexTextField(
        state = rememberTextFieldState(initialText = "Testing"),
        decorationBox = { Default(contentPadding = PaddingValues(0.dp)) },
        outputTransformation = { replace(0, length, "*******") },
        inputTransformation = {
            replace(0, length, "*******")
        }
    )
}
