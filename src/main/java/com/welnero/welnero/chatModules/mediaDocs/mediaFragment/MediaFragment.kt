/*
 * Shows the chat's media in a grid backed by MediaAdapter on the activity-scoped
 * MediaDocsViewModel. Taps are not handled here; they go to whichever observer listens to
 * onImageClicked.
 */
package com.welnero.welnero.chatModules.mediaDocs.mediaFragment

import androidx.recyclerview.widget.GridLayoutManager
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseFragment
import com.welnero.welnero.chatModules.mediaDocs.MediaDocsViewModel
import com.welnero.welnero.databinding.FragmentMediaBinding
import org.koin.android.viewmodel.ext.android.viewModelByClass

class MediaFragment : BaseFragment<FragmentMediaBinding>() {

    companion object {
        fun newInstance(): MediaFragment = MediaFragment()
    }

    lateinit var mediaAdapter: MediaAdapter
    override fun getLayout(): Int {
        return R.layout.fragment_media
    }
   /**
    * The activity's instance, which loads the chat's media and documents.
    */
   private val mediaDocsViewModel: MediaDocsViewModel by viewModelByClass(true, MediaDocsViewModel::class)
    override fun initBinder() {
    dataBinding.viewModel = mediaDocsViewModel
      dataBinding.recyclerView.apply {
          // A span count of 2 puts two cells in each row, so item i lands in column i % 2.
          layoutManager = GridLayoutManager(activity, 2)
          layoutManager = layoutManager
          // mediaAdapter is lateinit and is assigned only here, so reading it before initBinder
          // runs throws.
          mediaAdapter = MediaAdapter(mediaDocsViewModel)
          adapter = mediaAdapter

      }


    }
}
