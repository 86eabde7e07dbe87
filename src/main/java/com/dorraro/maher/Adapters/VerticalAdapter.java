/*
 * Fills the horizontal strip of category buttons, one per SingleVertical, and turns a tap into a
 * status reload. Each bind reads the application's global category id and highlights the button
 * whose position equals that id minus one. A click refreshes every button with
 * notifyDataSetChanged, maps the button's label back to a numeric id by comparing it with the
 * category string resources, and passes that id to MainAdapter.UpdateStatus, which swaps the
 * statuses in the list below.
 */
package com.dorraro.maher.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.maher.GlobalVariable;
import com.dorraro.maher.R;
import com.dorraro.maher.SingleVertical;

import java.util.ArrayList;

public class VerticalAdapter extends RecyclerView.Adapter<VerticalAdapter.MyViewHolder> {
    private ArrayList<SingleVertical> data =new ArrayList<SingleVertical>();
 int row_index=-1;

    public VerticalAdapter(ArrayList<SingleVertical> data) {

        this.data = data;

    }



    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_single_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // This label is what the click handler compares against the string resources, so a tap
        // only resolves to its own id when the label equals one of those resources exactly.
        holder.category.setText(data.get(position).getCategory());

       // Read at bind time, so the highlight below follows the global id as it stands whenever a
       // row is rebound.
       int currentCategoryId=(((GlobalVariable) holder.itemView.getContext().getApplicationContext()).getglobalCategoryId());


        holder.category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Rebinds every row so each one re-reads the global id and redraws its highlight.
                notifyDataSetChanged();
                String category=holder.category.getText().toString();
                // Stays empty when no resource matches, and UpdateStatus then falls back to
                // category 1. The ids use the same 1 to 12 numbering as the buttons in Categories.
                String Id= "";
                if(category.equals(holder.itemView.getContext().getResources().getString(R.string.category_Home)))
                {

                    Id= "1";
                }
                else if(category.equals(holder.itemView.getContext().getResources().getString(R.string.category_love)))
                {

                    Id= "2";
                }
                else if(category.equals(holder.itemView.getContext().getResources().getString(R.string.category_morning)))
                {

                    Id= "3";
                }
                else if(category.equals(holder.itemView.getContext().getResources().getString(R.string.category_english)))
                {

                    Id= "4";
                }
                else if(category.equals(holder.itemView.getContext().getResources().getString(R.string.category_laugh)))
                {

                    Id= "5";
                }
                else if(category.equals(holder.itemView.getContext().getResources().getString(R.string.category_Islamic)))
                {

                    Id= "6";
                }
                else if(category.equals(holder.itemView.getContext().getResources().getString(R.string.category_friday)))
                {

                    Id= "7";
                }
                else if(category.equals(holder.itemView.getContext().getResources().getString(R.string.category_Ramadan)))
                {

                    Id= "8";
                }
                else if(category.equals(holder.itemView.getContext().getResources().getString(R.string.category_eid)))
                {

                    Id= "9";
                }
                else if(category.equals(holder.itemView.getContext().getResources().getString(R.string.category_family)))
                {

                    Id= "10";
                }
                else if(category.equals(holder.itemView.getContext().getResources().getString(R.string.category_evening)))
                {

                    Id= "11";
                }
                else if(category.equals(holder.itemView.getContext().getResources().getString(R.string.category_Poems)))
                {

                    Id= "12";
                }
                MainAdapter.UpdateStatus(Id);
            }


        });


                // Highlight the currently selected category
                if((currentCategoryId-1)==position)
                {
                    // With a global id of 1, only position 0, the first button, gets
                    // custom_bg_button and white text.
                    holder.category.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.custom_bg_button));
                    holder.category.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorWhite));

                }
                else
                {
                    // Both branches set background and text color because rows are recycled;
                    // without this branch a reused view would keep an earlier highlight.
                    holder.category.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.custom_button));
                    holder.category.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorBlack));


                }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button category;

        public MyViewHolder(View itemView) {
            super(itemView);

            category = itemView.findViewById(R.id.category_title);
        }
    }
}
