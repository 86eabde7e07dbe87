/*
 * Hosts the outer home list for one category. The chosen id lives in the static category field and
 * the database helper in the static mydb, so the static getStatusData, which MainAdapter calls
 * while binding, works from whichever HomePage was constructed and created its view most recently.
 * onCreateView makes mydb first, then builds a MainAdapter over two marker items, which give the
 * outer list one category strip and one status list.
 */
package com.dorraro.maher.navBarClass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.maher.Adapters.MainAdapter;
import com.dorraro.maher.Model.DBHelper;
import com.dorraro.maher.R;
import com.dorraro.maher.SingleVertical;
import com.dorraro.maher.Status;

import java.util.ArrayList;

public class HomePage extends Fragment {


    private ArrayList<Object> objects = new ArrayList<>();
    View myView;
    /**
     * Static and set by the constructor, so constructing any HomePage changes the category that
     * every caller of getStatusData sees.
     */
    private static String category;
    static DBHelper mydb;

    public HomePage(String name) {
        category = name;
    }

    /**
     * The system rebuilds a restored fragment with this one, which shows category 1.
     */
    public HomePage() {
        this("1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        // Must come before getObject, which reaches the database through getStatusData.
        mydb = new DBHelper(container.getContext());
        myView = inflater.inflate(R.layout.content_main, container, false);
        RecyclerView recyclerView = myView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        MainAdapter rootAdapter = new MainAdapter(getActivity(), getObject());
        recyclerView.setAdapter(rootAdapter);

        return myView;
    }



    /**
     * The two items only mark the row types. MainAdapter checks their classes and ignores their
     * contents, so a category with no statuses yet gets a blank marker.
     */
    private ArrayList<Object> getObject() {

        // Reads index 0, so at least one category must exist.
        objects.add(getCategriesData().get(0));
        ArrayList<Status> statusData = getStatusData();
        objects.add(statusData.isEmpty() ? new Status("", 0, 0, "") : statusData.get(0));


        return objects;
    }




    public static ArrayList<SingleVertical> getCategriesData() {

        ArrayList<SingleVertical> data = new ArrayList<SingleVertical>();
        ArrayList<String> categories = DBHelper.getAllcategories();

        // Keeps the order of getAllcategories; since VerticalAdapter highlights position id - 1,
        // this order decides which button a given id highlights.
        for (int i = 0; i < categories.size(); i++) {
            data.add(new SingleVertical(categories.get(i)));
        }

        return data;


    }
    public static ArrayList<Status> getStatusData() {

        // Same mapping as MainAdapter.UpdateStatus: "7" reads category 7, and any other string,
        // such as "abc", reads category 1. Needs mydb set by onCreateView.
        if(category.equals("1"))

            return mydb.retriveStatusByCategory(1);
        else if(category.equals("2"))

            return mydb.retriveStatusByCategory(2);
        else if(category.equals("3"))

            return mydb.retriveStatusByCategory(3);
        else if(category.equals("4"))

            return mydb.retriveStatusByCategory(4);


        else if(category.equals("5"))

            return mydb.retriveStatusByCategory(5);
        else if(category.equals("6"))

            return mydb.retriveStatusByCategory(6);
        else if(category.equals("7"))

            return mydb.retriveStatusByCategory(7);
        else if(category.equals("8"))

            return mydb.retriveStatusByCategory(8);
        else if(category.equals("9"))

            return mydb.retriveStatusByCategory(9);
        else if(category.equals("10"))

            return mydb.retriveStatusByCategory(10);
        else if(category.equals("11"))

            return mydb.retriveStatusByCategory(11);
        else if(category.equals("12"))

            return mydb.retriveStatusByCategory(12);



        else
            return mydb.retriveStatusByCategory(1);


    }

}
