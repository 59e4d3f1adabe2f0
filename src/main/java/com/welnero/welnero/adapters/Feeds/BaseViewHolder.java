/*
 * Base for feed media holders, where each subclass fills its views from one list item in bind.
 */
package com.welnero.welnero.adapters.Feeds;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseViewHolder(View itemView) {
        super(itemView);
    }

    abstract void bind(int listIndex, Object object);
}
