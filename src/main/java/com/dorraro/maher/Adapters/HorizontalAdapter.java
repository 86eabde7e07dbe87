/*
 * Feeds a RecyclerView one text row per Status. The adapter keeps a list reference. InsertData
 * appends to it and announces only the new positions, while UpdateData swaps the whole list and
 * rebinds every row. Each row's text is read from the list when the row is bound.
 */
package com.dorraro.maher.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.maher.Status;

import java.util.ArrayList;

/**
 * The list of statuses, one row each showing its text.
 */
public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
    /**
     * This is the caller's list itself, not a copy. InsertData adds into it, so the list given to
     * the constructor or to UpdateData grows too.
     */
    private ArrayList<Status> data;

    public HorizontalAdapter(ArrayList<Status> data) {
        this.data = data;
    }

    /**
     * Appends these statuses after the ones shown.
     */
    public void InsertData(ArrayList<Status> newData) {
        // The old size is the first new position: with 10 shown and 3 added, positions 10 to 12
        // are announced as inserted.
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    /**
     * Shows these statuses in place of the ones shown.
     */
    public void UpdateData(ArrayList<Status> newData) {
        data = newData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.status.setText(data.get(position).getStatusText());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView status;

        public MyViewHolder(View itemView) {
            super(itemView);
            status = itemView.findViewById(android.R.id.text1);
        }
    }
}
