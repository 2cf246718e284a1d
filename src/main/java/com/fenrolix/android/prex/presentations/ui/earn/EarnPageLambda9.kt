package com.fenrolix.android.prex.presentations.ui.earn

/** Forwards an item index click to the earn page handler. */
internal class EarnPageLambda9(
    private val earnUserAction: EarnUserAction,
) : Function1<Int, Any> {
    /**
     * The index is passed through unchanged, with no range check here.
     */
    operator override fun invoke(index: Int): Any = earnPageItemClick(
          earnUserAction = earnUserAction,
          index = index,
      )
}
