/*
 * Shows the preset colour list from Constants in a three-column grid. Tapping a colour opens
 * PreviewActivity with the kind "color", the colour string and its position.
 */
package com.welnero.welnero.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnero.welnero.R;
import com.welnero.welnero.adapters.settings.ColorListAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.Constants;

import java.util.List;

public class ColorListActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.rv_colors)
    RecyclerView colorsView;

    /**
     * The field refers to the same list object held in Constants; nothing here copies it.
     */
    private final List<String> colorList = Constants.colorList;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ColorListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_list);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.colors).setBackEnabled(true, null);
        // Must come after bind, since configureGridView uses colorsView.
        configureGridView();
    }

    private void configureGridView() {
        ColorListAdapter adapter = new ColorListAdapter(colorList);
        colorsView.setAdapter(adapter);
        // Three columns per row, so 10 colours would fill rows of 3, 3, 3 and 1.
        colorsView.setLayoutManager(new GridLayoutManager(this, 3));
        // The tapped colour and its adapter position are passed on to the preview unchanged.
        adapter.setListener(new ColorListAdapter.OnColorListener() {
            @Override
            public void onColorClicked(String color, int position) {
                PreviewActivity.newInstance(ColorListActivity.this, "color", color, position);
            }
        });
    }
}
