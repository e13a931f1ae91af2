/*
 * Pairs the HongBao list presenter and view types, adding nothing to BasePresenter and BaseView.
 */
package com.ralreza.prototype.hongbaolist

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView

interface HongBaoListContact {
    interface Presenter : BasePresenter<View>

    interface View : BaseView<Presenter>
}
