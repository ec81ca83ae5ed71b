// Stand-in for the Audience Network ad service: the ad's icon, a plain grey square.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always plain grey; the library view shows the registered ad's icon.
        setBackgroundColor(Color.GRAY);
    }
}
