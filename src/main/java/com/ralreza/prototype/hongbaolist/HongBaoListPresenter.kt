/*
 * Presenter that holds a NetModel and a YHandler. attach stores the view and makes this presenter
 * the handler's callback, and detach releases the handler, dropping any queued messages and the
 * callback.
 */
package com.ralreza.prototype.hongbaolist

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.net.NetModel

class HongBaoListPresenter(private val netModel: NetModel,
                           private val handler: YHandler) : HongBaoListContact.Presenter {

    private var view: HongBaoListContact.View? = null

    override fun attach(view: HongBaoListContact.View) {
        this.view = view
        handler.setCallback(this)
    }

    override fun detach() {
        handler.release()
    }

    override fun handleMessage(msg: Message) {
    }
}
