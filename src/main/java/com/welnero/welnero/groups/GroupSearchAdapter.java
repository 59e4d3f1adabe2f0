/*
 * Lists groups in a RecyclerView with GroupViewHolder rows; the list comes in through setGroups,
 * and tapping a row opens the group's info screen by its key.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.models.Group;

import java.util.List;

public class GroupSearchAdapter extends RecyclerView.Adapter<GroupViewHolder> {

    /**
     * Null until setGroups is called; getItemCount then reports zero.
     */
    private List<Group> groups;
    /**
     * Taken from the parent when a row is created and used later by the row click listener.
     */
    private Context context;

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_group, parent, false);
        return new GroupViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        Group group = groups.get(position);
        holder.render(group);
        // The listener is replaced on each bind, so a recycled row opens the group it currently
        // shows.
        holder.container.setOnClickListener(v ->GroupInfoActivity.newInstance(context, group.getKey()));
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Keeps the given list as it is and redraws every row.
     */
    void setGroups(List<Group> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

}
