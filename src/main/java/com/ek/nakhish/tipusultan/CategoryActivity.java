/*
 * Shows the category list screen. onCreate inflates the layout, styles the toolbar title, tints
 * the main background and wires the back image to finish. It then calls getDbData, which opens the
 * SQLite helper, reads all rows and hands them to setAdapter to bind to the ListView. loadBanner
 * runs last and appends a newly built banner AdView to the adBanner container. The helper is kept
 * in a field, and the list field ends up holding whatever list getDetails returns.
 */
package com.ek.nakhish.tipusultan;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ek.nakhish.tipusultan.utils.CategoryAdapter;
import com.ek.nakhish.tipusultan.utils.CategoryModle;
import com.ek.nakhish.tipusultan.utils.SqlLiteDbHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity{

    ListView list;
    ArrayList<CategoryModle> categoriesDataList;
    CategoryAdapter adapter;

    TextView empty_text;
    ImageView error_img;
    private SqlLiteDbHelper dbHelper;
    RelativeLayout rlMain;
    ImageView imBack;
    TextView toolbarText;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // An empty VmPolicy builder with no detections set is installed as the process-wide VM
        // policy, replacing the policy that was active before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Typeface myfont = Typeface.createFromAsset(getAssets(),"montserrat_semiBold.otf");

        //Toolbar code start here
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarText = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // The layout's own title view shows the toolbar title in the asset font, and the default
        // action bar title is then turned off so the text does not appear twice.
        toolbarText.setTypeface(myfont);
        toolbarText.setText(toolbar.getTitle());

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //Close of Toolbar code

        //connect the views with ids
        error_img = findViewById(R.id.error_img);
        empty_text = findViewById(R.id.empty_text);
        list = findViewById(R.id.list);

        rlMain = findViewById(R.id.rl_main);
        rlMain.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // setAlpha works on a 0–255 scale, so 60 leaves the primary colour at roughly 24% opacity
        // (60/255).
        rlMain.getBackground().setAlpha(60);

        //back image
        imBack = findViewById(R.id.image_back);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getDbData();
        loadBanner();
    }

    public void loadBanner(){

        // The view is built in code so the ad unit id can come from the banner_ads string
        // resource; each call adds another AdView to adBanner.
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_ads));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        LinearLayout ll = findViewById(R.id.adBanner);
        ll.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }
    private void getDbData(){
        // This empty list is replaced when the next assignment takes the helper's list.
        categoriesDataList = new ArrayList<CategoryModle>();
        /* get data from SQLite Database */
        dbHelper = new SqlLiteDbHelper(CategoryActivity.this);
        // The database is opened before getDetails reads through it.
        dbHelper.openDataBase();

        categoriesDataList=dbHelper.getDetails();
        //set the data to adapter
        setAdapter(categoriesDataList);
    }

    private void setAdapter(ArrayList<CategoryModle> categories) {
        // A new adapter is created on each call rather than refilling the old one.
        adapter = new CategoryAdapter(CategoryActivity.this, categories);//calling the adapter
        list.setAdapter(adapter);
    }
}
