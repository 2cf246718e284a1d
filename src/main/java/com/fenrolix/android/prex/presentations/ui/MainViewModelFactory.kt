/*
 * Ignores the requested class and builds a MainViewModel from the held assisted factory and both
 * helpers.
 */
package com.fenrolix.android.prex.presentations.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenrolix.auth.helpers.SecurityHelper
import com.fenrolix.core.helpers.MessageHelper

class MainViewModelFactory(
	private val assistedFactory: MainViewModel.MainViewModelAssistedFactory,
	private val messageHelper: MessageHelper,
	private val securityHelper: SecurityHelper.Activity,
) : ViewModelProvider.Factory {
	/**
	 * Type erasure leaves this cast unchecked, so a request for another ViewModel class fails
	 * later with a ClassCastException where the result is used.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T =
		assistedFactory.create(messageHelper, securityHelper) as T
}
