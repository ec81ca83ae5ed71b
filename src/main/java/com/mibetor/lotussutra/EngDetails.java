/*
 * Shows one English entry, its title from the string resources and its body read from a raw text
 * file, both chosen by EngActivity.chant_id. The previous and next buttons change that shared id
 * and start a new EngDetails on top of this one, so each page is a separate instance built from
 * scratch in onCreate. The text size buttons change the shared EngActivity.textsize, which each
 * new page applies when it starts. A banner from the com.facebook.ads library sits in a container
 * and is released in onDestroy, and the back key returns to the list.
 */
package com.mibetor.lotussutra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class EngDetails extends Activity{
    
    TextView body, title;
    ImageButton nextButton, previousButton;
    Button increaseTextButton, decreaseTextButton;
    AdView adView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        //Start the facebook ad
        adView = new AdView(this, getResources().getString(R.string.fan_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        previousButton = findViewById(R.id.previous);
        nextButton = findViewById(R.id.next);
        increaseTextButton = findViewById(R.id.bt_frontup);
        decreaseTextButton = findViewById(R.id.bt_frontdown);

        body = findViewById(R.id.text_body);
        title = findViewById(R.id.text_title);
        // On the first page opened in a process this is the initial 20 sp.
        body.setTextSize(EngActivity.textsize);


        //Set Font
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/Kingthings_Lupineless.ttf");
        // The title keeps its own font, capitals and fixed 28 sp; the size buttons change only the
        // body.
        title.setTypeface(myFont);
        title.setAllCaps(true);
        title.setTextSize(28);

        // Each branch uses the string id with the same index as the list row, so the title matches
        // the tapped row: for chant_id 5 it shows eng_05 and readTxt loads eng05. An id outside 0
        // to 27 matches no branch, so neither text is set and readTxt is not called.
        if ((EngActivity.chant_id == 0)) {
            title.setText(getResources().getText(R.string.eng_00));
            body.setText(readTxt());

        } else if ((EngActivity.chant_id == 1)) {
            title.setText(getResources().getText(R.string.eng_01));
            body.setText(readTxt());

        } else if ((EngActivity.chant_id == 2)) {
            title.setText(getResources().getText(R.string.eng_02));
            body.setText(readTxt());

        } else if ((EngActivity.chant_id == 3)) {
            title.setText(getResources().getText(R.string.eng_03));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 4)) {
            title.setText(getResources().getText(R.string.eng_04));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 5)) {
            title.setText(getResources().getText(R.string.eng_05));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 6)) {
            title.setText(getResources().getText(R.string.eng_06));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 7)) {
            title.setText(getResources().getText(R.string.eng_07));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 8)) {
            title.setText(getResources().getText(R.string.eng_08));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 9)) {
            title.setText(getResources().getText(R.string.eng_09));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 10)) {
            title.setText(getResources().getText(R.string.eng_10));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 11)) {
            title.setText(getResources().getText(R.string.eng_11));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 12)) {
            title.setText(getResources().getText(R.string.eng_12));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 13)) {
            title.setText(getResources().getText(R.string.eng_13));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 14)) {
            title.setText(getResources().getText(R.string.eng_14));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 15)) {
            title.setText(getResources().getText(R.string.eng_15));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 16)) {
            title.setText(getResources().getText(R.string.eng_16));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 17)) {
            title.setText(getResources().getText(R.string.eng_17));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 18)) {
            title.setText(getResources().getText(R.string.eng_18));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 19)) {
            title.setText(getResources().getText(R.string.eng_19));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 20)) {
            title.setText(getResources().getText(R.string.eng_20));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 21)) {
            title.setText(getResources().getText(R.string.eng_21));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 22)) {
            title.setText(getResources().getText(R.string.eng_22));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 23)) {
            title.setText(getResources().getText(R.string.eng_23));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 24)) {
            title.setText(getResources().getText(R.string.eng_24));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 25)) {
            title.setText(getResources().getText(R.string.eng_25));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 26)) {
            title.setText(getResources().getText(R.string.eng_26));
            body.setText(readTxt());

        }else if ((EngActivity.chant_id == 27)) {
            title.setText(getResources().getText(R.string.eng_27));
            body.setText(readTxt());

        }

        // At index 0 the previous button is disabled and hidden; other pages only enable it, which
        // is enough since each page is a new instance with the layout's own visibility.
        if(EngActivity.chant_id == 0){
            previousButton.setEnabled(false);
            previousButton.setVisibility(View.INVISIBLE);
        }else {
            previousButton.setEnabled(true);
        }

        // 27 is the last index, matching the 28 rows of the list, so the next button is disabled
        // and hidden on the final page.
        if(EngActivity.chant_id == 27){
            nextButton.setEnabled(false);
            nextButton.setVisibility(View.INVISIBLE);
        }else{
            nextButton.setEnabled(true);
        }

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the id from going below 0 even if a click gets through; the button is
                // hidden at 0 anyway.
                if(EngActivity.chant_id != 0) {
                    EngActivity.chant_id--;
                }
                // Starts a new instance instead of reloading this one, so this page stays below it
                // on the back stack until onBackPressed clears back to the list.
                EngDetails.this.startActivity(new Intent(getApplicationContext(), EngDetails.class));

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the id at 27, the last entry, so the new page always finds a matching
                // branch and raw file.
                if(EngActivity.chant_id < 27) {
                    EngActivity.chant_id++;
                }
                EngDetails.this.startActivity(new Intent(getApplicationContext(), EngDetails.class));

            }
        });

        increaseTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps of 3 sp, applied here and in onCreate, so a newly opened page keeps it.
                EngActivity.textsize = EngActivity.textsize + 3;
                // Takes effect at once on this page; other pages pick up the new size in onCreate.
                body.setTextSize(EngActivity.textsize);
            }
        });

        decreaseTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops above 0 sp, where the text would vanish: from 20, the last step gives 2.
                if (EngActivity.textsize > 3) {
                    EngActivity.textsize = EngActivity.textsize - 3;
                }
                // Runs even when the size was not lowered, which leaves the body as it is.
                body.setTextSize(EngActivity.textsize);

            }
        });
    }

    /**
     * Opens the raw file with the same index as chant_id, copies it byte by byte into memory and
     * decodes the bytes with the platform default charset through
     * ByteArrayOutputStream.toString(). onCreate calls it only from a branch whose index matched,
     * so chant_id is within 0 to 27 when it runs.
     */
    private String readTxt() {

        InputStream inputStream = null;

        if (EngActivity.chant_id == 0) {
            inputStream = getResources().openRawResource(R.raw.eng00);
        }else if (EngActivity.chant_id == 1) {
            inputStream = getResources().openRawResource(R.raw.eng01);
        }else if (EngActivity.chant_id == 2) {
            inputStream = getResources().openRawResource(R.raw.eng02);
        }else if (EngActivity.chant_id == 3) {
            inputStream = getResources().openRawResource(R.raw.eng03);
        }else if (EngActivity.chant_id == 4) {
            inputStream = getResources().openRawResource(R.raw.eng04);
        }else if (EngActivity.chant_id == 5) {
            inputStream = getResources().openRawResource(R.raw.eng05);
        }else if (EngActivity.chant_id == 6) {
            inputStream = getResources().openRawResource(R.raw.eng06);
        }else if (EngActivity.chant_id == 7) {
            inputStream = getResources().openRawResource(R.raw.eng07);
        }else if (EngActivity.chant_id == 8) {
            inputStream = getResources().openRawResource(R.raw.eng08);
        }else if (EngActivity.chant_id == 9) {
            inputStream = getResources().openRawResource(R.raw.eng09);
        }else if (EngActivity.chant_id == 10) {
            inputStream = getResources().openRawResource(R.raw.eng10);
        }else if (EngActivity.chant_id == 11) {
            inputStream = getResources().openRawResource(R.raw.eng11);
        }else if (EngActivity.chant_id == 12) {
            inputStream = getResources().openRawResource(R.raw.eng12);
        }else if (EngActivity.chant_id == 13) {
            inputStream = getResources().openRawResource(R.raw.eng13);
        }else if (EngActivity.chant_id == 14) {
            inputStream = getResources().openRawResource(R.raw.eng14);
        }else if (EngActivity.chant_id == 15) {
            inputStream = getResources().openRawResource(R.raw.eng15);
        }else if (EngActivity.chant_id == 16) {
            inputStream = getResources().openRawResource(R.raw.eng16);
        }else if (EngActivity.chant_id == 17) {
            inputStream = getResources().openRawResource(R.raw.eng17);
        }else if (EngActivity.chant_id == 18) {
            inputStream = getResources().openRawResource(R.raw.eng18);
        }else if (EngActivity.chant_id == 19) {
            inputStream = getResources().openRawResource(R.raw.eng19);
        }else if (EngActivity.chant_id == 20) {
            inputStream = getResources().openRawResource(R.raw.eng20);
        }else if (EngActivity.chant_id == 21) {
            inputStream = getResources().openRawResource(R.raw.eng21);
        }else if (EngActivity.chant_id == 22) {
            inputStream = getResources().openRawResource(R.raw.eng22);
        }else if (EngActivity.chant_id == 23) {
            inputStream = getResources().openRawResource(R.raw.eng23);
        }else if (EngActivity.chant_id == 24) {
            inputStream = getResources().openRawResource(R.raw.eng24);
        }else if (EngActivity.chant_id == 25) {
            inputStream = getResources().openRawResource(R.raw.eng25);
        }else if (EngActivity.chant_id == 26) {
            inputStream = getResources().openRawResource(R.raw.eng26);
        }else if (EngActivity.chant_id == 27) {
            inputStream = getResources().openRawResource(R.raw.eng27);
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;
        try {
            // read() returns each byte as 0 to 255 and -1 only at end of stream, so -1 is the one
            // stop signal and no valid byte ends the loop early.
            i = inputStream.read();
            while (i != -1)
            {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            // On an IOException the stack trace is printed and the bytes read so far are returned,
            // which may be an empty string.
            e.printStackTrace();
        }
        return byteArrayOutputStream.toString();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP closes every EngDetails page stacked by the paging buttons and returns to the
        // list beneath them in one step, instead of stepping back a page at a time; chant_id keeps
        // the last page shown.
        Intent intent = new Intent(this, EngActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishes this instance as well, after the list has been started.
        super.onBackPressed();
    }
}
