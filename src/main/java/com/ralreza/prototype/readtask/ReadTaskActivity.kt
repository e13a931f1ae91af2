/*
 * Opens the reading-task screen. start puts an optional route into the launch intent as protobuf
 * bytes, and onCreate adds a ReadTaskFragment built from route.
 */
package com.ralreza.prototype.readtask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseActivity

class ReadTaskActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context? , route: RouteProto.Route?) {
            val intent = Intent(context , ReadTaskActivity::class.java)
            if (route != null)
                intent.putExtra("arg_base_route" , route.toByteArray())
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start, since a recreated activity gets its fragment back from saved
        // state.
        if (savedInstanceState == null) {
            addFragment(ReadTaskFragment.newInstance(route))
        }
    }
}
