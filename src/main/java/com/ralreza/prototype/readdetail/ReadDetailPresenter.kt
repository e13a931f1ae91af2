/*
 * Presenter that holds a NetModel and a YHandler. attach stores the view and makes this presenter
 * the handler's callback, and detach releases the handler, dropping any queued messages and the
 * callback.
 */
package com.ralreza.prototype.readdetail

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.net.NetModel

class ReadDetailPresenter(private val netModel: NetModel,
                          private val handler: YHandler) : ReadDetailContact.Presenter {

    private var view: ReadDetailContact.View? = null

    override fun attach(view: ReadDetailContact.View) {
        this.view = view
        handler.setCallback(this)
    }

    override fun detach() {
        handler.release()
    }

    override fun handleMessage(msg: Message) {
    }
}
