/*
 * Checks a new leverage input against the sheet's available range and hard-limit range, and shows
 * the most important problem as a fading message. errors picks a rule set from adjustTarget.
 * leverageInputErrorRO then reduces the resulting set to the single error with the lowest
 * displayOrder. LeverageInputError renders that error through message and textColor. Position and
 * order targets produce different error types, and an Invalid target yields no errors, so the
 * message stays hidden.
 */
package com.fenrolix.order.presentation.adjustLeverage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Returns every broken rule at once, without ranking; ranking happens later in
 * leverageInputErrorRO.
 */
internal fun AdjustLeverageSheetRO.errors(newInputLeverage: PrexNumber?): Set<AdjustLeverageErrorType> {
    return when (adjustTarget) {
        AdjustLeverageSheetRO.AdjustTarget.Position ->
            positionErrors(newInputLeverage)
        AdjustLeverageSheetRO.AdjustTarget.Order ->
            orderErrors(newInputLeverage)
        AdjustLeverageSheetRO.AdjustTarget.Invalid -> emptySet()
    }
}

/**
 * Several checks can fire together: input 0 adds EmptyInput and LessThanOne, plus any range error
 * if 0 lies outside a range. A null input adds only EmptyInput, because every other check needs a
 * value.
 */
private fun AdjustLeverageSheetRO.positionErrors(newInputLeverage: PrexNumber?): Set<PositionErrorType> {
    return buildSet {
        if (newInputLeverage == null || newInputLeverage == PrexNumber.ZERO)
            add(PositionErrorType.EmptyInput)
        if (newInputLeverage != null && newInputLeverage < 1.toPrexNumber())
            add(PositionErrorType.LessThanOne)
        if (newInputLeverage != null) {
            // Tests range membership without recording which side was crossed, unlike orderErrors,
            // which keeps the crossed bound.
            if (newInputLeverage !in rangeLeverageAvailableLimit)
                add(PositionErrorType.InputOutOfAvailableRange)
            if (newInputLeverage !in rangeLeverageHardLimit)
                add(PositionErrorType.InputOutOfHardLimitRange)
        }
    }
}

/**
 * Has no separate below-one check; lower bounds come only from the two ranges. Each range error
 * carries the bound it crossed so the message can print it.
 */
private fun AdjustLeverageSheetRO.orderErrors(newInputLeverage: PrexNumber?): Set<OrderErrorType> {
    return buildSet {
        if (newInputLeverage == null || newInputLeverage == PrexNumber.ZERO)
            add(OrderErrorType.EmptyInput)
        if (newInputLeverage != null) {
            // Input below both range starts adds both LessThanMin entries; displayOrder ranks the
            // available-range one ahead of the hard-limit one.
            if (newInputLeverage < rangeLeverageAvailableLimit.start)
                add(OrderErrorType.LessThanMinAvailableRange(rangeLeverageAvailableLimit.start))
            if (newInputLeverage > rangeLeverageAvailableLimit.endInclusive)
                add(OrderErrorType.MoreThanMaxAvailableRange(rangeLeverageAvailableLimit.endInclusive))
            if (newInputLeverage < rangeLeverageHardLimit.start)
                add(OrderErrorType.LessThanMinHardLimit(rangeLeverageHardLimit.start))
            if (newInputLeverage > rangeLeverageHardLimit.endInclusive)
                add(OrderErrorType.MoreThanMaxHardLimit(rangeLeverageHardLimit.endInclusive))
        }
    }
}

/**
 * 입력 값에 대한 최고 우선 순위의 오류를 가져옵니다. 오류가 없다면 null 값을 출력합니다. (허용되는 값)
 *
 * @receiver 조절 시트
 * @param input 새 레버리지 입력 값
 * @return 최고 우선 순위의 오류를 가져옵니다. 오류가 없다면 null 값을 출력합니다. (허용되는 값)
 */
internal fun AdjustLeverageSheetRO.leverageInputErrorRO(
    input: PrexNumber?
): LeverageInputErrorRO {
    // minByOrNull returns null for an empty set, which becomes the hidden, no-error state. For
    // example, an order input of 0 with both ranges starting above 0 yields EmptyInput (0),
    // LessThanMinAvailableRange (1) and LessThanMinHardLimit (2), and EmptyInput is shown.
    val errorType = errors(input).minByOrNull { errorType ->
        errorType.displayOrder
    }
    // Both fields come from the same value, so visible is true exactly when errorType is non-null.
    return LeverageInputErrorRO(
        visible = errorType != null,
        errorType = errorType
    )
}

/**
 * Delegates to the per-type rank; the lower number wins in leverageInputErrorRO.
 */
private val AdjustLeverageErrorType.displayOrder: Int
    get() = when (this) {
        is OrderErrorType -> displayOrder
        is PositionErrorType -> displayOrder
    }

/**
 * Empty input ranks first, then the available-range bound, then the hard limit; the lower and
 * upper violations of one range share a rank.
 */
private val OrderErrorType.displayOrder: Int
    get() = when (this) {
        OrderErrorType.EmptyInput -> 0
        is OrderErrorType.LessThanMinAvailableRange -> 1
        is OrderErrorType.LessThanMinHardLimit -> 2
        is OrderErrorType.MoreThanMaxAvailableRange -> 1
        is OrderErrorType.MoreThanMaxHardLimit -> 2
    }

