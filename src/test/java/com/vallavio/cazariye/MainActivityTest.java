/*
 * Drives MainActivity under Robolectric and checks the screens the user sees. JUnit makes a new
 * instance per test, so each test gets a freshly resumed activity that starts on home. Helpers tap
 * a bottom bar cell and then run the main looper so fragment changes land before asserting. The
 * tests cover the start state, tab switching with title and share icon, exit on a second back
 * press, explanation rows opening their sheet, about links and sharing.
 */
package com.vallavio.cazariye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Cells in the order MainActivity adds them.
    private static final int ABOUT = 0, HOME = 1, MEMORIZE = 2, EXPLANATION = 3;

    /**
     * setupActivity carries the activity through create, start and resume before any test body
     * runs.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * The cell index is the child index in bottomNav, which follows the order in which the cells
     * were added.
     */
    private void tap(int cell) {
        ((ViewGroup) activity.findViewById(R.id.bottomNav)).getChildAt(cell).performClick();
        // Idling runs pending fragment transactions and posted work; without it shownFragment()
        // could still return the old tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.app_name)).getText().toString();
    }

    private int shareVisibility() {
        return activity.findViewById(R.id.shareIV).getVisibility();
    }

    /**
     * TextView matching is by contained text, ignoring case, so a second view that contains the
     * string also counts and fails the size check, with the text as the message.
     */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /**
     * Each call consumes one started intent, and it gives null when nothing was started, which the
     * empty-video check relies on.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsOnHome() {
        assertTrue(shownFragment() instanceof MainFragment);
        assertEquals(activity.getString(R.string.app_name), title());
        assertEquals(View.GONE, shareVisibility());
    }

    @Test
    public void eachCellLoadsItsTab() {
        tap(ABOUT);
        assertTrue(shownFragment() instanceof AboutFragment);
        assertEquals("مثال", title());
        // About is the only tab asserted to show the share icon; Memorize hides it again.
        assertEquals(View.VISIBLE, shareVisibility());

        tap(MEMORIZE);
        assertTrue(shownFragment() instanceof MemorizeFragment);
        assertEquals("تحفيظ", title());
        assertEquals(View.GONE, shareVisibility());

        tap(EXPLANATION);
        assertTrue(shownFragment() instanceof ExplanationFragment);
        assertEquals("شرح المنظومة", title());

        tap(HOME);
        assertTrue(shownFragment() instanceof MainFragment);
        assertEquals(activity.getString(R.string.app_name), title());
    }

    @Test
    public void secondBackPressWithinTwoSecondsExits() throws InterruptedException {
        activity.onBackPressed();
        assertEquals("انقر مرة أخرى للخروج من التطبيق.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Past the window the press only shows the toast again.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // One toast per press that opens a new window, so two in total by now.
        assertEquals(2, ShadowToast.shownToastCount());

        // This press comes right after the previous one, inside the two-second window, so the
        // activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void explanationRowsOpenTheirSheet() {
        tap(EXPLANATION);
        View screen = activity.findViewById(R.id.fragmentContainer);
        for (String text : new String[]{"باب مخارج الحروف", "باب صفات الحروف", "باب التجويد",
                "على الذي يختاره من اختبر", "منفتح مصمتة والضد قل", "من لم يجود القرآن آثم"}) {
            withText(screen, text);
        }

        ((View) withText(screen, "مخارج الحروف سبعة عشر").getParent()).performClick();
        // Clicking the row, the parent of the half-line text, opens a dialog that shows the other
        // half and the explanation.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("على الذي يختاره من اختبر",
                ((TextView) sheet.findViewById(R.id.sheetTxt2)).getText().toString());
        assertEquals("عدد مخارج الحروف سبعة عشر مخرجاً على القول المختار.",
                ((TextView) sheet.findViewById(R.id.explanation)).getText().toString());
        // The video button opens the line's address as a view intent.
        sheet.findViewById(R.id.show_vidio_btn).performClick();
        Intent video = nextStarted();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://org.example/video/1", video.getDataString());

        ((View) withText(screen, "فألف الجوف وأختاها وهي").getParent()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.show_vidio_btn).performClick();
        // The second line's url is empty, so no activity starts and a toast explains that the
        // video is not added yet.
        assertNull(nextStarted());
        assertEquals("لم تتم إضافة فيديو الشرح لهذا البيت، ستتم إضافته لاحقاً إن شاء الله.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutLinksOpenTheirAddresses() {
        tap(ABOUT);
        // ids and urls are parallel arrays, so the link at index i must open urls[i].
        int[] ids = {R.id.whatsappLink, R.id.facebookLink, R.id.youtubeLink, R.id.telegramLink,
                R.id.instagramLink, R.id.siteLink, R.id.kuran_acc, R.id.arabic_acc};
        String[] urls = {"https://wa.me/10000000000", "https://www.facebook.com/ExampleOrg/?ti=as",
                "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", "https://t.me/s/ExampleOrg",
                "https://www.instagram.com/example_org/", "https://org.example/",
                "https://org.example/page/news/47", "https://org.example/page/news/32"};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void shareSendsTheStoreLink() {
        tap(ABOUT);
        activity.findViewById(R.id.shareIV).performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // Only the end is checked, so the text may have any leading message before the store link.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.vallavio.cazariye"));
    }
}
