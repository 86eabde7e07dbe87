/*
 * Builds the outer list of the home screen, whose rows each hold an inner RecyclerView. A
 * SingleVertical item gives a horizontally scrolling strip of category buttons fed by
 * VerticalAdapter, and a Status item gives a vertical list of statuses fed by HorizontalAdapter.
 * Statuses load in two steps: the first ten go in at once, and a background thread waits one
 * second and then, on the UI thread, has CallinsertData append the rest. The static fields are
 * shared by every instance and by the static UpdateStatus, which VerticalAdapter calls on a tap;
 * UpdateStatus needs onCreateViewHolder to have set mydb and horizontalView to have set Hadapter.
 */
package com.dorraro.maher.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.maher.GlobalVariable;
import com.dorraro.maher.Model.DBHelper;
import com.dorraro.maher.R;
import com.dorraro.maher.SingleVertical;
import com.dorraro.maher.Status;
import com.dorraro.maher.navBarClass.HomePage;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Type codes returned by getItemViewType; an item of neither class gets -1, which falls to the
     * default cases below.
     */
    private final int VERTICAL = 1, HORIZONTAL = 2;

    private ArrayList<Object> items;
    /**
     * Static, so the last adapter constructed supplies the context that the static UpdateStatus
     * posts back through; it must be an Activity, because the delayed loads cast it to one.
     */
    private static Context context;
    /**
     * Full status list of the current category; the first ten rows show at once and CallinsertData
     * adds the rest from index 10.
     */
    static ArrayList<Status> dataSource = new ArrayList<Status>();
    static HorizontalAdapter Hadapter;
    static DBHelper mydb;


    public MainAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Recreated each time a holder is made; UpdateStatus reads it statically, so it cannot run
        // before any holder exists.
        mydb=new DBHelper(context);
        switch (viewType) {
            case VERTICAL:

                View v1 = layoutInflater.inflate(R.layout.horizontal_recycler_view, parent, false);
                holder = new VerticalViewHolder(v1);
                break;
            case HORIZONTAL:


                View v3 = layoutInflater.inflate(R.layout.vertical_recycler_view, parent, false);
                holder = new HorizontalViewHolder(v3);
                break;
            default:

                // Reached when getItemViewType returns -1; onBindViewHolder leaves such a holder
                // unbound.
                View v2 = layoutInflater.inflate(R.layout.horizontal_recycler_view, parent, false);
                holder = new HorizontalViewHolder(v2);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        switch (holder.getItemViewType()) {
            case VERTICAL:
                verticalView((VerticalViewHolder) holder);
                break;
            case HORIZONTAL:
                horizontalView((HorizontalViewHolder) holder);
                break;

            default:

                break;
        }

    }

    private void verticalView(VerticalViewHolder holder) {


        VerticalAdapter adapter = new VerticalAdapter(HomePage.getCategriesData());
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setAdapter(adapter);

        int currentCategoryId = (((GlobalVariable) holder.itemView.getContext().getApplicationContext()).getglobalCategoryId());
        // Category ids start at 1 and positions at 0, so with global id 3 the strip scrolls to
        // position 2, the third category.
        holder.recyclerView.scrollToPosition(currentCategoryId - 1);

    }


    private void horizontalView(final HorizontalViewHolder holder) {

        dataSource = HomePage.getStatusData();
        final ArrayList<Status> dataForLoad = new ArrayList<Status>();

        // Math.min keeps short lists in range: with 4 statuses only indices 0 to 3 are copied.
        for (int i = 0; i < Math.min(10, dataSource.size()); i++) {
            dataForLoad.add(dataSource.get(i));
        }

        Hadapter = new HorizontalAdapter(dataForLoad);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setAdapter(Hadapter);


        // Load the remaining statuses a second later on the UI thread, unless another list has
        // replaced this one by then
        final ArrayList<Status> shown = dataSource;
        // wait(1000) on the thread's own monitor acts as a one-second pause; the synchronized
        // block is what lets wait be called without an IllegalMonitorStateException.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (this) {
                        wait(1000);

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (shown == dataSource)
                                    CallinsertData();

                            }
                        });
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        };

        thread.start();

    }


    /**
     * Appends every status from index 10 on, so with 25 statuses it inserts the 15 at indices 10
     * to 24, and with 10 or fewer it passes an empty list. Needs Hadapter set by horizontalView.
     */
    public static void CallinsertData() {
        ArrayList<Status> dataForLoad = new ArrayList<Status>();

        for (int i = 10; i < dataSource.size(); i++) {
            dataForLoad.add(dataSource.get(i));
        }

        Hadapter.InsertData(dataForLoad);
    }

    /**
     * Switches the status row to another category without rebuilding it. Category must be
     * non-null; "1" to "12" pick that id, and any other string, including the empty id from an
     * unmatched button label, reads category 1.
     */
    public static void UpdateStatus(String Category) {

        dataSource = new ArrayList<>();
        if (Category.equals("1"))
            dataSource = mydb.retriveStatusByCategory(1);
        else if (Category.equals("2"))
            dataSource = mydb.retriveStatusByCategory(2);
        else if (Category.equals("3"))
            dataSource = mydb.retriveStatusByCategory(3);
        else if (Category.equals("4"))
            dataSource = mydb.retriveStatusByCategory(4);
        else if (Category.equals("5"))
            dataSource = mydb.retriveStatusByCategory(5);
        else if (Category.equals("6"))
            dataSource = mydb.retriveStatusByCategory(6);
        else if (Category.equals("7"))
            dataSource = mydb.retriveStatusByCategory(7);
        else if (Category.equals("8"))
            dataSource = mydb.retriveStatusByCategory(8);
        else if (Category.equals("9"))
            dataSource = mydb.retriveStatusByCategory(9);
        else if (Category.equals("10"))
            dataSource = mydb.retriveStatusByCategory(10);
        else if (Category.equals("11"))
            dataSource = mydb.retriveStatusByCategory(11);
        else if (Category.equals("12"))
            dataSource = mydb.retriveStatusByCategory(12);
        else
            dataSource = mydb.retriveStatusByCategory(1);



        final ArrayList<Status> dataForLoad = new ArrayList<Status>();

        for (int i = 0; i < Math.min(10, dataSource.size()); i++) {
            dataForLoad.add(dataSource.get(i));
        }

        // UpdateData replaces the shown rows with the new first ten, and the delayed thread then
        // appends the remainder as in horizontalView.
        Hadapter.UpdateData(dataForLoad);

        // If another tap reassigns dataSource within the second, this older thread sees a
        // different reference and skips its insert, so only the newest category gets extended.
        final ArrayList<Status> shown = dataSource;
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (this) {
                        wait(1000);

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (shown == dataSource)
                                    CallinsertData();

                            }
                        });
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        };

        thread.start();
    }

    @Override
    public int getItemCount() {
        // One outer row per marker object; HomePage passes two.
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {


        if (items.get(position) instanceof SingleVertical) {

            return VERTICAL;

        } else
        if (items.get(position) instanceof Status) {
            return HORIZONTAL;
        }

        return -1;


    }

    public class HorizontalViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;

        HorizontalViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.inner_recyclerView);

        }
    }

    public class VerticalViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        VerticalViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.inner_recyclerView);
        }
    }


}