/**
 * Input 0.5 that lies outside both ranges collects three errors, and LessThanOne (1) is the one
 * shown.
 */
private val PositionErrorType.displayOrder: Int
    get() = when (this) {
        PositionErrorType.EmptyInput -> 0
        PositionErrorType.LessThanOne -> 1
        PositionErrorType.InputOutOfAvailableRange -> 2
        PositionErrorType.InputOutOfHardLimitRange -> 3
    }

/**
 * 레버리지 구성의 입력 오류 메시지
 *
 * @param modifier Modifier
 * @param ro RenderObject
 */
@Composable
fun LeverageInputError(
    modifier: Modifier = Modifier,
    ro: LeverageInputErrorRO,
) {
    // The content lambda can still run while fading out, so message and textColor must both accept
    // a null errorType.
    AnimatedVisibility(
        modifier = modifier,
        visible = ro.visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // maxLines of Int.MAX_VALUE lets long messages wrap instead of being cut off.
        PrexText(
            message(ro),
            color = textColor(ro),
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularS
        )
    }
}

@Composable
private fun message(ro: LeverageInputErrorRO): String = when (val errorType = ro.errorType) {
    is OrderErrorType -> message(errorType)
    is PositionErrorType -> message(errorType)
    // Empty text for the no-error case, which matches the hidden state.
    null -> ""
}

/**
 * 에러 타입에 따른 메시지 불러 오기 함수
 *
 * @param type 에러 타입
 * @return 에러 타입에 따른 메시지
 */
@Composable
private fun message(type: OrderErrorType): String = when (type) {
    // Empty order input uses the general minimum-leverage message, with no number.
    OrderErrorType.EmptyInput -> R.string.Position_leverage_r250401_Minimum_leverage_error.run { stringResource(this) }

    is OrderErrorType.LessThanMinAvailableRange -> R.string.Position_leverage_r250401_Minimum_leverage_with_margin_error
        .run {
            // Passes the bound's string form with an x appended, so a minimum that prints as 2
            // becomes the argument 2x.
            stringResource(
                this,
                "${type.min}x"
            )
        }

    is OrderErrorType.MoreThanMaxAvailableRange -> R.string.Position_leverage_r250401_Available_size_limit_exceeded_error
        .run {
            stringResource(this)
        }

    is OrderErrorType.LessThanMinHardLimit -> R.string.Position_leverage_r250401_Minimum_leverage_with_variable_error
        .run {
            stringResource(
                this,
                "${type.min}x"
            )
        }

    is OrderErrorType.MoreThanMaxHardLimit -> R.string.Position_leverage_r250401_Maximum_leverage_error
        .run {
            // Passes the maximum hard limit with the same x suffix as the minimum messages.
            stringResource(
                this,
                "${type.max}x"
            )
        }
}

/**
 * 에러 타입에 따른 메시지 불러 오기 함수
 *
 * @param type 에러 타입
 * @return 에러 타입에 따른 메시지
 */
@Composable
private fun message(type: PositionErrorType): String = when (type) {
    // Empty and below-one position inputs share one message.
    PositionErrorType.EmptyInput, PositionErrorType.LessThanOne -> R.string.Position_leverage_r250401_Minimum_leverage_error
        .run {
            ResourceProvider.getString(this)
            stringResource(this)
        }

    // Available-range and hard-limit violations on a position both resolve to the same string
    // resource.
    PositionErrorType.InputOutOfAvailableRange -> R.string.Position_leverage_r250401_Decrease_leverage_not_allowed_error
        .run {
            ResourceProvider.getString(this)
            stringResource(this)
        }

    PositionErrorType.InputOutOfHardLimitRange -> R.string.Position_leverage_r250401_Decrease_leverage_not_allowed_error
        .run {
            ResourceProvider.getString(this)
            stringResource(this)
        }
}

/**
 * 에러 메시지의 글자 색 설정
 *
 * @param ro RenderObject
 * @return color
 */
@Composable
private fun textColor(
    ro: LeverageInputErrorRO,
): Color = when (val errorType = ro.errorType) {
    // Every error case uses the negative state color; only the null case falls back to
    // contentDefaultLevel4.
    OrderErrorType.EmptyInput -> PrexTheme.fdsColor.contentStateNegative
    PositionErrorType.EmptyInput -> PrexTheme.fdsColor.contentStateNegative
    PositionErrorType.LessThanOne -> PrexTheme.fdsColor.contentStateNegative
    is OrderErrorType.LessThanMinAvailableRange -> PrexTheme.fdsColor.contentStateNegative
    is OrderErrorType.LessThanMinHardLimit -> PrexTheme.fdsColor.contentStateNegative
    is OrderErrorType.MoreThanMaxAvailableRange -> PrexTheme.fdsColor.contentStateNegative
    is OrderErrorType.MoreThanMaxHardLimit -> PrexTheme.fdsColor.contentStateNegative
    PositionErrorType.InputOutOfAvailableRange -> PrexTheme.fdsColor.contentStateNegative
    PositionErrorType.InputOutOfHardLimitRange -> PrexTheme.fdsColor.contentStateNegative
    null -> PrexTheme.fdsColor.contentDefaultLevel4
}
