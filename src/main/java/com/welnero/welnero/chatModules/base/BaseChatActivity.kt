/*
 * Base for chat screens: onCreate inflates the subclass layout through data binding and sets it as
 * content, lets the subclass wire views in initBinder, then fetches the application object and
 * initializes Places. It also tracks backgrounding on that shared application object: when the UI
 * is hidden it calls startServices(false) and sets wasInBackground, and the next onStart calls
 * startServices(true) and clears the flag.
 */
package com.welnero.welnero.chatModules.base

import android.app.ProgressDialog
import android.content.ComponentCallbacks2
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.libraries.places.api.Places
import com.welnero.welnero.R
import com.welnero.welnero.WelneRoApp

abstract class BaseChatActivity<V : ViewDataBinding> : AppCompatActivity() {
    protected lateinit var dataBinding: V
    private lateinit var progressDialog: ProgressDialog
    lateinit var welneRoApp: WelneRoApp
    private var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        performDataBinding()
        this.progressDialog = ProgressDialog(this)
        initBinder()
        // This is assigned after initBinder, so initBinder must not read welneRoApp.
        welneRoApp = application as WelneRoApp

        // Places is process-wide, so it is initialized once and later activities skip this.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, getString(R.string.google_api_key))
        }
    }

    abstract fun getLayout(): Int

    abstract fun initBinder()

    private fun performDataBinding() {
        dataBinding = DataBindingUtil.setContentView(this, getLayout())
    }

    fun hideProgressDialog() {
        progressDialog.cancel()
    }

    override fun onTrimMemory(level: Int) {
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                welneRoApp.startServices(false)
                welneRoApp.wasInBackground = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // welneRoApp is already set here because onCreate runs before onStart.
        if (welneRoApp.wasInBackground) {
            welneRoApp.startServices(true)
            welneRoApp.wasInBackground = false
        }
    }

}
