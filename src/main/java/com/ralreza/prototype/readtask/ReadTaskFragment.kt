/*
 * Shows reading items by title in a ListView. Its presenter comes from the HeadlineApp component
 * and is attached in onViewCreated, which then asks for the items; it is detached in
 * onDestroyView. Results arrive through onItems, which either refills the adapter or shows the
 * error.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.ralreza.news.shuimukx.R
import com.ralreza.prototype.base.HeadlineApp
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.error.ExceptionMessages

/**
 * Lists the reading items; the tips button opens ReadTaskTipsDialog.
 */
class ReadTaskFragment : Fragment(), ReadTaskContact.View {

    companion object {
        fun newInstance(route: RouteProto.Route?): ReadTaskFragment {
            val fragment = ReadTaskFragment()
            val args = Bundle()
            if (route != null) {
                // The route is stored as serialized protobuf bytes under arg_base_route; for a
                // null route the key is simply absent.
                args.putByteArray("arg_base_route", route.toByteArray())
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var presenter: ReadTaskContact.Presenter
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_read_task, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1)
        view.findViewById<ListView>(R.id.list).adapter = adapter
        // fragmentManager!! throws if the fragment is detached when the click arrives, and the
        // empty lambda means this fragment does nothing in answer to the dialog.
        view.findViewById<View>(R.id.tips).setOnClickListener { ReadTaskTipsDialog.show(fragmentManager!!) {} }
        // The Application must be HeadlineApp, since any other type throws ClassCastException.
        presenter = (activity!!.application as HeadlineApp).component.readTaskPresenter()
        presenter.attach(this)
        presenter.getItems()
    }

    override fun onDestroyView() {
        // Paired with attach in onViewCreated, and it runs before super tears the view down.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onItems(items: MutableList<ReadTaskProto.ReadingItem>?, exception: Exception?) {
        // Null items signal failure: the message is shown and the previous rows remain.
        if (items == null) {
            ExceptionMessages.show(context, exception)
            return
        }
        // Rows are replaced wholesale, so items titled A and B show as two rows, A then B, and
        // whatever was listed before is dropped.
        adapter.clear()
        adapter.addAll(items.map { it.title })
    }
}
