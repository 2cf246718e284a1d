/*
 * A single-instance AssetAction with no fields; as a data object it gets value equality and its
 * name as toString.
 */
package com.fenrolix.android.domain.domain.asset

data object ConvertBonusToUsdtFinishedAction: AssetAction()
