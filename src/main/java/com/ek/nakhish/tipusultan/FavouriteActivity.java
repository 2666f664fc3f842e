/*
 * Lists the entries that DetailActivity saved as favourites. getArrayList reads them from the same
 * "AppsPref" preferences under DetailActivity.FAV_DATA, and setAdapter binds the result to the
 * ListView. When the result is empty, setAdapter instead shows the empty text, hides the list and
 * the ad banner, and shows a toast. The list is loaded in onResume rather than onCreate, so coming
 * back from a detail screen where a favourite was toggled shows the updated list. onCreate only
 * sets up the toolbar, tinted background, back button and banner.
 */
package com.ek.nakhish.tipusultan;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ek.nakhish.tipusultan.utils.CategoryAdapter;
import com.ek.nakhish.tipusultan.utils.CategoryModle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FavouriteActivity extends AppCompatActivity {

    ListView list;
    ArrayList<CategoryModle> categories;
    CategoryAdapter adapter;
    TextView empty_text;
    RelativeLayout main_content;
    ImageView imBack;
    SharedPreferences pref;
    TextView toolbarText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity);

        Typeface myfont = Typeface.createFromAsset(getAssets(),"montserrat_semiBold.otf");
        pref = getApplicationContext().getSharedPreferences("AppsPref", MODE_PRIVATE);


        //Toolbar code start here
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarText = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        toolbarText.setTypeface(myfont);
        // The title is fixed text here, while the other screens copy the toolbar's own title.
        toolbarText.setText("My Favourite");

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //Close of Toolbar code

        categories = new ArrayList<CategoryModle>();

        empty_text = findViewById(R.id.empty_text);
        list = findViewById(R.id.list);

        main_content = findViewById(R.id.main_content);
        main_content.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Alpha 60 out of 255 gives about 24% opacity over the primary colour.
        main_content.getBackground().setAlpha(60);


        imBack = findViewById(R.id.image_back);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadBanner();
    }

    public void loadBanner(){
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_ads));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        LinearLayout ll = findViewById(R.id.adBanner);
        ll.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
    }


    /**
     * Parses the same way as DetailActivity.getArrayList: an unset key gives an empty list, and
     * otherwise Gson builds a new list from the stored JSON array.
     */
    public ArrayList<CategoryModle> getArrayList(){
        Gson gson = new Gson();
        String json = pref.getString(DetailActivity.FAV_DATA, null);
        if (json == null) {
            return new ArrayList<>();
        } else {
            Type type = new TypeToken<ArrayList<CategoryModle>>() {}.getType();
            return gson.fromJson(json, type);
        }
    }

    private void setAdapter(ArrayList<CategoryModle> myList) {

        adapter = new CategoryAdapter(FavouriteActivity.this, myList);
        list.setAdapter(adapter);

        // Example: after the last favourite is removed, the stored JSON is "[]", which parses to
        // an empty list and takes the else branch.
        if (myList.size()>0) {
            list.setVisibility(View.VISIBLE);
            empty_text.setVisibility(View.GONE);
        } else {
            empty_text.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            // The first branch never touches adBanner, so once the banner is hidden here it stays
            // hidden while this activity instance lives.
            LinearLayout ll = findViewById(R.id.adBanner);
            ll.setVisibility(View.GONE);
            Toast.makeText(FavouriteActivity.this, "No Favorite Found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on each return to this screen, reloading from storage so changes
        // made in DetailActivity appear.
        setAdapter(getArrayList());
    }
}
