/*
 * Draws a stroke-style star rating bar that shows the shared rating value. Live changes go to a
 * RatingChangeAction holding both the user action and the rating state, while the rating-finished
 * callback does nothing.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarStyle
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.toPx
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun LazyItemScope.RatingBarItem(
    userAction: UserNpsUserAction,
    rating: MutableFloatState,
) {
    RatingBar(
        value = rating.floatValue,
        modifier = Modifier.taid(UserNpsAID.swipeAllStars),
        style = RatingBarStyle.Stroke(
            1.6.dp.toPx(),
            PrexTheme.color.secondaryYellow,
            PrexTheme.color.neutral4,
        ),
        spaceBetween = 10.dp,
        onValueChange = remember(userAction) { RatingChangeAction(userAction, rating) },
        onRatingChanged = NoOpFloatAction,
    )
}
