/*
 * Lists groups in a RecyclerView, each row rendered by GroupViewHolder and opening the group's
 * info screen when tapped. setGroups supplies the list; before that the adapter reports no items.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.models.Group;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used later by the click listeners.
     */
    private Context context;

    private List<Group> groups;

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        return new GroupViewHolder(context, inflater.inflate(R.layout.row_group, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder groupViewHolder, int i) {
        Group group = groups.get(i);
        groupViewHolder.render(group);
        // The listener is reset on each bind, so a recycled row opens the group it currently
        // shows.
        groupViewHolder.container.setOnClickListener(v -> GroupInfoActivity.newInstance(context, group.getKey()));
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    void setGroups(List<Group> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }
}
