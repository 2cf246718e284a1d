/*
 * Tracks a bonus conversion from not started, through loading, to success or a failure carrying a
 * message.
 */
package com.fenrolix.android.entities.asset.bonus

sealed class BonusConversionStatus {
  data object Initial : BonusConversionStatus()
  data object Loading : BonusConversionStatus()
  data class Failure(val message: String) : BonusConversionStatus()
  data object Success : BonusConversionStatus()
}
