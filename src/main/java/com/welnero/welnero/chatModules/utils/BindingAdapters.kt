/*
 * Gives data-binding layouts three attributes, for loading an image from a URL and for setting
 * text. Each attribute maps to a static method that the binding code calls with the view and the
 * bound value.
 */
package com.welnero.welnero.chatModules.utils

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.makeramen.roundedimageview.RoundedImageView
import com.welnero.welnero.chatModules.utils.extension.loadImages

object BindingAdapters {

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun loadImage(imageView : ImageView, url: String?) {
        // A null URL skips loading, so the view keeps whatever it already shows.
        if(url != null)
        imageView.loadImages(url)
    }

    /**
     * RoundedImageView uses its own attribute name, "imageUrls", but runs the same loading path.
     */
    @BindingAdapter("imageUrls")
    @JvmStatic
    fun loadImage(imageView : RoundedImageView, url: String?) {
        if(url != null) {
            imageView.loadImages(url)
        }
    }

    @BindingAdapter("textSet")
    @JvmStatic
    fun setText(textView: TextView, text: String) {
        textView.text = text
    }
}
