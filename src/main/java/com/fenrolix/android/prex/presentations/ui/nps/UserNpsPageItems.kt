/*
 * Builds the feedback page's list content as a callable applied to a LazyListScope. It adds a
 * rating question with a star row, a category question with checkboxes, and an optional free-text
 * comment with a character counter. Each section is its own list item, added in display order. The
 * rating and comment text are mutable states owned by the caller, so the star row and text field
 * write them here and other handlers can read the same values.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

internal class UserNpsPageItems(
    private val userAction: UserNpsUserAction,
    private val rating: MutableFloatState,
    private val ro: State<UserNpsRO>,
    private val experienceContentText: MutableState<String>,
) : (LazyListScope) -> Unit {

    /**
     * State is read inside each item's lambda, so a change to rating, text or page values
     * recomposes the items that read it instead of rebuilding the whole list.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Row(Modifier.padding(start = 20.dp, top = 20.dp)) {
                StepNumberCircle(1)
                PrexText("Please rate your overall onboarding experience with us", Modifier.fillMaxWidth().padding(start = 6.dp), style = PrexTheme.typeScale.textRegularM)
            }
        }
        scope.item {
            PrexText(
                "1-Strongly dissatisfied",
                Modifier.fillMaxWidth().padding(top = 24.dp),
                textAlign = TextAlign.Start,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral3
            )
        }
        scope.item {
            PrexText(
                "5-Strongly satisfied",
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral3
            )
        }
        // The star row gets the current float rating and writes each change back into the same
        // state that a submit reads later.
        scope.item { RatingStarRow(rating.floatValue) { rating.floatValue = it } }
        scope.item {
            HorizontalDivider(Modifier.fillMaxWidth().padding(top = 10.dp))
        }
        scope.item {
            Row (Modifier.fillMaxWidth().padding(top = 16.dp, start = 20.dp, bottom = 4.dp, end = 8.dp)) {
                StepNumberCircle(2)
                // Unlike the first question, the second question's wording comes from the page
                // values rather than a fixed string.
                PrexText(ro.value.experienceContentText,
                    modifier = Modifier.fillMaxWidth().padding(start = 6.dp),
                    style = PrexTheme.typeScale.textRegularM
                )
            }
        }
        scope.item { Spacer(Modifier.height(8.dp)) }
        // Category clicks go to the user action, which also supplies the selected category that is
        // passed in alongside the category list.
        scope.item { CheckBoxSelector(ro.value.experienceCategories, userAction.selectedExperienceCategory) { clickedCategory ->
            userAction.changeExperienceCategory(clickedCategory)
        } }
        scope.item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 20.dp,
                    bottom = 4.dp
                )
            ) {
                PrexText(
                    text = "Voice your heart out!",
                    style = PrexTheme.typeScale.textRegularM
                )
                PrexText(
                    text = " (Optional)",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.neutral3
                )
            }
        }
        scope.item {
            CommentsRow(
                onTextChanged = { experienceContentText.value = it },
                onClearInputClicked = { experienceContentText.value = "" },
                text = experienceContentText.value
            )
        }
        scope.item { Spacer(Modifier.height(4.dp)) }
        scope.item {
            // counter
            Box(Modifier.fillMaxWidth()) {
                Row(modifier = Modifier.align(Alignment.CenterEnd).taid(UserNpsAID.numberOfCharacters), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                    // The length is counted in characters and shown before a fixed "/500" label,
                    // so 42 typed characters display as 42/500.
                    PrexText(text = "${experienceContentText.value.length}", style = PrexTheme.typeScale.textRegularM, color = PrexTheme.color.white)
                    PrexText(text = "/500", style = PrexTheme.typeScale.textRegularM, color = PrexTheme.color.neutral3)
                }
            }
        }
        // This closing divider is inset 20 dp on both sides, unlike the full-width divider after
        // the rating row.
        scope.item { HorizontalDivider(Modifier.fillMaxWidth().padding(start = 20.dp, top = 10.dp, end = 20.dp)) }
    }
}
