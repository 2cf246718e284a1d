/*
 * Carries a user's A/B test assignments, each parsed by a lenient fromString that falls back to a
 * default instead of failing; empty holds those defaults.
 */
package com.fenrolix.android.entities.auth

data class UserABTestDataVO(
  val marketTabTotalBalance: ABTestType,
  val topTraderOpenPositionLanding: TopTraderOpenPositionLandingType,
) {
  enum class ABTestType {
    A,
    B,
    None,
    ;

    companion object {
      /**
       * Matching ignores case, so "a" gives A and "B" gives B; any other text, such as "C", gives
       * None.
       */
      fun fromString(value: String): ABTestType {
        return when (value.uppercase()) {
          "A" -> A
          "B" -> B
          else -> None
        }
      }
    }
  }

  enum class TopTraderOpenPositionLandingType {
    OrderForm,
    TradingActivity,
    ;

    companion object {
      /**
       * Matching is exact and case-sensitive: only "tradingActivity" yields TradingActivity, while
       * "TradingActivity" or any other text gives OrderForm.
       */
      fun fromString(value: String): TopTraderOpenPositionLandingType {
        return when (value) {
          "tradingActivity" -> TradingActivity
          else -> OrderForm
        }
      }
    }
  }

  companion object {
    val empty: UserABTestDataVO = UserABTestDataVO(
        marketTabTotalBalance = ABTestType.None,
        topTraderOpenPositionLanding = TopTraderOpenPositionLandingType.OrderForm,
      )
  }
}
