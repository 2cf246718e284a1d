package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

// Nested event objects for social referral, spark, spot and stake events. Each object
// passes its event name, type and parameter set to the AnalyticsEvent constructor.
sealed class AnalyticsEvent constructor(
  override val name: String,
  override val type: AnalyticsEventType,
  override val params: Set<AnalyticsEventParam> = emptySet(),
) : com.fenrolix.core.analytics.AnalyticsEvent {
  /**
   * The name string, not the object name, is the event's name, so renaming the object leaves it
   * alone while editing the string changes the event.
   */
  data object SocialReferralClaimClick : AnalyticsEvent(
    name = "social_referral_claim_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.CollectAmount
    )
  )

  /**
   * With no params given, the empty-set default applies and this event declares no parameters.
   */
  data object SocialReferralDepositClick : AnalyticsEvent(
    name = "social_referral_deposit_click",
    type = AnalyticsEventType.Track
  )

  data object SocialReferralEarnQuickerClick : AnalyticsEvent(
    name = "social_referral_earn_quicker_click",
    type = AnalyticsEventType.Track
  )

  data object SocialReferralIdVerifyNowClick : AnalyticsEvent(
    name = "social_referral_id_verify_now_click",
    type = AnalyticsEventType.Track
  )

  data object SocialReferralInviteClick : AnalyticsEvent(
    name = "social_referral_invite_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.CollectAmount
    )
  )

  data object SocialReferralJoinClick : AnalyticsEvent(
    name = "social_referral_join_click",
    type = AnalyticsEventType.Track
  )

  /**
   * View events use Screen, as StakeHedgeBottomSheetView does below, while the clicks use Track.
   */
  data object SocialReferralNotiBottomSheetView : AnalyticsEvent(
    name = "social_referral_noti_bottom_sheet_view",
    type = AnalyticsEventType.Screen
  )

  data object SocialReferralPageView : AnalyticsEvent(
    name = "social_referral_page_view",
    type = AnalyticsEventType.Screen
  )

  data object SocialReferralPromotionDetailsClick : AnalyticsEvent(
    name = "social_referral_promotion_details_click",
    type = AnalyticsEventType.Track
  )

  data object SparkDetailsClick : AnalyticsEvent(
    name = "spark_details_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.ClickedText
    )
  )

  data object SparkLaunchPoolParticiationConfirmClick : AnalyticsEvent(
    name = "spark_launchpool_participation_confirm_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.NumSparks
    )
  )

  data object SparkLaunchpoolParticipateClick : AnalyticsEvent(
    name = "spark_launchpool_participate_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.NumSparks,
      AnalyticsEventParam.AvailableSparks
    )
  )

  data object SpotListButtonClick : AnalyticsEvent(
    name = "spot_list_button_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency,
      AnalyticsEventParam.EventLocation,
      AnalyticsEventParam.ButtonText
    ),
  )

  /**
   * A plain object rather than a data object, so its toString is the default class-name-and-hash
   * form, not the bare name the data objects print; the other plain objects below behave the same.
   */
  object StakeAddCryptoClick : AnalyticsEvent(
    name = "stake_add_crypto_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency, AnalyticsEventParam.IsError
    )
  )

  object StakeAddCryptoConvertClick : AnalyticsEvent(
    name = "stake_add_crypto_convert_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency
    )
  )

  object StakeAddCryptoDepositClick : AnalyticsEvent(
    name = "stake_add_crypto_deposit_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency
    )
  )

  /**
   * setOf keeps insertion order, so this set and StakeAutoConvertInfoClick's hold the same four
   * params but iterate in different orders; comparing the sets with equals ignores that order.
   */
  data object StakeAutoConvertClick : AnalyticsEvent(
    name = "stake_auto_convert_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency,
      AnalyticsEventParam.EventLocation,
      AnalyticsEventParam.Status,
      AnalyticsEventParam.SetOn
    ),
  )

  data object StakeAutoConvertInfoClick : AnalyticsEvent(
    name = "stake_auto_convert_info_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency,
      AnalyticsEventParam.SetOn,
      AnalyticsEventParam.Status
    ),
  )

  object StakeBecomeVipClick : AnalyticsEvent(
    name = "stake_become_vip_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Symbol
    )
  )

  /**
   * APR and APRVip are separate params, so both values can be reported on one event.
   */
  object StakeButtonClick : AnalyticsEvent(
    name = "stake_button_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.APR,
      AnalyticsEventParam.Symbol,
      AnalyticsEventParam.RewardAmount,
      AnalyticsEventParam.TotalQuantity,
      AnalyticsEventParam.MyQuantity,
      AnalyticsEventParam.VipStatus,
      AnalyticsEventParam.APRVip
    )
  )

  object StakeConfirmClick : AnalyticsEvent(
    name = "stake_confirm_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Quantity,
      AnalyticsEventParam.Symbol
    )
  )

  object StakeConvertToUSDTClick : AnalyticsEvent(
    name = "stake_convert_to_usdt_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Symbol
    )
  )

  data object StakeGoToEarnClick : AnalyticsEvent(
    name = "stake_go_to_earn_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.EventLocation,
      AnalyticsEventParam.ButtonText
    ),
  )

  data object StakeHedgeBottomSheetView : AnalyticsEvent(
    name = "stake_hedge_bottom_sheet_view",
    type = AnalyticsEventType.Screen,
    params = setOf(
      AnalyticsEventParam.Currency
    )
  )

  data object StakeHedgeClick : AnalyticsEvent(
    name = "stake_hedge_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency,
      AnalyticsEventParam.EventLocation
    ),
  )

  data object StakeHedgeOrderClick : AnalyticsEvent(
    name = "stake_hedge_order_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency
    )
  )

}
