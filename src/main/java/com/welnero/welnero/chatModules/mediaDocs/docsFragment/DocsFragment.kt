/*
 * Hosts the document list and turns the shared view model's click events into actions. It builds a
 * vertical DocsAdapter on MediaDocsViewModel. A document tap opens its URL in an app that handles
 * ACTION_VIEW. An image tap launches ImageVideoSliderActivity at that message's position in the
 * media list.
 */
package com.welnero.welnero.chatModules.mediaDocs.docsFragment

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseFragment
import com.welnero.welnero.chatModules.mediaDocs.MediaDocsViewModel
import com.welnero.welnero.chatModules.ui.ImageVideoSlider.ImageVideoSliderActivity
import com.welnero.welnero.databinding.FragmentDocsBinding
import org.koin.android.viewmodel.ext.android.viewModelByClass

class DocsFragment : BaseFragment<FragmentDocsBinding>() {

    companion object {
        fun newInstance(): DocsFragment = DocsFragment()
    }

    lateinit var docsAdapter: DocsAdapter
    /**
     * The activity's instance, shared with MediaFragment, which loads the chat's media and
     * documents.
     */
    private val mediaDocsViewModel: MediaDocsViewModel by viewModelByClass(true, MediaDocsViewModel::class)


    override fun getLayout(): Int {
        return R.layout.fragment_docs
    }

    override fun initBinder() {
        dataBinding.viewModels = mediaDocsViewModel
        dataBinding.recyclerViews.apply {
            layoutManager = LinearLayoutManager(this.context).apply {
                orientation = RecyclerView.VERTICAL
            }
            docsAdapter = DocsAdapter(mediaDocsViewModel)
            adapter = docsAdapter


            // The fragment is the lifecycle owner, so delivery stops once it is destroyed. A
            // clicked message with a null documentUrl throws at the !! operator.
            mediaDocsViewModel.onDocumentClicked.observe(this@DocsFragment, Observer {
                openWebPage(it!!.documentUrl!!)
            })
            mediaDocsViewModel.onImageClicked.observe(this@DocsFragment,
                Observer {
                    // indexOf returns -1 when the clicked message is not in mediaList, and that
                    // value is passed on unchanged.
                    ImageVideoSliderActivity.newInstance(activity!!,
                        mediaDocsViewModel.listMessage,
                        mediaDocsViewModel.listMessage.mediaList!!.indexOf(it!!))
                })

        }
    }


    fun openWebPage(url: String) {
        val webpage: Uri = Uri.parse(url)

        val intent = Intent(Intent.ACTION_VIEW, webpage)
        // If no installed app can handle the URL, resolveActivity returns null and the tap does
        // nothing.
        if (intent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(intent)
        }
    }
}
