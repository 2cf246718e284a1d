/*
 * Groups string identifiers: nine numbered carousel keys, plus one key for all selections and one
 * for a searched product.
 */
package com.fenrolix.trade.presentation.component.selection

object SelectionAID {
    const val CarouselNo1 = "carousel_no1"
    const val CarouselNo2 = "carousel_no2"
    const val CarouselNo3 = "carousel_no3"
    const val CarouselNo4 = "carousel_no4"
    const val CarouselNo5 = "carousel_no5"
    const val CarouselNo6 = "carousel_no6"
    const val CarouselNo7 = "carousel_no7"
    const val CarouselNo8 = "carousel_no8"
    const val CarouselNo9 = "carousel_no9"

    /**
     * Unlike the carousel keys, these two carry no number.
     */
    const val AllSelections = "all_selections"
    const val SearchedProduct = "searched_product"
}
