/*
 * Base fragment that inflates the subclass layout with data binding in onCreateView and calls
 * initBinder from onViewCreated, once the view exists.
 */
package com.welnero.welnero.chatModules.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<V : ViewDataBinding> : Fragment() {
    protected lateinit var dataBinding: V
    /**
     * Nothing in this class assigns it, so a subclass must set it before any read, or the read
     * throws.
     */
    protected lateinit var baseChatActivity: BaseChatActivity<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts the fragment into options-menu callbacks such as onCreateOptionsMenu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        performViewBinding(inflater, container)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinder()
    }

    abstract fun getLayout(): Int

    abstract fun initBinder()

    private fun performViewBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // The view is not attached to container because the fragment manager adds the returned
        // root itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
    }
}
