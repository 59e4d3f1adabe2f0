// Stand-in for chahinem PageIndicator: a row of dots, one per item of the attached RecyclerView;
// the dot of the page in view is drawn solid, the others faded.
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int selected;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            update();
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }
    };

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    /** Follows rv's adapter size and scroll position; a previous RecyclerView is let go. */
    public void attachTo(RecyclerView rv) {
        if (recyclerView != null) recyclerView.removeOnScrollListener(scrollListener);
        if (adapter != null) adapter.unregisterAdapterDataObserver(dataObserver);
        recyclerView = rv;
        adapter = rv.getAdapter();
        rv.addOnScrollListener(scrollListener);
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        update();
    }

    private void update() {
        int newCount = adapter != null ? adapter.getItemCount() : 0;
        int newSelected = 0;
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int pos = lm.findFirstCompletelyVisibleItemPosition();
            if (pos == RecyclerView.NO_POSITION) pos = lm.findFirstVisibleItemPosition();
            if (pos != RecyclerView.NO_POSITION) newSelected = pos;
        }
        if (newCount != count) {
            count = newCount;
            selected = newSelected;
            requestLayout();
            invalidate();
        } else if (newSelected != selected) {
            selected = newSelected;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) return;
        float total = count * 2 * radius + (count - 1) * spacing;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.WHITE : Color.argb(128, 255, 255, 255));
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
