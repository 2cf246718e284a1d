/*
 * A singleton EarnState with no properties; as a data object it prints its own name from toString.
 */
package com.fenrolix.android.domain.domain.earn

data object EarnInitState : EarnState()
