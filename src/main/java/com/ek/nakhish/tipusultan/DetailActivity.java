/*
 * Shows one entry at a time from the list passed in the intent under CAT_LIST, starting at the
 * "index" extra. The arrows move the index, and updateData redraws the title, description and
 * heart icon. Favourites live in the "AppsPref" shared preferences as a Gson JSON array under
 * FAV_DATA: checkIsFav searches that array by id, getArrayList loads it and saveArrayList writes
 * it back, so each heart tap reads, modifies and writes. The options menu either shares the
 * current entry as text or opens PlayActivity with its title and description.
 */
package com.ek.nakhish.tipusultan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ek.nakhish.tipusultan.utils.CategoryModle;
import com.ek.nakhish.tipusultan.utils.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends AppCompatActivity {
    TextSwitcher title, description;
    ImageView favBtn;
    ArrayList<CategoryModle> myList;
    /**
     * Position in myList of the entry on screen. The arrow handlers keep it within 0..size-1, and
     * it defaults to 0 when the sender gives no "index" extra.
     */
    int index = 0;
    FloatingActionButton floatingBtn;
    TextView toolbarText;

    /**
     * Opened in onCreate, but saveArrayList opens its own local editor, so this field is not the
     * editor that commits favourites.
     */
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    /**
     * FavouriteActivity reads the same key, so both screens share one stored favourites list.
     */
    public static final String FAV_DATA = "F_DATA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        Typeface semiBoldFont = Typeface.createFromAsset(getAssets(),"montserrat_semiBold.otf");
        Typeface regularFont = Typeface.createFromAsset(getAssets(),"montserrat_regular.otf");

        /* Save all favorite category in Preference */
        pref = getApplicationContext().getSharedPreferences("AppsPref", MODE_PRIVATE);
        editor = pref.edit();

        //Toolbar code start here
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarText = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        toolbarText.setTypeface(semiBoldFont);
        toolbarText.setText(toolbar.getTitle());

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //Close of Toolbar code


        myList = (ArrayList<CategoryModle>) getIntent().getSerializableExtra("CAT_LIST");
        Log.e("LOG_LIST",">"+myList);
        index = getIntent().getIntExtra("index", 0);

        title = findViewById(R.id.title);
        favBtn = findViewById(R.id.favBtn);
        description = findViewById(R.id.description);


        // A TextSwitcher needs a factory to build its two child views before setText is first
        // called, which is why both factories are set before updateData runs.
        description.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(DetailActivity.this);
                myText.setTextSize(20);

                myText.setGravity(Gravity.CENTER);
                myText.setTextColor(Color.parseColor("#000000"));
                myText.setTypeface(regularFont);
                myText.setLineSpacing(1.3F, 1.5F);

                return myText;
            }
        });


        title.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(DetailActivity.this);
                // With no unit given, setTextSize(20) is in sp.
                myText.setTextSize(20);

                myText.setGravity(Gravity.CENTER);
                myText.setTextColor(getResources().getColor(R.color.textcolor));
                myText.setTypeface(semiBoldFont);
                return myText;
            }
        });

        floatingBtn = findViewById(R.id.floatingBtn);

        updateData();
        favBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored list is reloaded on every tap, and checkIsFav parses the same JSON,
                // so pos is a valid index into favArray. Example: stored ids [4, 9] with the
                // current id 9 gives pos 1, so favArray becomes [4] and is saved.
                ArrayList<CategoryModle> favArray = getArrayList();
                int pos = checkIsFav(myList.get(index).getId());
                if(pos == -1){

                    favArray.add(myList.get(index));
                    favBtn.setImageResource(R.drawable.fav_fill);
                }
                else {
                    favArray.remove(pos);
                    favBtn.setImageResource(R.drawable.fav_empty);

                }

                // Saving after each toggle keeps the stored array the one source that updateData
                // and FavouriteActivity read.
                saveArrayList(favArray);
            }
        });

        ImageView left = findViewById(R.id.left);
        ImageView right = findViewById(R.id.right);

         /* Loading Animation on Button */
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        left.startAnimation(myAnim);
        right.startAnimation(myAnim);

        // Moving Objects
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At the first entry the left arrow does nothing; there is no wrap-around.
                if(index > 0){
                    index--;
                    updateData();
                }
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with 5 entries the index stops at 4.
                if(index < myList.size()-1){
                    index++;
                    updateData();
                }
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
     * Runs on start and after each arrow move. It reads the entry at index and picks the heart
     * from stored favourites, so the icon follows storage rather than any in-memory flag.
     */
    private void updateData() {

        CategoryModle modle  = myList.get(index);
        title.setText(modle.getTitle());
        description.setText(modle.getDesc());
        if(checkIsFav(modle.getId()) == -1){

            favBtn.setImageResource(R.drawable.fav_empty);
        }
        else {
            favBtn.setImageResource(R.drawable.fav_fill);
        }
    }

    /**
     * Matches by id rather than object equality, because entries parsed from JSON are new objects.
     * It returns the first matching position in the stored array, or -1 when nothing is stored or
     * no id matches.
     */
    private int checkIsFav(int id) {
        int found = -1;
        Gson gson = new Gson();
        List<CategoryModle> favList = new ArrayList<CategoryModle>();
        String json = pref.getString(FAV_DATA, "");
        // An absent key gives the "" default and skips parsing, so an empty store means "not a
        // favourite".
        if(!json.isEmpty()){

            favList = gson.fromJson(json, new TypeToken<List<CategoryModle>>() {}.getType());
            for (int i = 0; i < favList.size(); i++) {
                CategoryModle modle = favList.get(i);
                if(modle.getId() == id) {
                    found = i;
                    break;
                }

            }
        }

        return found;
    }


    public void saveArrayList(ArrayList<CategoryModle> list){
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        // Gson writes the whole list as one JSON array string that overwrites the previous value;
        // apply commits it asynchronously.
        String json = gson.toJson(list);
        editor.putString(FAV_DATA, json);
        editor.apply();
    }

    public ArrayList<CategoryModle> getArrayList(){
        Gson gson = new Gson();
        // A null default marks an unset key, which yields a new empty list; otherwise each call
        // parses the stored JSON into a fresh list.
        String json = pref.getString(FAV_DATA, null);
        if (json == null) {
            return new ArrayList<>();
        } else {
            Type type = new TypeToken<ArrayList<CategoryModle>>() {}.getType();
            return gson.fromJson(json, type);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_category, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The current entry's title and description are read before the item id is checked,
        // because both the share and speech branches use them.
        String title = myList.get(index).getTitle();
        String description = myList.get(index).getDesc();

        int id = item.getItemId();
        if(id == R.id.action_share){

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");    // "text/plain" MIME type for sharing text
            String link = "https://play.google.com/store/apps/details?id=" + getPackageName(); // with app link
            // The shared text is the title, the description and a store link built from the
            // package name, separated by blank lines.
            shareIntent.putExtra(Intent.EXTRA_TEXT, title + ", \n\n\n" + description + "\n\n " + link);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_using)));
            return true;
        }
        else if(id == R.id.action_speech){
            // PlayActivity reads these two extras under the same keys, TITLE and DESC.
            Intent intent=new Intent(DetailActivity.this,PlayActivity.class);
            intent.putExtra("TITLE",title);
            intent.putExtra("DESC",description);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first. The interstitial is shown only if it
        // has already loaded, so going back never waits on an ad.
        super.onBackPressed();

        /* show advertisement on back press of this activity*/
        // Show Ad when user press back button from this screen
        if (MyApplication.interstitialAd.isLoaded()) {
            MyApplication.interstitialAd.show();
        }
    }
}
