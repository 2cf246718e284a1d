/*
 * Draws the submit button's label, greying it while the button is disabled and appending a small
 * spinner while a submission is in progress. Both inputs are State objects, so reading their
 * values here makes this content recompose when either changes.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun RowScope.SubmitButtonContent(
    isSubmitButtonEnable: State<Boolean>,
    ro: State<UserNpsRO>,
) {
    PrexText(
        text = "Submit",
        style = PrexTheme.typeScale.textStrongM,
        color = when {
            isSubmitButtonEnable.value -> PrexTheme.color.white
            else -> PrexTheme.color.neutral3
        }
    )
    // The gap and spinner are shown only during submission, placing an 8 dp space and then a 24 dp
    // indicator after the label.
    if (ro.value.isFormSubmitInProgress) {
        Spacer(Modifier.width(8.dp))
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = PrexTheme.color.neutral1, strokeWidth = 2.dp)
    }
}
