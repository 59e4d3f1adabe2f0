package com.welnero.welnero.chatModules.utils.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welnero.welnero.R
import com.welnero.welnero.custom.UserIcon

/**
 * Loads the image at url into this view. A null url clears the view. The load is tied to the app rather than the
 * screen, so a listener that outlives its screen can still call it.
 */
fun ImageView.loadImages(url: String?) {
    Glide.with(context.applicationContext).load(url).into(this)
}

/**
 * The same load, for callers that pass the view as an argument.
 */
@JvmName("loadImagesInto")
fun loadImages(imageView: ImageView, url: String?) {
    imageView.loadImages(url)
}

/**
 * Loads a profile picture into the icon's image, showing the app's avatar while it loads and when
 * url is null. The app has one avatar for every gender, so gender does not change it.
 */
fun UserIcon.loadImages(url: String?, gender: String?) {
    val image = findViewById<ImageView>(R.id.img_user) ?: return
    Glide.with(context.applicationContext)
        .load(url)
        .apply(RequestOptions().placeholder(R.drawable.ic_post_user).fallback(R.drawable.ic_post_user).centerCrop())
        .into(image)
}
