package com.welnero.welnero.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe a row of the list to the left to reveal buttons under it; a tap on a button runs its
 * action for that row's position, and the row slides back. Subclasses say which buttons a row has
 * in instantiateUnderlayButton; the first button added is drawn at the right edge. Only one row is
 * open at a time: opening another, tapping elsewhere or scrolling closes it. Building the helper
 * attaches it to the list.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    private static final int BUTTON_WIDTH_DP = 80;
    private static final int TEXT_SIZE_SP = 14;

    private final RecyclerView recyclerView;
    private final int buttonWidth;
    private final float textSize;

    /**
     * The open row, or NO_POSITION when none is open.
     */
    private int swipedPosition = RecyclerView.NO_POSITION;
    private RecyclerView.ViewHolder openHolder;
    /**
     * Buttons of the open row, with the areas they were last drawn in.
     */
    private List<UnderlayButton> openButtons = new ArrayList<>();
    /**
     * Buttons of the row being dragged, made once per drag.
     */
    private final List<UnderlayButton> dragButtons = new ArrayList<>();
    private int dragPosition = RecyclerView.NO_POSITION;

    public SwipeHelper(Context context, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.buttonWidth = Math.round(BUTTON_WIDTH_DP * density);
        this.textSize = TEXT_SIZE_SP * scaledDensity;

        // Added before the touch helper's own listener, so a press on a button is taken here and
        // never starts a drag. Any other press closes the open row and goes on as usual.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private UnderlayButton pressed;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (swipedPosition == RecyclerView.NO_POSITION
                        || e.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                pressed = buttonAt(e.getX(), e.getY());
                if (pressed == null) {
                    closeOpenRow();
                    return false;
                }
                return true;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                int action = e.getActionMasked();
                if (action == MotionEvent.ACTION_UP && pressed != null
                        && pressed == buttonAt(e.getX(), e.getY())) {
                    UnderlayButton button = pressed;
                    int position = swipedPosition;
                    pressed = null;
                    closeOpenRow();
                    button.listener.onClick(position);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    pressed = null;
                }
            }
        });

        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    /**
     * Adds the buttons to show under the given row.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (swipedPosition != position) {
            closeOpenRow();
        }
        swipedPosition = position;
        openHolder = viewHolder;
        openButtons = position == dragPosition ? new ArrayList<>(dragButtons) : buttonsFor(viewHolder);
        dragButtons.clear();
        dragPosition = RecyclerView.NO_POSITION;
    }

    /**
     * A row opens once it is dragged past half of its buttons' width.
     */
    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        int width = viewHolder.itemView.getWidth();
        if (width == 0) return 0.5f;
        int count = Math.max(1, buttonsFor(viewHolder).size());
        return Math.min(1f, 0.5f * count * buttonWidth / width);
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        return 5.0f * defaultValue;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        float translationX = dX;
        View itemView = viewHolder.itemView;

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0 && itemView.getWidth() > 0) {
            List<UnderlayButton> buttons;
            if (position == swipedPosition) {
                buttons = openButtons;
            } else {
                if (position != dragPosition) {
                    dragButtons.clear();
                    instantiateUnderlayButton(viewHolder, dragButtons);
                    dragPosition = position;
                }
                buttons = dragButtons;
            }
            // The row never moves further than its buttons are wide: a full swipe (dX equal to
            // minus the row width) leaves exactly the buttons showing.
            int buttonsWidth = buttons.size() * buttonWidth;
            translationX = dX * buttonsWidth / itemView.getWidth();
            drawButtons(c, itemView, buttons, translationX);
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The open row was reset by the touch helper (dragged again, or scrolled away and
        // recycled): its buttons are gone.
        if (viewHolder == openHolder) {
            swipedPosition = RecyclerView.NO_POSITION;
            openHolder = null;
            openButtons = new ArrayList<>();
        }
        // A drag that snapped back: the next drag asks for the buttons again.
        if (viewHolder.getAdapterPosition() == dragPosition) {
            dragButtons.clear();
            dragPosition = RecyclerView.NO_POSITION;
        }
    }

    private UnderlayButton buttonAt(float x, float y) {
        for (UnderlayButton button : openButtons) {
            if (button.contains(x, y)) return button;
        }
        return null;
    }

    private List<UnderlayButton> buttonsFor(RecyclerView.ViewHolder viewHolder) {
        List<UnderlayButton> buttons = new ArrayList<>();
        instantiateUnderlayButton(viewHolder, buttons);
        return buttons;
    }

    /**
     * Splits the uncovered strip at the row's right edge between the buttons, right to left.
     */
    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> buttons, float translationX) {
        if (buttons.isEmpty()) return;
        float each = -translationX / buttons.size();
        float right = itemView.getRight();
        for (UnderlayButton button : buttons) {
            float left = right - each;
            button.draw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), textSize);
            right = left;
        }
    }

    /**
     * Slides the open row back and forgets its buttons.
     */
    private void closeOpenRow() {
        int position = swipedPosition;
        swipedPosition = RecyclerView.NO_POSITION;
        openHolder = null;
        openButtons = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount()) {
            // Rebinding the row makes the touch helper clear its swipe and redraw it in place.
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * A labelled, coloured button under a swiped row.
     */
    public static class UnderlayButton {
        private final String text;
        private final int color;
        private final UnderlayButtonClickListener listener;
        private RectF area;

        public UnderlayButton(String text, int color, UnderlayButtonClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }

        boolean contains(float x, float y) {
            return area != null && area.contains(x, y);
        }

        void draw(Canvas c, RectF rect, float textSize) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            c.drawRect(rect, paint);

            paint.setColor(Color.WHITE);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2;
            c.drawText(text, rect.centerX(), baseline, paint);
            area = rect;
        }
    }

    /**
     * Runs when a button is tapped, with the adapter position of its row.
     */
    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }
}
