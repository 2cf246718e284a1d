/*
 * Draws the challenge home header inside a ConstraintLayout: a "Challenges" title and, only when
 * the render object asks for it, a tappable user-point widget, each pinned through a reference
 * created from the shared scope. Every full run writes contentTracker, marks the composition
 * source, rebuilds the scope's references and lays out the children. Once composition is applied,
 * a SideEffect passes the scope, the start and end states and the channel to
 * challengePageContentSideEffect.
 */
package com.fenrolix.android.prex.presentations.ui.challenge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.fenrolix.android.prex.presentations.ui.user.point.UserPoint
import com.fenrolix.challenge.presentation.home.ChallengeHomeRO
import com.fenrolix.challenge.presentation.home.ChallengeUserAction
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

private class ChallengePageConstraintLayoutContent(private val contentTracker: MutableState<Unit>,
                                                   private val compositionSource: Ref<CompositionSource>,
                                                   private val scope: ConstraintLayoutScope,
                                                   private val channel: Channel<CoroutineScope.() -> Unit>,
                                                   private val start: MutableState<Any>,
                                                   private val end: MutableState<Any>,
                                                   private val ro: ChallengeHomeRO,
                                                   private val challengeUserAction: ChallengeUserAction) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and the composer permits
        // skipping; in that case the group is skipped and its earlier output is kept.
        if (changed and 0x3 != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            // Written on every full run, so each execution of the content is recorded in this
            // state.
            contentTracker.value = Unit
            val tracker = compositionSource.value
            // Only an Unknown source is replaced, so a source set earlier is never overwritten.
            if (tracker == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Clears the references from the previous run, so createRefs starts from the same
            // state on every recomposition.
            scope.reset()
            // Destructuring takes two references: one for the title and one for the user point.
            val (title, userPoint) = scope.createRefs()

            val paddingModifier = Modifier

            PrexText(
                modifier = with(scope) { paddingModifier.constrainAs(title, challengePageContentTitleConstraint) }
                    .prexPlaceholder(visible = ro.showPlaceHolder)
                    .taid("challenge_main_title"),
                text = "Challenges",
                style = PrexTheme.typeScale.titleStrongM,
                color = PrexTheme.color.white,
            )

            // When showUserPoint is false, the userPoint reference still exists but no composable
            // is attached to it.
            if (ro.showUserPoint) {
                UserPoint(
                    modifier = with(scope) { paddingModifier.constrainAs(userPoint, challengePageContentUserPointConstraint) }
                        .singleClickable {
                            challengeUserAction.onClickUserPoint()
                        },
                    uiData = ro.userPoint,
                    showPoint = ro.showUserPointTooltip,
                )
            }
            // SideEffect runs after the composition is applied, so the helper reads a scope whose
            // references are already attached.
            SideEffect {
                challengePageContentSideEffect(scope, start, end, channel)
            }
            // The trace end call runs only when tracing is active, which matches the guarded start
            // call.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
            return
        }
    }

}
