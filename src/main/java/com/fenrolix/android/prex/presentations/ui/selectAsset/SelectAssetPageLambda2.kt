/*
 * Holds no state. Each call passes its Int and SelectableCurrency to selectAssetPageLambda2 and
 * returns that untyped, possibly null result.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

class SelectAssetPageLambda2 : kotlin.jvm.functions.Function2<Int, SelectableCurrency, Any?> {
    override fun invoke(index: Int, currency: SelectableCurrency): Any? {
      return selectAssetPageLambda2(index, currency)
    }
}
