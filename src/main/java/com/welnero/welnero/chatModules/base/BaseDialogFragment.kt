/*
 * Base dialog fragment that inflates a data-bound layout in onCreateView and runs the subclass's
 * initBinder before the view is returned, so before onViewCreated.
 */
package com.welnero.welnero.chatModules.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity

abstract class BaseDialogFragment<V : ViewDataBinding> : DialogFragment() {

    protected lateinit var baseActivity: ChatNewActivity
    protected lateinit var dataBinding: V

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // baseActivity is only set under a ChatNewActivity host; otherwise it stays uninitialized
        // and reading it throws UninitializedPropertyAccessException.
        if (context is ChatNewActivity)
            baseActivity = context
    }

    abstract fun getLayout(): Int

    abstract fun initBinder()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        performViewBinding(inflater, container)
        initBinder()

        // The listener returns false, so touches are not consumed here and reach the view's normal
        // handling.
        dataBinding.root.setOnTouchListener { v, event -> false }
        return dataBinding.root
    }

    private fun performViewBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // The view is not attached to container because the fragment manager adds the returned
        // root itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
    }
}
