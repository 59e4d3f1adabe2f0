package com.welnero.welnero.activities;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;

/**
 * A text post written over a background picture. Nothing opens this screen; it holds only the
 * views its committed binding fills.
 */
public class TextPostActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_caption)
    EditText tvCaption;
    @BindView(R.id.rv_post_background)
    RecyclerView recyclerView;
}
