package com.welnero.welnero.chatModules.utils.extension;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp, the app's Glide entry
 * point, into this package from it. It changes no default.
 */
@GlideModule
public final class WelneRoGlideModule extends AppGlideModule {
}
