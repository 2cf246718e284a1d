/*
 * Carries only a symbol string as an EarnAction; equality compares that symbol.
 */
package com.fenrolix.android.domain.domain.earn

data class UnstakeConfirmClickLoggingAction(val symbol: String): EarnAction()
