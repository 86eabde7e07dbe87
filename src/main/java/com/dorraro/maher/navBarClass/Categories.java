/*
 * Shows twelve category buttons and an interstitial ad, and opens the chosen category in the main
 * fragment area. onCreateView requests the ad and shows it as soon as it finishes loading, then
 * wires each button to Transaction with a string id from "1" to "12". Transaction puts a new
 * HomePage in fragment_container, and HomePage's constructor stores that id in its static
 * category, which getStatusData later reads.
 */
package com.dorraro.maher.navBarClass;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dorraro.maher.R;

public class Categories extends Fragment {
    View myView;
    Button lag_category_btn,sad_category_btn,mor_category_btn,love_category_btn
            ,isl_category_btn,fri_category_btn,ram_category_btn,eid_category_btn
        ,fam_category_btn,eve_category_btn,poe_category_btn,Home_category_btn;

    /**
     * Kept in a field so the listener can check and show the same ad once it loads.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.categories_layout, container, false);

        // Built from the container's context, so this expects a non-null container.
        mInterstitialAd = new InterstitialAd(container.getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.InterstitialAd));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            // Runs when loading completes, so the ad appears without any user action; the isLoaded
            // check guards show and logs a message otherwise.
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                else
                    Log.d("TAG", "The interstitial wasn't loaded yet.");

            }});
        // Each id follows the numbering that MainAdapter.UpdateStatus and HomePage.getStatusData
        // accept, where any other string would read category 1.
        Home_category_btn = myView.findViewById(R.id.Home_category_btn);
        Home_category_btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Transaction("1");
            }
        });

        love_category_btn = myView.findViewById(R.id.love_category_btn);
        love_category_btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Transaction("2");
            }
        });

        mor_category_btn = myView.findViewById(R.id.mor_category_btn);
        mor_category_btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Transaction("3");
            }
        });

        // Bound to eng_category_btn and opens id 4, the id VerticalAdapter gives the
        // category_english label.
        sad_category_btn = myView.findViewById(R.id.eng_category_btn);
        sad_category_btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Transaction("4");
            }
        });

        lag_category_btn = myView.findViewById(R.id.lag_category_btn);
        lag_category_btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Transaction("5");
            }
        });

        isl_category_btn = myView.findViewById(R.id.isl_category_btn);
        isl_category_btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Transaction("6");
            }
        });

        fri_category_btn = myView.findViewById(R.id.fri_category_btn);
        fri_category_btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Transaction("7");
            }
        });

        ram_category_btn = myView.findViewById(R.id.ram_category_btn);
        ram_category_btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Transaction("8");
            }
        });

        eid_category_btn = myView.findViewById(R.id.eid_category_btn);
        eid_category_btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Transaction("9");
            }
        });

        fam_category_btn = myView.findViewById(R.id.fam_category_btn);
        fam_category_btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Transaction("10");
            }
        });

        eve_category_btn = myView.findViewById(R.id.eve_category_btn);
        eve_category_btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Transaction("11");
            }
        });

        poe_category_btn = myView.findViewById(R.id.poe_category_btn);
        poe_category_btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Transaction("12");
            }
        });
        return myView;

    }
    public  void Transaction(String category)
    {
        // getFragmentManager needs this fragment to be attached; the transaction is not added to
        // the back stack.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The new HomePage sets the static category as it is constructed, before its view exists.
        Fragment fragment = new HomePage(category);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();

    }
}
