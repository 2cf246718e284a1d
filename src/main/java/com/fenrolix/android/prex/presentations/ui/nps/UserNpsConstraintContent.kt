/*
 * Lays out the NPS feedback page inside a ConstraintLayout scope. A close header is pinned to the
 * top, a footer with the interview checkbox and Submit button is pinned to the bottom, and a
 * scrolling list fills the space between them. The list holds the rate text, star rating, category
 * chips and comment field. The caller owns the rating and comment text: their values come in as
 * parameters and edits go back out through the change callbacks. Checkbox toggles and submit go to
 * the action, while the close icon goes to the model.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.PrexTextCheckBox
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexTextField
import com.fenrolix.core.component.PrexTextFieldKeyboard
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.toPx
import com.fenrolix.core.theme.PrexTheme
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarStyle

/**
 * The opt-in is needed for imeNestedScroll on the list below.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ConstraintLayoutScope.UserNpsConstraintContent(
    userNps: UserNpsRO,
    action: UserNpsUserAction,
    model: UserNpsViewModel,
    rating: Float,
    onRatingChange: (Float) -> Unit,
    experienceContentText: String,
    onExperienceContentTextChange: (String) -> Unit,
    isSubmitButtonEnable: Boolean,
) {
    // RateTextItem and CategoryChipGroupItem read the render object through a State.
    val ro = rememberUpdatedState(userNps)
    // There are three refs: header, content and footer, and the content is constrained between the
    // other two.
    val closeRef = createRef()
    val contentRef = createRef()
    val bottomRef = createRef()

    // A full-width header pinned to the parent top, holding only the close icon aligned to its
    // end.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(closeRef) {
                top.linkTo(parent.top)
            }
    ) {
        // Tapping close asks the view model to navigate up, and nothing is submitted.
        PrexIcon(
            Modifier
                .taid(UserNpsAID.submitXIcon)
                .wrapContentSize()
                .align(Alignment.CenterEnd)
                .singleClickable { model.navigateUp() },
            R.drawable.ic_btn_close
        )
    }

    // imePadding keeps the list clear of the soft keyboard, and imeNestedScroll lets scrolling the
    // list interact with the keyboard.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding()
            .imeNestedScroll()
            .constrainAs(contentRef) {
                top.linkTo(closeRef.bottom)
                bottom.linkTo(bottomRef.top)
                // fillToConstraints gives the list exactly the height between the header bottom
                // and the footer top, so long content scrolls instead of pushing the footer off
                // screen.
                height = Dimension.fillToConstraints
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item { RateTextItem(ro) }
        // The rating bar and comment field of RatingBarItem and ExperienceTextFieldItem, fed from the
        // page's values and change handlers instead of state holders.
        item {
            // Stars are drawn as strokes with a 1.6dp outline converted to pixels, spaced 10dp
            // apart. Each change is reported through onRatingChange, and only the caller's updated
            // rating flows back in as value.
            RatingBar(
                value = rating,
                modifier = Modifier.taid(UserNpsAID.swipeAllStars),
                style = RatingBarStyle.Stroke(
                    1.6.dp.toPx(),
                    PrexTheme.color.secondaryYellow,
                    PrexTheme.color.neutral4,
                ),
                spaceBetween = 10.dp,
                onValueChange = onRatingChange,
                onRatingChanged = NoOpFloatAction,
            )
        }
        item { CategoryChipGroupItem(action, ro) }
        item {
            // The field is never shown in an error state, is fixed at 134dp tall and uses Done as
            // its IME action. A paste that would make the text 501 characters long is dropped
            // whole, so the field keeps its previous text because it only shows
            // experienceContentText.
            PrexTextField(
                isError = false,
                value = experienceContentText,
                // Input longer than 500 characters is ignored, as in ExperienceChangeAction.
                onValueChange = { if (it.length <= 500) onExperienceContentTextChange(it) },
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
    }

    // A footer pinned to the parent bottom. Its height comes from its children: an 8dp gap, the
    // checkbox, a 16dp gap and the button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(bottomRef) {
                bottom.linkTo(parent.bottom)
            }
    ) {
        Spacer(Modifier.height(8.dp))
        // The checked state comes from userNps.interviewParticipants, so a toggle only appears
        // after the action updates it and the page recomposes.
        PrexTextCheckBox(
            Modifier.taid(UserNpsAID.tabCheckbox),
            "I\u2019d like to participate in in-depth, paid interviews",
            userNps.interviewParticipants,
            { checked -> action.onInterviewParticipantsToggled(checked) },
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textRegularM,
            colors = CheckboxDefaults.colors(
                checkedColor = PrexTheme.color.primaryBlue,
                uncheckedColor = PrexTheme.color.neutral3,
                checkmarkColor = PrexTheme.color.neutral6,
                disabledColor = PrexTheme.color.neutral3,
            ),
        )
        Spacer(Modifier.height(16.dp))
        // The caller decides the enabled state through isSubmitButtonEnable. The height is capped
        // at 46dp, with 16dp content padding.
        Button(
            onClick = singleClickable {
                // The rating and text are this composition's; the checkbox choice is read from the
                // vo at click time. Taps while a submit is running are ignored, as in SubmitClick.
                if (!userNps.isFormSubmitInProgress)
                    // The rating is truncated to an Int, so 4.5 stars submits 4 and 0.9 submits 0.
                    action.onSubmitButtonClick(rating.toInt(), experienceContentText)
            },
            modifier = Modifier
                .taid(UserNpsAID.tabSubmit)
                .fillMaxWidth()
                .heightIn(max = 46.dp),
            enabled = isSubmitButtonEnable,
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrexTheme.color.primaryBlue,
                contentColor = PrexTheme.color.white,
                disabledBackgroundColor = PrexTheme.color.neutral4,
                disabledContentColor = PrexTheme.color.neutral3,
            ),
            contentPadding = PaddingValues(16.dp),
        ) {
            // The label is a fixed string rather than a resource.
            Text(text = "Submit")
        }
    }
}
