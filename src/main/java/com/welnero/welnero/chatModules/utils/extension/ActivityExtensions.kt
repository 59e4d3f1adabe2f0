package com.welnero.welnero.chatModules.utils.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Makes a touch on any view in this tree outside an EditText hide the keyboard and clear that
 * view's focus. It replaces any touch listener those views had; the touch still reaches the view.
 */
@SuppressLint("ClickableViewAccessibility")
fun Activity.setupUI(view: View) {
    if (view !is EditText) {
        view.setOnTouchListener { _, _ ->
            currentFocus?.let { focused ->
                val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focused.windowToken, 0)
            }
            view.clearFocus()
            false
        }
    }
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            setupUI(view.getChildAt(i))
        }
    }
}

/**
 * The same as activity.setupUI(view), for callers that pass the activity as an argument.
 */
@JvmName("setupUIFor")
fun setupUI(activity: Activity, view: View) {
    activity.setupUI(view)
}

fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Explains why a permission the user refused for good is needed, and offers to open this app's
 * page in the system settings, where it can still be granted.
 */
fun Activity.showPermissionRequestDialog(@StringRes message: Int) {
    AlertDialog.Builder(this)
        .setTitle("Permission required")
        .setMessage(message)
        .setPositiveButton("Settings") { dialog, _ ->
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .show()
}
