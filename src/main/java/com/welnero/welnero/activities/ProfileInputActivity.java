package com.welnero.welnero.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.KeyboardHelper;

/**
 * Edits one profile text. The value, title and hint come with the intent; Done returns the text
 * as the "result" extra, Cancel returns nothing.
 */
public class ProfileInputActivity extends BaseActivity {
    private static final String VALUE = "value", TITLE = "title", HINT = "hint";

    ActionBar actionBar;
    EditText profileInput;

    public static void newInstance(Activity activity, int requestCode, String value, String title, String hint) {
        Intent intent = new Intent(activity, ProfileInputActivity.class);
        intent.putExtra(VALUE, value);
        intent.putExtra(TITLE, title);
        intent.putExtra(HINT, hint);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_input);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra(TITLE);
        actionBar.setTitle(title == null ? "" : title)
                .setRightText(R.string.btn_done, this::onDone)
                .setLeftText(R.string.btn_cancel, this::finish);
        profileInput.setHint(getIntent().getStringExtra(HINT));
        profileInput.setText(getIntent().getStringExtra(VALUE));
        profileInput.requestFocus();
        KeyboardHelper.getInstance().showKeyboard(this);
    }

    private void onDone() {
        KeyboardHelper.getInstance().hideKeyboard(this);
        setResult(Activity.RESULT_OK, new Intent().putExtra("result", profileInput.getText().toString().trim()));
        finish();
    }
}
