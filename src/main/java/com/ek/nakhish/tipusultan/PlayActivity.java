/*
 * Takes a title and description from the intent, shows the description and reads it aloud with the
 * platform TextToSpeech engine. onCreate creates the engine with this activity as its init
 * listener. onInit sets US English and calls speakOut once the engine reports success and the
 * language is available. A tap on the copy view puts the displayed text on the clipboard, and
 * onDestroy stops and shuts down the engine. Back press finishes the screen and then shows the
 * application's interstitial if it has loaded.
 */
package com.ek.nakhish.tipusultan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ek.nakhish.tipusultan.utils.MyApplication;

import java.util.Locale;

public class PlayActivity extends AppCompatActivity  implements TextToSpeech.OnInitListener{

    RelativeLayout rlPlay;
    ImageView imBack;
    private TextToSpeech tts;
    private TextView txtText;
    /**
     * These start as empty strings, but getStringExtra replaces them with null when an extra is
     * missing.
     */
    String title_txt="",desc_txt="";
    private TextView toolbarText;
    private TextView cpy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        Typeface myfont = Typeface.createFromAsset(getAssets(),"montserrat_semiBold.otf");
        //Toolbar code start here
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarText = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        toolbarText.setTypeface(myfont);
        toolbarText.setText(toolbar.getTitle());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //Close of Toolbar code

        title_txt=getIntent().getStringExtra("TITLE");
        desc_txt=getIntent().getStringExtra("DESC");
        rlPlay=findViewById(R.id.rlplay);
        cpy=findViewById(R.id.cpy);
        rlPlay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        rlPlay.getBackground().setAlpha(60);

        // The constructor starts engine setup asynchronously and reports the result later through
        // onInit.
        tts = new TextToSpeech(this, this);
        txtText=findViewById(R.id.txtText);

        // The text view is filled before speakOut reads from it, so the spoken text is the
        // displayed description.
        txtText.setText(desc_txt);
        txtText.setTypeface(myfont);
        imBack=findViewById(R.id.image_back);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cpy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyToClipBoard();
            }
        });
        // The engine may not have finished initialising at this point; onInit calls speakOut again
        // once setup succeeds.
        speakOut();
    }
    private void copyToClipBoard() {
        // The clip holds whatever txtText currently shows, which is the description passed in.
        ClipData clip = ClipData.newPlainText("text", txtText.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(getApplicationContext(), "Full Text Copied To Clipboard", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onDestroy() {
        // Don't forget to shutdown!
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        /* show advertisement on back press of this activity*/
        // Show Ad when user press back button from this screen
        if (MyApplication.interstitialAd.isLoaded()) {
            MyApplication.interstitialAd.show();
        }

    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // setLanguage returns a status code. Missing data or an unsupported language is logged
            // and speech is skipped; any other result leads to speaking.
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            } else {

                speakOut();
            }

        } else {
            Log.e("TTS", "Initilization Failed");
        }
    }

    private void speakOut() {

        String text = txtText.getText().toString();
        // QUEUE_FLUSH drops anything already queued, so a second call restarts the text instead of
        // queuing it again.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.play_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       // No play_menu items are handled here, so every selection falls through to the default
       // handling.
       return super.onOptionsItemSelected(item);
    }

}
