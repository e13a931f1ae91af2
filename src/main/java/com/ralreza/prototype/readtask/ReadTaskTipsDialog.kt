/*
 * Shows a two-button tips dialog. show stores the click listener and displays the dialog under a
 * fixed tag. Either button passes its view to the listener and then dismisses the dialog.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.View
import com.ralreza.news.shuimukx.R
import com.ralreza.prototype.ui.base.BaseDialog

class ReadTaskTipsDialog : BaseDialog() , View.OnClickListener {

    /**
     * Set only through show and not saved, so an instance recreated by the system has no listener,
     * and a click just dismisses the dialog.
     */
    private var listener: ((View) -> Unit)? = null

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, listener: (View) -> Unit) {
            val f = ReadTaskTipsDialog()
            f.listener = listener
            f.show(fragmentManager,"ReadTaskTipsDialog")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_read_task_tips
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn1).setOnClickListener(this)
        view.findViewById<View>(R.id.btn2).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        listener?.invoke(v)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
