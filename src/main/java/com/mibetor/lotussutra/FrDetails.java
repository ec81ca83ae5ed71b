/*
 * Shows one of 28 chants, numbered 0 to 27 and chosen by the static FrActivity.chant_id, with the
 * title taken from a string resource and the body read from the matching raw text resource. The
 * previous and next buttons change that shared index and start a new instance of this same
 * activity, whose onCreate reads it again. Body text size comes from the static
 * FrActivity.textsize, so a size set on one chant screen carries over to the next. A banner ad is
 * created and loaded in onCreate and released in onDestroy, and Back returns to FrActivity.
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

public class FrDetails extends Activity {
	/**
	 * body is kept as a field because the text-size button listeners resize it after onCreate has
	 * returned.
	 */
	TextView title, body;
	Button increaseTextButton, decreaseTextButton;
	ImageButton previousButton, nextButton;
	AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);


		// The placement id comes from a string resource, and the view is kept in a field so
		// onDestroy can release it.
		adView = new AdView(this, getResources().getString(R.string.fan_banner), AdSize.BANNER_HEIGHT_50);
		// Find the Ad Container
		LinearLayout adContainer = findViewById(R.id.banner_container);
		// Add the ad view to your activity layout
		adContainer.addView(adView);
		// Request an ad
		adView.loadAd();
			
		//buttons
		previousButton=findViewById(R.id.previous);
		nextButton=findViewById(R.id.next);		
		increaseTextButton = findViewById(R.id.bt_frontup);
		decreaseTextButton = findViewById(R.id.bt_frontdown);


		//the chant
		body=findViewById(R.id.text_body);
		title=findViewById(R.id.text_title);
		// TextView.setTextSize(float) takes scaled pixels (sp), so the shared size is applied in
		// sp on every new chant screen.
		body.setTextSize(FrActivity.textsize);

		// The title font and its fixed 28 sp size are set here only, so the text-size buttons
		// never change the title.
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/Kingthings_Lupineless.ttf");
		title.setTypeface(myTypeface);
		title.setAllCaps(true);
		title.setTextSize(28);
		

		// Each branch pairs index N with string fr_N, and readTxt pairs the same index with raw
		// file frN, so adding a chant means extending both chains and the bound of 27 below. If
		// chant_id is outside 0 to 27, no branch runs and title and body keep their layout text.
		if (FrActivity.chant_id == 0){
		    title.setText(getResources().getText(R.string.fr_00));
			body.setText(readTxt());
		}else if (FrActivity.chant_id == 1){
		    title.setText(getResources().getText(R.string.fr_01));
			body.setText(readTxt());
		}else if (FrActivity.chant_id == 2){
		    title.setText(getResources().getText(R.string.fr_02));
			body.setText(readTxt());
		}else if (FrActivity.chant_id == 3){
		    title.setText(getResources().getText(R.string.fr_03));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 4){
		    title.setText(getResources().getText(R.string.fr_04));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 5){
		    title.setText(getResources().getText(R.string.fr_05));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 6){
		    title.setText(getResources().getText(R.string.fr_06));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 7){
		    title.setText(getResources().getText(R.string.fr_07));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 8){
		    title.setText(getResources().getText(R.string.fr_08));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 9){
		    title.setText(getResources().getText(R.string.fr_09));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 10){
		    title.setText(getResources().getText(R.string.fr_10));
			body.setText(readTxt());	
		}else if(FrActivity. chant_id == 11){
		    title.setText(getResources().getText(R.string.fr_11));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 12){
		    title.setText(getResources().getText(R.string.fr_12));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 13){
		    title.setText(getResources().getText(R.string.fr_13));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 14){
		    title.setText(getResources().getText(R.string.fr_14));
			body.setText(readTxt());				
		}else if (FrActivity.chant_id == 15){
		    title.setText(getResources().getText(R.string.fr_15));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 16){
		    title.setText(getResources().getText(R.string.fr_16));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 17){
		    title.setText(getResources().getText(R.string.fr_17));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 18){
		    title.setText(getResources().getText(R.string.fr_18));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 19){
		    title.setText(getResources().getText(R.string.fr_19));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 20){
		    title.setText(getResources().getText(R.string.fr_20));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 21){
		    title.setText(getResources().getText(R.string.fr_21));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 22){
		    title.setText(getResources().getText(R.string.fr_22));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 23){
		    title.setText(getResources().getText(R.string.fr_23));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 24){
		    title.setText(getResources().getText(R.string.fr_24));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 25){
		    title.setText(getResources().getText(R.string.fr_25));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 26){
		    title.setText(getResources().getText(R.string.fr_26));
			body.setText(readTxt());	
		}else if (FrActivity.chant_id == 27){
		    title.setText(getResources().getText(R.string.fr_27));
			body.setText(readTxt());	
		}
		
		// The first chant has no previous button and the last has no next button, which keeps taps
		// from pushing the index past either end. For example, at index 27 next is disabled and
		// hidden.
		if (FrActivity.chant_id == 0){
			previousButton.setEnabled(false);
			previousButton.setVisibility(View.INVISIBLE);
		} else {
			previousButton.setEnabled(true);
		}
		if (FrActivity.chant_id == 27){
			nextButton.setEnabled(false);
			nextButton.setVisibility(View.INVISIBLE);
		} else {
			nextButton.setEnabled(true);
		}
		
		
		previousButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			// The guard keeps the index at 0 or above. For example, from 5 a tap sets it to 4 and
			// the new screen shows chant 4, stacked on top of this one.
			if(FrActivity.chant_id != 0){
				FrActivity.chant_id=FrActivity.chant_id-1;
			}
				startActivity(new Intent(getApplicationContext(), FrDetails.class));
			}		
		});
		
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			// 27 is the last index that has a title and a raw file, so the index never goes past
			// it.
			if(FrActivity.chant_id < 27){
				FrActivity.chant_id=FrActivity.chant_id+1;
			}
				startActivity(new Intent(getApplicationContext(), FrDetails.class));
			}		
		});
		
		increaseTextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The size is stored in the static FrActivity.textsize, so the next tap on any
				// chant screen steps from it. For example, 18 becomes 21 and then 24 after two
				// taps. onCreate applies it to body, so a new screen keeps it.
				FrActivity.textsize=FrActivity.textsize+3;
				body.setTextSize(FrActivity.textsize);
			}		
		});
		
		decreaseTextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same step of 3 sp as the up button, in the other direction, stopping above 0 sp.
				if(FrActivity.textsize>3){
					FrActivity.textsize=FrActivity.textsize-3;
				}
				// The size is reapplied even when it was already 3 or less and did not change.
				body.setTextSize(FrActivity.textsize);
			}		
		});
		
}

	//read the data from raw-txt
	private String readTxt() {
		// onCreate calls this only inside a branch that matched an index from 0 to 27, so the null
		// branch is not reached from there.
		InputStream inputStream;

		if (FrActivity.chant_id == 0){
		   inputStream = getResources().openRawResource(R.raw.fr00);
		} else if (FrActivity.chant_id == 1){
		   inputStream = getResources().openRawResource(R.raw.fr01);
		} else if (FrActivity.chant_id == 2){
		   inputStream = getResources().openRawResource(R.raw.fr02);
		} else if (FrActivity.chant_id == 3){
			inputStream = getResources().openRawResource(R.raw.fr03);
		} else if (FrActivity.chant_id == 4){
			inputStream = getResources().openRawResource(R.raw.fr04);
		} else if (FrActivity.chant_id == 5){
			inputStream = getResources().openRawResource(R.raw.fr05);
		} else if (FrActivity.chant_id == 6){
			inputStream = getResources().openRawResource(R.raw.fr06);
		} else if (FrActivity.chant_id == 7){
			inputStream = getResources().openRawResource(R.raw.fr07);
		} else if (FrActivity.chant_id == 8){
			inputStream = getResources().openRawResource(R.raw.fr08);
		} else if (FrActivity.chant_id == 9){
			inputStream = getResources().openRawResource(R.raw.fr09);
		} else if (FrActivity.chant_id == 10){
			inputStream = getResources().openRawResource(R.raw.fr10);
		} else if (FrActivity.chant_id == 11){
		   inputStream = getResources().openRawResource(R.raw.fr11);
		} else if (FrActivity.chant_id == 12){
		   inputStream = getResources().openRawResource(R.raw.fr12);
		} else if (FrActivity.chant_id == 13){
			inputStream = getResources().openRawResource(R.raw.fr13);
		} else if (FrActivity.chant_id == 14){
			inputStream = getResources().openRawResource(R.raw.fr14);
		} else if (FrActivity.chant_id == 15){
			inputStream = getResources().openRawResource(R.raw.fr15);
		} else if (FrActivity.chant_id == 16){
			inputStream = getResources().openRawResource(R.raw.fr16);
		} else if (FrActivity.chant_id == 17){
			inputStream = getResources().openRawResource(R.raw.fr17);
		} else if (FrActivity.chant_id == 18){
			inputStream = getResources().openRawResource(R.raw.fr18);
		} else if (FrActivity.chant_id == 19){
			inputStream = getResources().openRawResource(R.raw.fr19);
		} else if (FrActivity.chant_id == 20){
			inputStream = getResources().openRawResource(R.raw.fr20);
		} else if (FrActivity.chant_id == 21){
			inputStream = getResources().openRawResource(R.raw.fr21);
		} else if (FrActivity.chant_id == 22){
		   inputStream = getResources().openRawResource(R.raw.fr22);
		} else if (FrActivity.chant_id == 23){
		   inputStream = getResources().openRawResource(R.raw.fr23);
		} else if (FrActivity.chant_id == 24){
			inputStream = getResources().openRawResource(R.raw.fr24);
		} else if (FrActivity.chant_id == 25){
			inputStream = getResources().openRawResource(R.raw.fr25);
		} else if (FrActivity.chant_id == 26){
			inputStream = getResources().openRawResource(R.raw.fr26);
		} else if (FrActivity.chant_id == 27){
			inputStream = getResources().openRawResource(R.raw.fr27);
		} else {
			inputStream = null;
		}

		// Bytes are copied one at a time until read() returns -1 at the end of the resource.
		// toString() then decodes them with the platform's default charset.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;
        try {
                i = inputStream.read();
                while (i != -1)
                {
                        byteArrayOutputStream.write(i);
                        i = inputStream.read();
                }
                inputStream.close();
        } catch (IOException e) {
                e.printStackTrace();
        }
        return byteArrayOutputStream.toString();
    }

	@Override
	protected void onDestroy() {
		// adView is set at the start of onCreate, and the check keeps this safe if the screen is
		// destroyed before that happens.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override 
	public void onBackPressed() {
		// CLEAR_TOP makes an existing FrActivity in the task come forward and drops the chant
		// screens stacked above it by the previous and next buttons.
		Intent intent = new Intent(this, FrActivity.class);
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(intent);
    	super.onBackPressed();
	}
}
