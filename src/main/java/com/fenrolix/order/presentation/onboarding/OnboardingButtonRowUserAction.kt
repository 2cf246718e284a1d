/*
 * Callbacks for the onboarding back, next and start buttons, given the page position.
 */
package com.fenrolix.order.presentation.onboarding

interface OnboardingButtonRowUserAction {
    fun onBackClick(index: Int, numOfPages: Int)
    fun onNextClick(index: Int, numOfPages: Int)
    fun onStartNowClick(index: Int)
}
