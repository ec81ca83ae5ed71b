/*
 * Shows the list of 28 French titles, stores the tapped row in its own static chant_id, then
 * starts FrDetails; it also carries a banner ad sized to the screen width. It follows the same
 * flow as EngActivity but reads the French pool from DataSource and loads no interstitial. The
 * banner is created in onCreate and follows the activity lifecycle through onPause, onResume and
 * onDestroy.
 */
package com.mibetor.lotussutra;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FrActivity extends AppCompatActivity {

    /**
     * Row position chosen in this list, kept apart from EngActivity.chant_id so each language
     * keeps its own entry.
     */
    static int chant_id;
    /**
     * Text size in sp for the French screens, starting at 20; static, so it outlives any one
     * instance.
     */
    public static int textsize = 20;
    
    private AdView adView;
    FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        //Set Font
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/EmilysCandy-Regular.ttf");
        TextView textv = findViewById(R.id.titleTxt);
        textv.setText(R.string.title_activity_fr);
        textv.setTypeface(myFont);

        ListView listView = findViewById(R.id.listView1);
        listView.setAdapter(new QuoteAdapter(this));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                // The position is also the pool index, so row 0 is the entry titled fr_00.
                FrActivity.chant_id = position;
                Intent intent = new Intent(getApplicationContext(), FrDetails.class);
                FrActivity.this.startActivity(intent);
            }
        });
        // Set up an Ad
        adContainerView = findViewById(R.id.ad_view_container);
        // The view is created in code and added to the container; the ad unit id is set before
        // loadBanner sizes and loads it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainerView.addView(adView);
        loadBanner();
    }


    private void loadBanner() {
        // Create an ad request. Check your logcat output for the hashed device ID to
        // get test ads on a physical device, e.g.,
        // "Use AdRequest.Builder.addTestDevice("ABCDE0123") to get test ads on this device."
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);


        adView.loadAd(adRequest);
    }

    /**
     * Turns pixel width into dp for the adaptive size call: a 720 px screen at density 2.0 gives
     * 720 / 2.0 = 360.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    
    @Override
    public void onBackPressed() {
        // CLEAR_TOP returns to a MainActivity already in the task and closes what lies above it;
        // unlike the English list, no interstitial is shown here.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        super.onBackPressed();
    }

    private class QuoteAdapter extends BaseAdapter {

        private LayoutInflater mInflator;
        Context mContext;
        private DataSource mDataSource;

        QuoteAdapter(Context context){
            mContext = context;
            mInflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // DataSource builds both pools, but this adapter reads only the French one.
            mDataSource = new DataSource();
        }

        @Override
        public int getCount() {
            // Fixed at 28 to match the French pool; a larger count would make get(position) throw
            // IndexOutOfBoundsException.
            return 28;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            //Set Font
            Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/EmilysCandy-Regular.ttf");

            // inflate a new row only when there is no recycled view
            if (convertView == null) {
                // Passing the parent with false gives the row the ListView's layout params without
                // attaching it, since the ListView adds the row itself.
                convertView = mInflator.inflate(R.layout.list_item_layout, parent, false);
            }

            TextView text = convertView.findViewById(R.id.text);
            text.setTypeface(myFont);
            // The Integer id unboxes to int, so setText looks it up as a string resource rather
            // than printing the number.
            text.setText(mDataSource.getmFrPool().get(position));

            return convertView;
        }
    }
}
