/*
 * Pairs the read-detail presenter and view types, adding nothing to BasePresenter and BaseView.
 */
package com.ralreza.prototype.readdetail

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView

interface ReadDetailContact {
    interface Presenter : BasePresenter<View>

    interface View : BaseView<Presenter>
}
