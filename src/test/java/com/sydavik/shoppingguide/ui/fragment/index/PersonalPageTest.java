package com.sydavik.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.ApiTest;
import com.sydavik.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.sydavik.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PersonalPageTest extends ApiTest {

    private IndexActivity activity;
    private View personal;

    private void startPersonal() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        ((ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1)).getChildAt(2).performClick();
        personal = activity.getSupportFragmentManager().getFragments().get(2).getView();
    }

    private String text(int id) {
        return ((TextView) personal.findViewById(id)).getText().toString();
    }

    private String clickAndOpenedUrl(int id) {
        personal.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private void clickUpdateAndExpectToast(int message) {
        personal.findViewById(R.id.linear_personal_update).performClick();
        waitFor(() -> activity.getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void personalCentreShowsInfoClearsCacheAndOpensEachPage() throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html").toPath(), new byte[3000]);
        startPersonal();
        waitFor(() -> text(R.id.tv_personal_version_name).equals("1.0.0"));
        waitFor(() -> text(R.id.tv_personal_cache_size).equals(Formatter.formatFileSize(activity, 3000)));
        personal.findViewById(R.id.linear_personal_clear_cache).performClick();
        assertEquals(0, activity.getCacheDir().listFiles().length);
        assertEquals(Formatter.formatFileSize(activity, 0), text(R.id.tv_personal_cache_size));

        String base = "http://127.0.0.1:18080/page/";
        assertEquals(base + "footprint", clickAndOpenedUrl(R.id.linear_personal_foot));
        assertEquals(base + "suggestion", clickAndOpenedUrl(R.id.linear_personal_suggestion));
        assertEquals(base + "service", clickAndOpenedUrl(R.id.linear_personal_service));
        assertEquals(base + "about", clickAndOpenedUrl(R.id.linear_personal_about_us));
        String[] orderPages = activity.getResources().getStringArray(R.array.order_page_url);
        assertEquals(orderPages[0], clickAndOpenedUrl(R.id.linear_to_mycar));
        assertEquals(orderPages[1], clickAndOpenedUrl(R.id.linear_to_myorder));
        assertEquals(orderPages[2], clickAndOpenedUrl(R.id.linear_to_logistics));
        assertEquals(orderPages[3], clickAndOpenedUrl(R.id.linear_to_after_sale));

        personal.findViewById(R.id.linear_personal_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Shopping Guide: " + base + "download", share.getStringExtra(Intent.EXTRA_TEXT));

        // Same version on the server: up to date; server down: the check failed.
        clickUpdateAndExpectToast(R.string.update_latest);
        stopServer();
        clickUpdateAndExpectToast(R.string.update_failed);
    }

    @Test
    public void aNewerVersionOnTheServerOpensItsDownloadPage() throws Exception {
        stopServer();
        Path data = Files.createTempFile("data", ".txt");
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs/server/data.txt")), "UTF-8")
                .replace("version|1.0.0|", "version|1.0.10|").getBytes("UTF-8"));
        startServer(data);
        startPersonal();
        personal.findViewById(R.id.linear_personal_update).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("http://127.0.0.1:18080/page/download", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void versionsCompareByNumberPerPart() {
        assertTrue(PersonalPresenterImpl.compareVersions("1.0.10", "1.0.9") > 0);
        assertTrue(PersonalPresenterImpl.compareVersions("1.2", "1.10") < 0);
        assertEquals(0, PersonalPresenterImpl.compareVersions("1.0", "1.0.0"));
    }
}
