/*
 * Runs the home screen. It starts the Audience Network SDK, requests a native banner ad and, once
 * that ad arrives, builds its view inside the ad container. Two buttons with a custom font open
 * EngActivity and FrActivity. The other public methods take a View, the shape layout onClick
 * handlers use, and they open the intro, about screen, rating dialog, email chooser, Facebook
 * page, share chooser and a more-apps popup. The native ad object is kept in a field so the load
 * callback can check it and onDestroy can free it.
 */
package com.mibetor.lotussutra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	TextView bigTitle;
	Button set01Button, set02Button;

	/**
	 * The field lets the listener recognise the current ad and lets onDestroy destroy it.
	 */
	private NativeBannerAd nativeBannerAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);


        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

		// Test
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fan_native_banner));
        // Only onAdLoaded does anything, so a failed load or a click just leaves the container as
        // it is.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The check drops callbacks for any ad other than the one this activity currently
                // holds.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Request an ad
        nativeBannerAd.loadAd();

	    // Two fonts are loaded: myType goes on the two buttons and myTypeface on the big title.
	    Typeface myType = Typeface.createFromAsset(getAssets(), "fonts/joes_str.ttf");
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/Kingthings_Lupineless.ttf");
		bigTitle=findViewById(R.id.bigTitle);
		bigTitle.setTypeface(myTypeface);
		set01Button=findViewById(R.id.set01);
		set01Button.setTypeface(myType);
		set01Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Set01();
				}		
			});
		set02Button=findViewById(R.id.set02);
		set02Button.setTypeface(myType);
		set02Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Set02();
				}		
			});
		}

	private void inflateAd(NativeBannerAd nativeBannerAd) {

		// Unregistering first frees any views registered by an earlier call before
		// registerViewForInteraction binds the new ones at the end.
		nativeBannerAd.unregisterView();

		// Add the Ad view into the ad container.
		NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflate the Ad view.
		LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fan_native_banner_ad_unit, nativeAdLayout, false);
		// The unit is inflated with attachToRoot false and then added explicitly, so each call
		// adds one more child to the container.
		nativeAdLayout.addView(adView);

		// Add the AdOptionsView
		RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
		// The container is cleared before the options view is inserted at position 0, so repeated
		// calls leave a single copy.
		AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

		// Create native UI using the ad metadata.
		TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
		TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
		TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
		AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
		Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

		// Set the Text.
		nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
		// INVISIBLE keeps the button's space in the layout when the ad has no call to action, so
		// the other fields do not shift.
		nativeAdCallToAction.setVisibility(
				nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
		nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
		sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

		// Register the Title and CTA button to listen for clicks.
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
	}

	/**
	 * Opens the FrActivity list; set02Button calls this.
	 */
	private void Set02() {
		startActivity(new Intent(this, FrActivity.class));
	}
	/**
	 * Opens the EngActivity list; set01Button calls this.
	 */
	private void Set01() {
		startActivity(new Intent(this, EngActivity.class));
	}
	
	private void beginIntro() {
		startActivity(new Intent(this, Intro.class));
	}
	
	public void intro (View v){
		beginIntro();
	}
	
	public void rate (View v){
		// The dialog comes from a custom layout, and both of its buttons close it through the
		// final alert reference.
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.custom_dialog, null);
		dialogBuilder.setView(dialogView);
		final AlertDialog alert = dialogBuilder.create();
		dialogView.findViewById(R.id.buttonYes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String appPackageName = getPackageName();
				// The store app's market: URI is tried first. If no app can handle it,
				// ActivityNotFoundException switches to the web page for the same package id.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
				}
				
				alert.dismiss();
			}
		});
		dialogView.findViewById(R.id.buttonLater).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.dismiss();
			}
		});
		alert.show();
	}
	
	public void feedback(View view) {
		// ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the subject is
		// filled from resources.
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO,
		Uri.fromParts("mailto","support@apps.example", null));
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.apps_support));
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Body");
		startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.email_client)));
	}
	
	public static Intent openFacebook(Context context) {
	     try {
	         // getPackageInfo throws NameNotFoundException when the app is not installed, and the
	         // catch then returns a browser intent for the web page.
	         context.getPackageManager()
	                 .getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
	         return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/YOUR_PAGE_ID")); //Trys to make intent with FB's URI
	     } catch (Exception e) {
	         return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapps")); //catches and opens a url to the desired page
	     }
	}
	
	public void facebook(View view){
		startActivity(openFacebook(this));
	}
	
	public void onSharePressed(View view) {
	    // The shared text is a resource string followed, on a new line, by a store link built from
	    // this app's package name.
	    Intent share = new Intent(Intent.ACTION_SEND);
	    share.setAction(Intent.ACTION_SEND);
	    share.setType("text/plain");
	    share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - Example Apps");
	    share.putExtra(Intent.EXTRA_TEXT, getString(R.string.extra_text)+"\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
	    startActivity(Intent.createChooser(share, getResources().getString(R.string.share_via)));
	}
	
	public void aboutMe(View v){
		startActivity(new Intent(this, About.class));}
	
	public void vermoreapps(View v){
		//Create a LayoutInflater for inflating popup window.
		LayoutInflater layoutInflater
		  = (LayoutInflater)getBaseContext()
		   .getSystemService(LAYOUT_INFLATER_SERVICE);
		//Inflate more_dialog.xml using LayoutInflater.
		View popupView = layoutInflater.inflate(R.layout.more_dialog, null);
		//Create a new PopupWindow.
		final PopupWindow popupWindow = new PopupWindow(popupView,
		                                 LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		TextView t = popupView.findViewById(R.id.titulo);	
		TextView tx = popupView.findViewById(R.id.texto);	
		Button bsi = popupView.findViewById(R.id.si);	
		Button bno = popupView.findViewById(R.id.no);
		t.setText(R.string.moreapps);	
		tx.setText(R.string.formoreapps);
		bsi.setText(R.string.yes);		
		bsi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the developer page first, then closes the popup.
				damasapps();
				popupWindow.dismiss();
			}		
		});
		
	
		bno.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}		
		});
		// The popup is shown at an offset of 80 pixels below the tapped view.
		popupWindow.showAsDropDown(v, 0, 80);
	}
	
	public void damasapps(){
		//generate a uri  
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps");
        startActivity(new Intent(Intent.ACTION_VIEW,uri));
	}
	
	/**
	 * onPause and onResume only call the superclass.
	 */
	@Override
	public void onPause(){
		super.onPause();
	}
	@Override
	public void onResume(){
		super.onResume();
	}
	@Override
	public void onDestroy(){	
		// The ad is freed before the superclass finishes teardown.
		if (nativeBannerAd != null) {
			nativeBannerAd.destroy();
		}
		super.onDestroy();
	}
	@Override 
	public void onBackPressed() {
        // Back keeps the default behaviour and closes this activity.
        super.onBackPressed();
	}
}
