/*
 * Inflates activity_intro as its whole screen when created and keeps no state; MainActivityTest
 * reads its intro_text view.
 */
package com.mibetor.lotussutra;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the intro text of the app, opened from MainActivity.
 */
public class Intro extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
	}
}
