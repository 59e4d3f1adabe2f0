// Stand-in for khoiron's iOS-style ActionSheet: an AlertDialog with a title, one row per item and
// a cancel row. Tapping an item dismisses the dialog and reports (item, position).
package android.actionsheet.demo.com.khoiron.actionsheetiosforandroid;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ActionSheet {
    public interface ActionSheetCallBack {
        void data(String data, int position);
    }

    private final Context context;
    private final List<String> items;
    private final TextView title;
    private final TextView cancel;
    private AlertDialog alertDialog;

    public ActionSheet(Context context, List<String> items) {
        this.context = context;
        this.items = new ArrayList<>(items);
        title = row("", Color.GRAY, 14);
        cancel = row("Cancel", Color.rgb(0, 122, 255), 18);
        cancel.setTypeface(Typeface.DEFAULT_BOLD);
        cancel.setOnClickListener(v -> dismiss());
    }

    public ActionSheet setTitle(String text) {
        title.setText(text);
        return this;
    }

    public ActionSheet setCancelTitle(String text) {
        cancel.setText(text);
        return this;
    }

    public ActionSheet setColorTitleCancel(int color) {
        cancel.setTextColor(color);
        return this;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getCancle() {
        return cancel;
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    /** Builds and shows the dialog. */
    public void create(ActionSheetCallBack callBack) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(title);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final String item = items.get(i);
            TextView row = row(item, Color.rgb(0, 122, 255), 18);
            row.setOnClickListener(v -> {
                dismiss();
                if (callBack != null) callBack.data(item, position);
            });
            list.addView(row);
        }
        list.addView(cancel);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        alertDialog = new AlertDialog.Builder(context).setView(scroll).create();
        alertDialog.show();
    }

    private void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
    }

    private TextView row(String text, int color, int sp) {
        TextView view = new TextView(context);
        int pad = Math.round(14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setText(text);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
