/*
 * Rating form screen that observes the view model's state and shows a centered spinner until the
 * form is initiated, then lays out the form in a ConstraintLayout. The slider rating and the
 * feedback text live here as local state and go down to UserNpsConstraintContent with their change
 * handlers. Whether the submit button is enabled is derived from the rating.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun UserNpsPage(viewModel: UserNpsViewModel) {
    // Collects only while the lifecycle is at least STARTED, so updates stop while the screen is
    // in the background.
    val userNps by viewModel.userNpsRO.collectAsStateWithLifecycle()
    val userAction = viewModel.userAction
    // Held with remember, so the rating and text survive recomposition but reset when this
    // composable leaves the composition.
    var rating by remember { mutableFloatStateOf(0f) }
    var experienceContentText by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    // Submit stays disabled until a rating above zero is chosen, since rating starts at 0f;
    // derivedStateOf recomposes readers only when this boolean flips.
    val isSubmitButtonEnable by remember {
        derivedStateOf { rating > 0f }
    }

    // imePadding lifts the content above the on-screen keyboard while feedback is typed.
    PrexScaffold(
        modifier = Modifier.imePadding(),
        content = {
            if (!userNps.isFormInitiated) {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                        color = PrexTheme.color.primaryBlue,
                        strokeWidth = 2.dp
                    )
                }
            } else {
                // Tapping empty space in the form clears focus, for example from the feedback
                // field.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
                        .singleClickable { focusManager.clearFocus() }
                ) {
                    // Rating changes store the raw slider value locally and report it to the
                    // action truncated, so 7.6 sends score 7.
                    UserNpsConstraintContent(
                        userNps = userNps,
                        action = userAction,
                        model = viewModel,
                        rating = rating,
                        onRatingChange = {
                            rating = it
                            userAction.onScoreChanged(it.toInt())
                        },
                        experienceContentText = experienceContentText,
                        onExperienceContentTextChange = { experienceContentText = it },
                        isSubmitButtonEnable = isSubmitButtonEnable
                    )
                }
            }
        },
    )
}
