/*
 * Base binding for the audio player fragment layout, exposing its seek bar and two text views as
 * final public fields. The inflate overloads and bind resolve to ViewDataBinding with this
 * layout's id and return the concrete subclass. The variants without a component argument use
 * DataBindingUtil's default component.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public abstract class FragmentAudioPlayerBinding extends ViewDataBinding {

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    /**
     * The subclass looks up the views before passing them; the two TextViews share a type, so
     * their order must match the subclass casts.
     */
    protected FragmentAudioPlayerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SeekBar seekBar, TextView textView11, TextView textView12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.textView11 = textView11;
        this.textView12 = textView12;
    }

    /**
     * Inflates under an optional parent and attaches only if attachToRoot is true.
     */
    @NonNull
    public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentAudioPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_player, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentAudioPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_player, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from this layout.
     */
    public static FragmentAudioPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAudioPlayerBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentAudioPlayerBinding) bind(bindingComponent, view, R.layout.fragment_audio_player);
    }
}
