/*
 * Shows a chat message's media list in a swipeable pager, starting at a chosen item. newInstance
 * puts the ListMessages into the intent as a Gson JSON string, along with the start index. The
 * activity reads both back lazily and hands the media list to ImageVideoAdapter. It asks the
 * adapter to pause video whenever paging changes state or the back button is pressed.
 */
package com.welnero.welnero.chatModules.ui.ImageVideoSlider

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseChatActivity
import com.welnero.welnero.chatModules.ui.chat.ListMessages
import com.welnero.welnero.databinding.ActivityImagevideosliderBinding

class ImageVideoSliderActivity : BaseChatActivity<ActivityImagevideosliderBinding>() {
    override fun getLayout() = R.layout.activity_imagevideoslider

    /**
     * Parsed from the JSON extra on first access, so the intent must carry the string written by
     * newInstance under MEDIALIST.
     */
    private val listMessages: ListMessages by lazy { (Gson().fromJson(intent.getStringExtra(MEDIALIST), ListMessages::class.java)) }
    private val position: Int by lazy { intent.getIntExtra("extra_data", 0) }

    companion object {
        const val MEDIALIST = "medialist"
        fun newInstance(context: Activity, listMedia: ListMessages, position: Int) {
            val intent = Intent(context, ImageVideoSliderActivity::class.java)
            intent.putExtra(MEDIALIST, Gson().toJson(listMedia))
            intent.putExtra("extra_data", position)
            context.startActivity(intent)
        }
    }

    override fun initBinder() {
        // Throws if the deserialized message has no mediaList.
        val adapter = ImageVideoAdapter(this, listMessages.mediaList!!)
        findViewById<ViewPager>(R.id.viewpager).apply {
            this.adapter = adapter
            // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept alive.
            offscreenPageLimit = 0
            currentItem= position
            addOnPageChangeListener((object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {
                    adapter.pauseVideo()
                }
            }))
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            adapter.pauseVideo()
            onBackPressed()
        }
    }
}
