/*
 * Builds a UserNpsUserAction backed by a view model. The local class reads its VO from the view
 * model's data provider and forwards the store and name. The action methods therefore use whatever
 * the provider holds when they run.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import com.fenrolix.android.entities.nps.UserNpsVO
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState

fun UserNpsUserAction(viewModel: UserNpsViewModel): UserNpsUserAction {
    class UserNpsUserActionImpl(private val viewModel: UserNpsViewModel) : UserNpsUserAction {

        override val dataProvider: ViewModelDataProvider<UserNpsVO, out ViewModelDataProvider.SocketFlowHolder> =
            viewModel.userNpsViewModelDataProvider

        /**
         * The getter reads the flow's current value on every access, so it never keeps a copy of
         * the VO.
         */
        override val vo: UserNpsVO
            get() = dataProvider.voFlow.value

        override val store: Store<out AppState>
            get() = viewModel.store

        override val name: String
            get() = viewModel.name
    }

    return UserNpsUserActionImpl(viewModel)
}
