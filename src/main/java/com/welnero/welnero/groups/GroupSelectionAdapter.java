/*
 * Shows a list of group ids in a RecyclerView, with one GroupViewHolder row per id, and passes a
 * tap on a row to the OnSelection listener. GroupSelectionFragment supplies the ids and the
 * listener through setGroups and setListener, and each row loads its own group details.
 */
package com.welnero.welnero.groups;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class GroupSelectionAdapter extends RecyclerView.Adapter<GroupViewHolder> {

    private List<String> groups;
    private GroupSelectionFragment.OnSelection listener;

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new GroupViewHolder(
            parent.getContext(),
            layoutInflater.inflate(GroupViewHolder.LAYOUT_RES, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull final GroupViewHolder holder, int position) {
        // The id is captured as final here so the click handler reports the id this row was bound
        // to.
        final String groupId = groups.get(position);
        holder.setup(groupId);
        holder.container.setOnClickListener(v -> {
            // The listener field is read when the tap happens, so a listener set after binding
            // still gets taps; while it is null, taps do nothing.
            if (listener != null) listener.onGroupSelection(groupId);
        });
    }

    @Override
    public int getItemCount() {
        // The groups list is null until setGroups is called, so the adapter shows zero rows
        // instead of throwing.
        return groups == null ? 0 : groups.size();
    }

    void setListener(GroupSelectionFragment.OnSelection listener) {
        this.listener = listener;
    }

    void setGroups(List<String> groups) {
        this.groups = groups;
        // Redraws every row because the whole list has been replaced.
        notifyDataSetChanged();
    }
}
