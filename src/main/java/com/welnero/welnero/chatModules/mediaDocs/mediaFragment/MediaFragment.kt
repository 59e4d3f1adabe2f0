package com.welnero.welnero.chatModules.mediaDocs.mediaFragment

import androidx.recyclerview.widget.GridLayoutManager
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseFragment
import com.welnero.welnero.chatModules.mediaDocs.MediaDocsViewModel
import com.welnero.welnero.databinding.FragmentMediaBinding
import org.koin.android.viewmodel.ext.android.viewModel

class MediaFragment : BaseFragment<FragmentMediaBinding>() {

    companion object {
        fun newInstance(): MediaFragment = MediaFragment()
    }

    lateinit var mediaAdapter: MediaAdapter
    override fun getLayout(): Int {
        return R.layout.fragment_media
    }
   /**
    * Scoped to this fragment by Koin, so it is separate from DocsFragment's instance.
    */
   private val mediaDocsViewModel: MediaDocsViewModel by viewModel()
    override fun initBinder() {
    dataBinding.viewModel = mediaDocsViewModel
      dataBinding.recyclerView.apply {
          // Two columns per row.
          layoutManager = GridLayoutManager(activity, 2)
          layoutManager = layoutManager
          // Shares this fragment's view model so tile clicks reach its onImageClicked.
          mediaAdapter = MediaAdapter(mediaDocsViewModel)
          adapter = mediaAdapter

      }


    }
}
