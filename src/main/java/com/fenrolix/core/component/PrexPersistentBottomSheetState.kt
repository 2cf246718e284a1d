package com.fenrolix.core.component

import android.content.res.Resources
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Wraps an AnchoredDraggableState keyed by PrexPersistentBottomSheetValue. The constructor is
 * private, so instances come only from rememberPrexPersistentBottomSheetState or the Saver, which
 * always pass confirmValueChange. peekHeight and skipHiddenState are stored but not read by this
 * class.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
class PrexPersistentBottomSheetState internal constructor(
  value: PrexPersistentBottomSheetValue,
  val peekHeight: Dp = BottomSheetDefaults.SheetPeekHeight,
  private val snapAnimationSpec: AnimationSpec<Float> = PrexPersistentBottomSheetDefaults.animationSpec,
  decayAnimationSpec: DecayAnimationSpec<Float>,
  private val confirmValueChange: (PrexPersistentBottomSheetValue) -> Boolean = { false },
  val skipHiddenState: Boolean = false,
) {

  val anchoredDraggableState: AnchoredDraggableState<PrexPersistentBottomSheetValue>
  init {
    // Thresholds always come from PrexPersistentBottomSheetDefaults and cannot be set per
    // instance.
    anchoredDraggableState = AnchoredDraggableState(
      initialValue = value,
      positionalThreshold = PrexPersistentBottomSheetDefaults.positionalThreshold,
      velocityThreshold = PrexPersistentBottomSheetDefaults.velocityThreshold,
      snapAnimationSpec = snapAnimationSpec,
      decayAnimationSpec = decayAnimationSpec,
      confirmValueChange = confirmValueChange,
    )
  }


  /**
   * The current value of the state.
   *
   * If no swipe or animation is in progress, this corresponds to the value the bottom sheet is
   * currently settled on. If a swipe or an animation is in progress, this corresponds the state
   * the bottom sheet was in before the swipe or animation started.
   */
  val currentValue: PrexPersistentBottomSheetValue get() = anchoredDraggableState.currentValue

  /**
   * The target value the state will settle on once any current animation is finished.
   *
   * If a swipe or an animation is in progress, this corresponds to the state the bottom sheet is
   * currently animating to. Otherwise, it will be the same as the [currentValue].
   */
  val targetValue:PrexPersistentBottomSheetValue get() = anchoredDraggableState.targetValue

  /**
   * Whether the sheet is visible on screen, which is determined by [currentValue] not being
   * [PrexPersistentBottomSheetValue.Hidden].
   */
  val isVisible: Boolean get() = currentValue != PrexPersistentBottomSheetValue.Hidden

  /**
   * Whether the sheet is expanded, which is determined by [currentValue] being
   * [PrexPersistentBottomSheetValue.Expanded]. If a swipe or an animation is in progress, the target value is not taken
   * into account.
   */
  val isExpanded: Boolean get() = currentValue == PrexPersistentBottomSheetValue.Expanded


  /**
   * Require the current offset (in pixels) of the bottom sheet.
   *
   * The offset will be initialized during the first measurement phase of the provided sheet
   * content.
   *
   * These are the phases:
   * Composition { -> Effects } -> Layout { Measurement -> Placement } -> Drawing
   *
   * While the offset is not yet initialized, [Float.NaN] is returned.
   */
  fun requireOffset(): Float =
    if (anchoredDraggableState.offset.isNaN()) Float.NaN else anchoredDraggableState.requireOffset()

  /**
   * True if the bottom sheet is settled in the hidden state, which is determined by [currentValue]. False otherwise.
   */
  val isHidden: Boolean
    get() = currentValue == PrexPersistentBottomSheetValue.Hidden

  /**
   * Show the bottom sheet with animation and suspend until it's fully expanded or animation has
   * been cancelled.
   */
  suspend fun show() {
    // Unlike expand(), this does not check for an Expanded anchor before animating.
    animateTo(PrexPersistentBottomSheetValue.Expanded)
  }

  /**
   * Animate the bottom sheet to [target] if an anchor exists for it, and suspend until the
   * animation is finished or has been cancelled.
   */
  suspend fun changeTarget(target:PrexPersistentBottomSheetValue) {
    // A target with no anchor is ignored, so this can return without moving the sheet.
    if (anchoredDraggableState.anchors.hasAnchorFor(target)) {
      animateTo(target)
    }
  }

  /**
   * Expand the bottom sheet with animation and suspend until it is fully expanded or animation
   * has been cancelled.
   */
  suspend fun expand() {
    // With no Expanded anchor this is a no-op rather than an animation.
    if (anchoredDraggableState.anchors.hasAnchorFor(PrexPersistentBottomSheetValue.Expanded)) {
      animateTo(PrexPersistentBottomSheetValue.Expanded)
    }
  }

  /**
   * Partially expand the bottom sheet with animation, preferring
   * [PrexPersistentBottomSheetValue.PartiallyExpandedMore] over
   * [PrexPersistentBottomSheetValue.PartiallyExpanded], and suspend until the animation is finished
   * or has been cancelled.
   */
  suspend fun collapse() {
    // Prefers the taller collapsed anchor. Falls back to PartiallyExpanded when
    // PartiallyExpandedMore has no anchor. With neither, nothing happens.
    if (anchoredDraggableState.anchors.hasAnchorFor(PrexPersistentBottomSheetValue.PartiallyExpandedMore)) {
      animateTo(PrexPersistentBottomSheetValue.PartiallyExpandedMore)
    } else if (anchoredDraggableState.anchors.hasAnchorFor(PrexPersistentBottomSheetValue.PartiallyExpanded)) {
      animateTo(PrexPersistentBottomSheetValue.PartiallyExpanded)
    }
  }

  /**
   * Hide the bottom sheet with animation and suspend until it is fully hidden or animation has
   * been cancelled.
   */
  suspend fun hide() = animateTo(PrexPersistentBottomSheetValue.Hidden)

  private suspend fun animateTo(target: PrexPersistentBottomSheetValue) {
    anchoredDraggableState.animateTo(target)
  }

  // Only currentValue is saved. A target that was still animating is lost, and every other setting
  // comes from this call's arguments on restore.
  companion object {
    /**
     * The default saver implementation for [PrexPersistentBottomSheetState].
     */
    fun Saver(
      peekHeight: Dp,
      animationSpec: AnimationSpec<Float> = PrexPersistentBottomSheetDefaults.animationSpec,
      confirmValueChange: (PrexPersistentBottomSheetValue) -> Boolean = { true },
      skipHiddenState: Boolean = true,
      decayAnimationSpec: DecayAnimationSpec<Float>,
    ) = Saver<PrexPersistentBottomSheetState, PrexPersistentBottomSheetValue>(
      save = { it.currentValue },
      restore = {
        PrexPersistentBottomSheetState(
          it,
          peekHeight,
          animationSpec,
          decayAnimationSpec,
          confirmValueChange,
          skipHiddenState
        )
      }
    )
  }
}

