/*
 * Inflates activity_about as its whole screen when created and keeps no state; MainActivityTest
 * reads its about_text view.
 */
package com.mibetor.lotussutra;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the about text of the app, opened from MainActivity.
 */
public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
