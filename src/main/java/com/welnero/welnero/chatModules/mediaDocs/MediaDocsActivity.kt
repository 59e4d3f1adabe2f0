/*
 * Shows a chat room's media and documents in two tabs. The room id arrives in the "extra_data"
 * extra, which is the key newInstance writes. The view model is asked to load that room's data,
 * and a pager with tab strip is set up over MediaDocsPagerAdapter. When the view model reports the
 * load, every attached page's data binding is invalidated so its lists are drawn again from the
 * new data.
 */
package com.welnero.welnero.chatModules.mediaDocs

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseChatActivity
import com.welnero.welnero.databinding.ActivityMediaDocsBinding
import org.koin.android.viewmodel.ext.android.viewModel

class MediaDocsActivity : BaseChatActivity<ActivityMediaDocsBinding>() {
    override fun getLayout(): Int {
        return R.layout.activity_media_docs
    }

    private val mediaDocsViewModel by viewModel<MediaDocsViewModel>()
    /**
     * Read lazily because the intent only exists once the activity is created; the key must match
     * the one newInstance puts.
     */
    private val chatId by lazy {
        intent.getStringExtra("extra_data")
    }

    lateinit var adapter: MediaDocsPagerAdapter

    override fun initBinder() {
        // setup view pager
        mediaDocsViewModel.getMediasDocs(chatId!!)
        // The pages are added to supportFragmentManager, which is what lets the observer below
        // reach them through supportFragmentManager.fragments.
        adapter = MediaDocsPagerAdapter(supportFragmentManager)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
        val tabLayout = findViewById<TabLayout>(R.id.sliding_tabs)
        // Tabs are built from the adapter's page titles, giving one tab per page.
        tabLayout.setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))

        // listen to viewModel events
        mediaDocsViewModel.onMediasDocsEvent.observe(this@MediaDocsActivity, Observer {
            // The pages bind listMessage when they get the view model; bind again to show the
            // lists just loaded.
            supportFragmentManager.fragments.forEach { page ->
                page.view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it)?.invalidateAll() }
            }
        })

        findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener {
                onBackPressed()
            }
    }

    companion object {
        /**
         * Starts the screen directly from the caller instead of returning an intent.
         */
        fun newInstance(context: Activity, chatRoomId: String) {
            val intent = Intent(context, MediaDocsActivity::class.java);
            intent.putExtra("extra_data", chatRoomId);
            context.startActivity(intent)
        }
    }
}
