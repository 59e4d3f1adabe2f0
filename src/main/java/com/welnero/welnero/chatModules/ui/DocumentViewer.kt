/*
 * Shows a remote document under its title by loading it in a WebView through the Google Docs
 * viewer page. Callers open it with newInstance, which puts the url and title into the launch
 * intent. Both are read lazily when initBinder runs from onCreate.
 */
package com.welnero.welnero.chatModules.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.welnero.welnero.R
import com.welnero.welnero.chatModules.base.BaseChatActivity
import com.welnero.welnero.databinding.ActivityDocumentViewerBinding

class DocumentViewer : BaseChatActivity<ActivityDocumentViewerBinding>() {

    companion object{
        const val URL = "url"
        const val TITLE = "title"

        fun newInstance(context: Context, url : String, title : String) {
            val intent = Intent(context, DocumentViewer::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(TITLE, title)
            context.startActivity(intent)
        }
    }

    private val url by lazy { intent!!.getStringExtra(URL) }
    private val titleText by lazy { intent!!.getStringExtra(TITLE) }

    private var urls = "https://firebasestorage.googleapis.com/v0/b/" +
            "example-bucket.appspot.com/o/DOCUMENT_ID" +
            "?alt=media&token=YOUR_ACCESS_TOKEN"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinder()
    }

    override fun initBinder() {
        findViewById<TextView>(R.id.tv_title).text = titleText

        // JavaScript is enabled for the viewer page, while access to local files is turned off.
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.allowFileAccess = false
        // The document URL is percent-encoded so its own query string, for example
        // ?alt=media&token=..., stays inside the url parameter instead of becoming separate viewer
        // parameters.
        findViewById<WebView>(R.id.webView).loadUrl(
                "https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}")
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    override fun getLayout(): Int = R.layout.activity_document_viewer
}
