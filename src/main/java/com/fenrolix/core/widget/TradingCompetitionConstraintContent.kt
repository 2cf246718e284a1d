/*
 * Composes the body of a ConstraintLayout for a trading-competition card and then sends the
 * layout's constraints on to the states and the channel. Each pass writes the tracker and source
 * states first, resets the scope and creates six references in a fixed order. It then adds a
 * background box, status bar, trophy image, title, subtitle, an optional learn-more link and the
 * register button, each placed through a remembered constraint object. After composition, a side
 * effect wraps the scope's container in a RawConstraintSet. The first set fills both start and
 * end, and later ones go to the channel.
 */
package com.fenrolix.core.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

import kotlinx.coroutines.channels.Channel

/**
 * Every field is supplied by the caller and only read here, apart from contentTracker,
 * compositionSource, start and end, which Content writes.
 */
class TradingCompetitionConstraintContent(
  private val contentTracker: MutableState<Unit?>,
  private val compositionSource: Ref<CompositionSource>,
  private val scope: ConstraintLayoutScope,
  private val channel: Channel<RawConstraintSet?>,
  private val start: MutableState<RawConstraintSet?>,
  private val end: MutableState<RawConstraintSet?>,
  private val ro: TradingCompetitionCardRO,
  private val index: Int,
  private val learnMoreText: String,
  private val onLearnMoreClicked: Function0<Unit>,
  private val onRegisterClicked: Function0<Unit>,
  private val onViewMyRankClicked: Function0<Unit>,
  private val onSeeResultsClicked: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
  /**
   * Keeping the body as a composable lambda value lets invoke run it with an explicit composer and
   * flags.
   */
  private val content: @Composable () -> Unit = { Content() }

  // A compiled composable lambda takes the composer and the change flags as its arguments.
  override fun invoke(composer: Composer, i: Int) {
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Any?>).invoke(composer, i)
  }

  @Composable
  private fun Content() {
    // Any reader of this state sees a non-null value once the content has run at least once.
    contentTracker.value = Unit
    // Only Unknown is replaced, so a source that is already set is left unchanged.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // The reset makes the createRef calls below hand out the same sequence of references on every
    // pass instead of adding new ones.
    scope.reset()
    with(scope) {
      // The creation order fixes which reference each call returns after reset, so reordering
      // these lines changes which element each reference is tied to.
      val statusBarRef: ConstrainedLayoutReference = createRef()
      val imageRef: ConstrainedLayoutReference = createRef()
      val titleRef: ConstrainedLayoutReference = createRef()
      val subTitleRef: ConstrainedLayoutReference = createRef()
      // This reference is created even when the learn-more link is not shown, because the subtitle
      // constraint below always receives it.
      val learnMoreRef: ConstrainedLayoutReference = createRef()
      val registerRef: ConstrainedLayoutReference = createRef()

      // ** Status **
      val backgroundModifier: Modifier = Modifier.fillMaxSize()
      val cardForegroundColor: Color? =
        ro.displayStatus.cardForegroundColor()
      // A non-null color gives an 8.dp rounded background, and null leaves a plain Modifier, so no
      // background is drawn.
      val cardBackground: Modifier = cardForegroundColor?.let { colorResource ->
          val shape = RoundedCornerShape(8.dp)
          Modifier.background(colorResource, shape)
        } ?: Modifier

      // The box has no reference, so it fills the layout, and zIndex 1 keeps it under the status
      // bar and register button, which use zIndex 2.
      Box(backgroundModifier.then(cardBackground).zIndex(1f))
      // The status bar is pinned to the parent's top, start and end.
      StatusBar(
        Modifier.constrainAs(statusBarRef) {
          top.linkTo(parent.top)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        }.zIndex(2f),
        index,
        ro.period,
        ro.displayStatus,
      )

      // ** Image **
      val imageModifier: Modifier = Modifier.wrapContentSize()
        .constrainAs(
          imageRef,
          remember(statusBarRef) { TradingCompetitionImageConstraint(statusBarRef) },
        )
        .taid(
          TradingCompetitionCardAID.challengeCardImage01(index),
        )
      // The image constraint is keyed on statusBarRef and is rebuilt only when that reference
      // changes.
      PrexIcon(
        modifier = imageModifier,
        painter = painterResource(
          com.android.fenrolix.core.presentation.R.drawable.ic_png_trading_competition_trophy,
        ),
      )

      // ** Title **
      val titleModifier: Modifier =
        Modifier.constrainAs(
            titleRef,
            remember(subTitleRef) { TradingCompetitionTitleConstraint(subTitleRef) },
          )
          .taid(TradingCompetitionCardAID.challengeCardDescriptionNo1(index))

      // The title is limited to three lines and ellipsized, and its placement depends on the
      // subtitle's reference.
      PrexText(
        text = ro.title,
        modifier = titleModifier,
        color = PrexTheme.color.white,
        overflow = TextOverflow.Companion.Ellipsis,
        maxLines = 3,
        style = PrexTheme.typeScale.titleStrongS,
      )

      // ** SubTitle **
      val subTitleModifier: Modifier =
        Modifier.constrainAs(
            subTitleRef,
            remember(
              learnMoreText,
              learnMoreRef,
              registerRef,
            ) {
              // The key includes learnMoreText, so changing the text, for example from empty to
              // non-empty, builds a new subtitle constraint.
              TradingCompetitionSubTitleConstraint(learnMoreText, learnMoreRef, registerRef)
            },
          )
          .taid(TradingCompetitionCardAID.challengeCardDescriptionNo2(index))

      // The subtitle has no line limit, so it keeps growing with its text.
      PrexText(
        text = ro.subTitle,
        modifier = subTitleModifier,
        color = PrexTheme.color.white,
        maxLines = Int.Companion.MAX_VALUE,
        style = PrexTheme.typeScale.textStrongL,
      )
      // An empty learnMoreText skips the link entirely, and learnMoreRef is then left without a
      // composable.
      if (learnMoreText.length > 0) {

        // ** Learn More **
        val learnMoreModifier: Modifier =
          Modifier.constrainAs(
            learnMoreRef,
            remember(registerRef) { TradingCompetitionLearnMoreConstraint(registerRef) },
          )
        // The click wrapper is remembered against onLearnMoreClicked, so the same instance is
        // reused until the callback changes.
        LearnMore(
          learnMoreModifier
            .singleClickable(remember(onLearnMoreClicked) { { onLearnMoreClicked() } })
            .taid(TradingCompetitionCardAID.tabLearnMore(index)),
          learnMoreText,
        )
      }

      // ** Register **
      val registerModifier: Modifier =
        Modifier.constrainAs(
            registerRef,
            remember { TradingCompetitionFillConstraint },
          )
          .fillMaxWidth()
          .zIndex(2f)

      // The click object is rebuilt whenever ro or any of the three callbacks changes, and is
      // otherwise reused across passes.
      RegisterButton(
        registerModifier,
        ro.displayStatus,
        remember(
          ro,
          onRegisterClicked,
          onViewMyRankClicked,
          onSeeResultsClicked,
        ) {
          TradingCompetitionRegisterClick(
            ro = ro,
            onRegisterClicked = onRegisterClicked,
            onViewMyRankClicked = onViewMyRankClicked,
            onSeeResultsClicked = onSeeResultsClicked,
          )
        },
      )
    }
    // The effect is remembered per scope and channel, so it always snapshots the scope that this
    // content just filled.
    val effect = remember(scope, channel) {
      {
        val rawConstraintSet =
          RawConstraintSet(scope.containerObject.clone())
        // If either state is still null, both are set to the same set, so start and end begin
        // equal.
        if (start.value == null || end.value == null) {
          start.value = rawConstraintSet
          end.value = start.value
        } else {
          // trySend does not suspend, and its result is not checked here.
          channel.trySend(rawConstraintSet)
        }
      }
    }
    // SideEffect runs the snapshot after each composition of this content has been applied.
    SideEffect(effect)
  }
}
