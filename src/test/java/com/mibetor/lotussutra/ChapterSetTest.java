/*
 * Runs each user-level check once per chapter set, the set described by one row of sets() whose
 * values the constructor keeps. Before every test, openTheSet clicks the set's button on a fully
 * set-up MainActivity and opens the list from the intent that click started. openChapter and tap
 * then follow each later intent through start, which checks the target class before building the
 * screen. Resources are found by name from the prefix, so "eng" with chapter 5 gives the string
 * eng_05 and the raw file eng05.
 */
package com.mibetor.lotussutra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntSupplier;

/** The English and the French set, each opened from the start screen as a user would. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ChapterSetTest {
    /**
     * Start of every resource name of the set; chapterTitle adds an underscore and two digits, the
     * body lookup only the two digits.
     */
    private final String prefix;
    private final int setButton;
    /**
     * Activities the intents must name; start fails the test on any other target.
     */
    private final Class<? extends Activity> listClass;
    private final Class<? extends Activity> detailsClass;
    private final int heading;
    /**
     * Reads the list class's static text size on every call, so it sees the value the size buttons
     * changed rather than a copy taken when the row was built.
     */
    private final IntSupplier textsize;
    /**
     * Fresh list screen from openTheSet; its resources serve chapterTitle and its rows open
     * chapters.
     */
    private Activity list;

    /**
     * Rows must follow the constructor's parameter order; {0} names each run after its prefix, so
     * runs show as [eng] and [fr].
     */
    @Parameters(name = "{0}")
    public static List<Object[]> sets() {
        return Arrays.asList(new Object[][] {
                {"eng", R.id.set01, EngActivity.class, EngDetails.class, R.string.title_activity_eng,
                        (IntSupplier) () -> EngActivity.textsize},
                {"fr", R.id.set02, FrActivity.class, FrDetails.class, R.string.title_activity_fr,
                        (IntSupplier) () -> FrActivity.textsize}});
    }

    public ChapterSetTest(String prefix, int setButton, Class<? extends Activity> listClass,
            Class<? extends Activity> detailsClass, int heading, IntSupplier textsize) {
        this.prefix = prefix;
        this.setButton = setButton;
        this.listClass = listClass;
        this.detailsClass = detailsClass;
        this.heading = heading;
        this.textsize = textsize;
    }

    @Before
    public void openTheSet() {
        // setup() takes the start screen through create, start, resume and visible, so its buttons
        // can be clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(setButton).performClick();
        // getNextStartedActivity removes the intent it returns; if the click started nothing it
        // gives null and start fails on getComponent.
        list = start(listClass, shadowOf(main).getNextStartedActivity());
    }

    /**
     * Asserts the intent's target before building the screen from it, then takes the screen
     * through its lifecycle step by step so the main looper can be drained right after create.
     */
    private static Activity start(Class<? extends Activity> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(expected, intent).create();
        // The ad loads that a screen starts must come to rest, or the screen never goes idle.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most ten tasks, so a screen whose loads keep posting more work fails the
        // assertion below instead of looping forever.
        for (int i = 0; i < 10 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue("the ad loads settle", looper.isIdle());
        // postCreate(null) passes no saved state, as on a fresh launch.
        return controller.start().postCreate(null).resume().visible().get();
    }

    private Activity openChapter(int position) {
        ListView listView = list.findViewById(R.id.listView1);
        // No row view is passed and the position doubles as the row id, so position 5 is the sixth
        // row, titled eng_05 or fr_05.
        listView.performItemClick(null, position, position);
        return start(detailsClass, shadowOf(list).getNextStartedActivity());
    }

    private Activity tap(Activity details, int button) {
        details.findViewById(button).performClick();
        // A next or previous click starts a new details screen rather than changing this one, so
        // the test follows that intent.
        return start(detailsClass, shadowOf(details).getNextStartedActivity());
    }

    private String chapterTitle(int chapter) {
        Resources res = list.getResources();
        // getIdentifier gives 0 for a missing name and getString(0) then throws, so a missing
        // title fails loudly; fr with chapter 27 looks up fr_27.
        return res.getString(res.getIdentifier(
                String.format("%s_%02d", prefix, chapter), "string", list.getPackageName()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheTitlesUnderTheHeadingWithABanner() {
        assertEquals(list.getString(heading), text(list, R.id.titleTxt));
        ListView listView = list.findViewById(R.id.listView1);
        ListAdapter adapter = listView.getAdapter();
        // 28 rows, positions 0 to 27, each matched against its own title string.
        assertEquals(28, adapter.getCount());
        for (int i = 0; i < 28; i++) {
            // Null gives the adapter no old row to reuse; the cast requires every row to be a
            // TextView.
            TextView row = (TextView) adapter.getView(i, null, listView);
            assertEquals(chapterTitle(i), row.getText().toString());
        }
        // Exactly one child: the banner the list put into its container.
        assertEquals(1, ((ViewGroup) list.findViewById(R.id.ad_view_container)).getChildCount());
    }

    @Test
    public void rowOpensItsChapter() throws IOException {
        Activity details = openChapter(5);
        assertEquals(chapterTitle(5), text(details, R.id.text_title));
        Resources res = details.getResources();
        String body;
        // Raw body names carry no underscore, unlike title strings: chapter 5 of eng is eng05.
        try (InputStream in = res.openRawResource(res.getIdentifier(
                String.format("%s05", prefix), "raw", details.getPackageName()))) {
            // The whole file is decoded as UTF-8 and must match the shown body exactly, so the
            // screen may not trim or reformat it.
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertEquals(body, text(details, R.id.text_body));
        assertEquals(1, ((ViewGroup) details.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void nextAndPreviousStepThroughTheChapters() {
        // From position 5, next must show title 6 and previous must bring title 5 back.
        Activity sixth = tap(openChapter(5), R.id.next);
        assertEquals(chapterTitle(6), text(sixth, R.id.text_title));
        Activity fifth = tap(sixth, R.id.previous);
        assertEquals(chapterTitle(5), text(fifth, R.id.text_title));
    }

    @Test
    public void firstAndLastChapterHideTheButtonThatLeadsOut() {
        // INVISIBLE, not GONE, so the hidden button keeps its space; position 0 hides previous and
        // position 27, the last of 28, hides next.
        Activity first = openChapter(0);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.previous).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.next).getVisibility());
        Activity last = openChapter(27);
        assertEquals(chapterTitle(27), text(last, R.id.text_title));
        assertEquals(View.VISIBLE, last.findViewById(R.id.previous).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.next).getVisibility());
    }

    @Test
    public void textSizeButtonsStepByThreeSp() {
        Activity details = openChapter(0);
        TextView body = details.findViewById(R.id.text_body);
        // getTextSize reports pixels, so sp values are scaled: with size 18 and scaledDensity 1.5,
        // one up-click must give 21 sp, 31.5 px.
        float sp = details.getResources().getDisplayMetrics().scaledDensity;
        // Compared against the value read here rather than a fixed default, so the check holds
        // whatever size the set starts at.
        int size = textsize.getAsInt();
        details.findViewById(R.id.bt_frontup).performClick();
        assertEquals(size + 3, textsize.getAsInt());
        assertEquals((size + 3) * sp, body.getTextSize(), 0.01f);
        // Two down-clicks from size + 3 land on size - 3, so each button moves exactly three.
        details.findViewById(R.id.bt_frontdown).performClick();
        details.findViewById(R.id.bt_frontdown).performClick();
        assertEquals(size - 3, textsize.getAsInt());
        assertEquals((size - 3) * sp, body.getTextSize(), 0.01f);
    }

    @Test
    public void backReturnsToTheListThenToTheStartScreen() {
        Activity details = openChapter(3);
        // Back on a chapter must start the list with CLEAR_TOP and finish the chapter screen.
        details.onBackPressed();
        Intent toList = shadowOf(details).getNextStartedActivity();
        assertEquals(listClass.getName(), toList.getComponent().getClassName());
        assertTrue((toList.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(details.isFinishing());

        // The same holds one level up: back on the list leads to MainActivity with CLEAR_TOP.
        list.onBackPressed();
        Intent toMain = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(list.isFinishing());
    }
}
