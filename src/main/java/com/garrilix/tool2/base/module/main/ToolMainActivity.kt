/*
 * Shows the tool launcher grid. onCreate binds the layout, sets up a three-column grid with
 * ToolListAdapter, then observes toolList and fills it from tools(). updateList copies a list into
 * the adapter and redraws it. Each cell is a TextView with its icon above its name. A tap starts
 * the screen named by the tool's class-name string, so a renamed or moved activity class fails
 * only when it is tapped.
 */
package com.garrilix.tool2.base.module.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.LiveDataObserverDispatcher
import app.core.ToolChildBean
import com.garrilix.tool2.R
import com.garrilix.tool2.databinding.Tool2ActivityMainBinding

/**
 * Main page of layout type 1: a grid of tools, each opening its own screen. The list reaches the
 * page through [toolList], observed by LiveDataObserverDispatcher case 4.
 */
class ToolMainActivity : AppCompatActivity() {

    val adapter = ToolListAdapter()

    val toolList = MutableLiveData<List<ToolChildBean>>()

    lateinit var mDatabind: Tool2ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, R.layout.tool2_activity_main)
        mDatabind.rlv.layoutManager = GridLayoutManager(this, 3)
        mDatabind.rlv.adapter = adapter
        // LiveData delivers to this observer only once the activity is started, so the grid fills
        // then rather than inside onCreate.
        toolList.observe(this, LiveDataObserverDispatcher(this, 4))
        toolList.value = tools()
    }

    /** The tools this page offers, in display order. Screens are named by class. */
    fun tools(): List<ToolChildBean> = listOf(
        ToolChildBean(getString(R.string.tool2_privacy_picture), R.drawable.tool2_icon_tool_picture, "com.garrilix.tool2.base.module.privacyFolder2.picture.PicturePrivacyFolderActivity"),
        ToolChildBean(getString(R.string.tool2_privacy_video), R.drawable.tool2_icon_tool_video, "com.garrilix.tool2.base.module.privacyFolder2.video.VideoPrivacyFolderActivity"),
        ToolChildBean(getString(R.string.tool2_camera), R.drawable.tool2_icon_tool_camera, "com.garrilix.tool2.base.module.camera.ToolCameraActivity"),
        ToolChildBean(getString(R.string.tool2_magnifier), R.drawable.tool2_icon_tool_magnifier, "com.garrilix.tool2.base.module.magnifier.ScanActivity"),
    )

    class ToolListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // This is the adapter's only data; updateList clears and refills it in place.
        val list = ArrayList<ToolChildBean>()

        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.tool2_item_tool, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = list[position]
            val name = holder.itemView as TextView
            name.text = bean.name
            // The arguments are left, top, right and bottom; 0 means no drawable on that side, so
            // the icon sits above the text.
            name.setCompoundDrawablesWithIntrinsicBounds(0, bean.iconRes, 0, 0)
            name.setOnClickListener { v ->
                v.context.startActivity(Intent().setClassName(v.context, bean.target))
            }
        }
    }

    companion object {
        /** Replaces the shown tools with [list]. */
        fun updateList(activity: ToolMainActivity, list: List<ToolChildBean>) {
            activity.adapter.list.clear()
            activity.adapter.list.addAll(list)
            // This is a full refresh because the whole list may have changed.
            activity.adapter.notifyDataSetChanged()
        }
    }
}
