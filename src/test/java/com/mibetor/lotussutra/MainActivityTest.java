/*
 * Builds a fresh MainActivity before each test and clicks its buttons as a user would, then reads
 * what followed: the next started intent from the activity's shadow, the latest alert dialog or
 * the latest popup window. Feedback and share go through a chooser, which chosen checks and
 * unwraps. Two tests change the shadow package manager first to steer the activity's choice: one
 * lets only the web store page resolve with activity checking on, the other installs the Facebook
 * app package.
 */
package com.mibetor.lotussutra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Web page of the app in the store; the share text and the rate dialog's web fallback must
     * both end in exactly this string.
     */
    private static final String STORE_PAGE =
            "http://play.google.com/store/apps/details?id=com.mibetor.lotussutra";

    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity to visible; opensWithTitleAndNativeBanner expects the banner
        // filled by then, with no draining of its own.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        // Gives null when the click started nothing, which the rate and popup tests assert; each
        // call removes the intent it returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped intent travels in EXTRA_INTENT; a non-chooser action fails before it is
        // read.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void opensWithTitleAndNativeBanner() {
        TextView title = activity.findViewById(R.id.bigTitle);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        ViewGroup container = activity.findViewById(R.id.native_banner_ad_container);
        // One child: the ad layout the activity added to the container once the ad loaded.
        assertEquals(1, container.getChildCount());
        TextView adTitle = container.findViewById(R.id.native_ad_title);
        Button callToAction = container.findViewById(R.id.native_ad_call_to_action);
        // Both texts come from the loaded ad, so they stay empty if the load callback never ran or
        // the views were never filled.
        assertFalse(adTitle.getText().toString().isEmpty());
        assertFalse(callToAction.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, callToAction.getVisibility());
    }

    @Test
    public void introAndAboutShowTheirText() {
        Intent intro = tap(R.id.intro);
        assertEquals(Intro.class.getName(), intro.getComponent().getClassName());
        TextView introText = Robolectric.buildActivity(Intro.class, intro).setup().get()
                .findViewById(R.id.intro_text);
        assertEquals(activity.getString(R.string.intro_text), introText.getText().toString());

        Intent about = tap(R.id.about);
        assertEquals(About.class.getName(), about.getComponent().getClassName());
        TextView aboutText = Robolectric.buildActivity(About.class, about).setup().get()
                .findViewById(R.id.about_text);
        assertEquals(activity.getString(R.string.about_text), aboutText.getText().toString());
    }

    @Test
    public void rateClosesOnLaterAndOpensTheStoreOnYes() {
        // Later must close the dialog and start nothing, so getNextStartedActivity gives null.
        AlertDialog later = rateDialog();
        later.findViewById(R.id.buttonLater).performClick();
        assertFalse(later.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A second click on rate brings up a new dialog, found as the latest one.
        AlertDialog yes = rateDialog();
        yes.findViewById(R.id.buttonYes).performClick();
        // Without checkActivities, Robolectric accepts any started intent, so the store-app
        // address is recorded even with no store app installed.
        assertEquals(Uri.parse("market://details?id=com.mibetor.lotussutra"),
                shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(yes.isShowing());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web page intent resolves; with checkActivities(true), starting anything that
        // does not resolve throws ActivityNotFoundException, so the store-app attempt fails and
        // the activity must fall back to this page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);

        AlertDialog dialog = rateDialog();
        dialog.findViewById(R.id.buttonYes).performClick();
        assertEquals(Uri.parse(STORE_PAGE), shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());
    }

    private AlertDialog rateDialog() {
        activity.findViewById(R.id.rate).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void feedbackOffersEmailApps() {
        Intent email = chosen(tap(R.id.feedback));
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getScheme());
        // The scheme-specific part of a mailto URI is everything after the colon, so a query in
        // the URI would fail this; the subject has to come as an extra.
        assertEquals("support@apps.example", email.getData().getSchemeSpecificPart());
        assertEquals(activity.getString(R.string.apps_support),
                email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void facebookOpensTheAppPageOnlyWhereTheAppIsInstalled() {
        // No such package is installed at first, so the web page opens.
        assertEquals(Uri.parse("https://www.facebook.com/exampleapps"), tap(R.id.facebook).getData());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Installing a package with the Facebook app's name makes the same button switch to the
        // app's own fb URI.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals(Uri.parse("fb://page/YOUR_PAGE_ID"), tap(R.id.facebook).getData());
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent share = chosen(tap(R.id.share));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Lotus Sutra - Example Apps", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the string resource, a newline, then the store page.
        assertEquals(activity.getString(R.string.extra_text) + "\n" + STORE_PAGE,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsPopupOpensTheDeveloperPageOrCloses() {
        PopupWindow yes = morePopup();
        // Title and buttons are looked up inside the popup's own content view, not the activity's
        // layout.
        TextView title = yes.getContentView().findViewById(R.id.titulo);
        assertEquals(activity.getString(R.string.moreapps), title.getText().toString());
        // si must open the developer's store page and close the popup.
        yes.getContentView().findViewById(R.id.si).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps"),
                shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(yes.isShowing());

        // Each click on more must show a new popup; no closes it and starts nothing.
        PopupWindow no = morePopup();
        no.getContentView().findViewById(R.id.no).performClick();
        assertFalse(no.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private PopupWindow morePopup() {
        activity.findViewById(R.id.more).performClick();
        // The shadow application records the popup most recently shown.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Anchored to the tapped button, the popup joins the activity's window.
        WindowManager.LayoutParams window =
                (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        // A null token would mean the popup never got a window.
        assertNotNull(window.token);
        assertEquals(activity.findViewById(R.id.more).getApplicationWindowToken(), window.token);
        return popup;
    }
}
