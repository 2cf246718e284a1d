/*
 * Function object that passes a chip click to the user action as the category's name.
 */
package com.fenrolix.android.prex.presentations.ui.nps

internal class CategoryClickAction(
    private val userAction: UserNpsUserAction,
    private val category: NpsCategory,
) : () -> Unit {
    override fun invoke() {
        userAction.onCategoryClick(category.name)
    }
}
