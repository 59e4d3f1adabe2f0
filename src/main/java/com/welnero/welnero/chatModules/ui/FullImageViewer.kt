/*
 * Shows one image full screen in a zoomable view. newInstance puts the image URL into the launch
 * intent, and initBinder reads it lazily and passes it to the loadImages extension on the
 * ZoomageView.
 */
package com.welnero.welnero.chatModules.ui

import android.content.Context
import android.content.Intent
import com.jsibbold.zoomage.ZoomageView
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseChatActivity
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.databinding.ActivityFullImageviewerBinding

class FullImageViewer : BaseChatActivity<ActivityFullImageviewerBinding>() {

    companion object{
        /**
         * Private, so callers can build the intent only through newInstance.
         */
        private const val URL = "url"

        fun newInstance(context: Context, url : String) {
            val intent = Intent(context, FullImageViewer::class.java)
            intent.putExtra(URL, url)
            context.startActivity(intent)
        }
    }

    private val url by lazy { intent!!.getStringExtra(URL) }

    override fun initBinder() {
        findViewById<ZoomageView>(R.id.myZoomageView).loadImages(url)
    }

    override fun getLayout(): Int = R.layout.activity_full_imageviewer
}
