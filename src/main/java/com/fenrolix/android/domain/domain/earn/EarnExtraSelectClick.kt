/*
 * An earn action describing one selected row by its list position and three display strings.
 */
package com.fenrolix.android.domain.domain.earn

data class EarnExtraSelectClick(
    val listOrder: Int,
    val aprName: String,
    val aprText: String,
    val aprPeriodText: String
) : EarnAction()