@Composable
fun rememberPrexPersistentBottomSheetState(
  value: PrexPersistentBottomSheetValue,
  peekHeight: Dp,
  density: Density,
  animationSpec: AnimationSpec<Float> = PrexPersistentBottomSheetDefaults.animationSpec,
  confirmValueChange: (PrexPersistentBottomSheetValue) -> Boolean = { true },
  skipHiddenState: Boolean = true,
  decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),

  ): PrexPersistentBottomSheetState {
  // Changing any key, including passing a new lambda instance, discards the saved state and
  // rebuilds it from value. skipHiddenState and decayAnimationSpec are not keys, so changing only
  // them keeps the old instance.
  return rememberSaveable(
    value, peekHeight, density, animationSpec, confirmValueChange,
    saver = PrexPersistentBottomSheetState.Saver(
      peekHeight = peekHeight,
      animationSpec = animationSpec,
      confirmValueChange = confirmValueChange,
      skipHiddenState = skipHiddenState,
      decayAnimationSpec = decayAnimationSpec,
    ),
  ) {
    PrexPersistentBottomSheetState(
      value,
      peekHeight,
      animationSpec,
      decayAnimationSpec,
      confirmValueChange,
      skipHiddenState
    )
  }
}

/**
 * Uses the system display density, not a composition Density, so it can be read outside
 * composition. Example: 24.dp at density 2.75 gives 66px.
 */
val Dp.toPixel: Float get() = value * Resources.getSystem().displayMetrics.density
