/*
 * Drives the personal page: it shows the version name and cache size, clears the cache, shares a
 * download link, checks for updates and opens pages by numeric code. Update checking fetches the
 * version endpoint and compares dotted numbers with compareVersions. Cache size and clearing walk
 * the activity cache directory recursively. Page codes are mapped to names or URLs by subtracting
 * the first code of each range.
 */
package com.sydavik.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.widget.Toast;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.sydavik.shoppingguide.ui.fragment.view.PersonalView;
import com.sydavik.shoppingguide.util.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * 个人中心 Presenter
 */
public class PersonalPresenterImpl implements PersonalPresenter {
    /** 20005 - 20008 的页面名称 */
    private static final String[] PAGES = {"footprint", "suggestion", "service", "about"};

    private final PersonalView view;

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    @Override
    public void loadPersonalInfo() {
        view.getVersionNameView().setText(getVersionName());
        showCacheSize();
    }

    @Override
    public void clearCache() {
        // false keeps the cache directory itself and deletes only its contents. The shown size is
        // then recomputed from what remains on disk.
        delete(view.getHostActivity().getCacheDir(), false);
        showCacheSize();
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text is filled with the app name and the server URL of the download page.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text,
                activity.getString(R.string.app_name), ApiClient.url(activity, "page/download")));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
    }

    /** 有新版本时打开下载页面，否则提示已是最新版本 */
    @Override
    public void checkUpdate() {
        final Activity activity = view.getHostActivity();
        ApiClient.get(activity, "version", new ApiClient.Callback() {
            @Override
            public void onSuccess(String body) throws JSONException {
                JSONObject version = new JSONObject(body);
                // The download page opens only when the server version is strictly newer; an equal
                // or older one shows the up-to-date toast.
                if (compareVersions(version.getString("versionName"), getVersionName()) > 0) {
                    ApiClient.openPage(activity, version.getString("page"));
                } else {
                    Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void openPage(int code) {
        // The code minus 20005 indexes PAGES, so 20006 opens "suggestion". Codes outside
        // 20005–20008 throw ArrayIndexOutOfBoundsException.
        ApiClient.openPage(view.getHostActivity(), PAGES[code - 20005]);
    }

    @Override
    public void openOrderPage(int code) {
        Activity activity = view.getHostActivity();
        // The code minus 30001 indexes the order_page_url array, so 30001 opens its first entry.
        ApiClient.openUrl(activity, activity.getResources().getStringArray(R.array.order_page_url)[code - 30001]);
    }

    /** 按点分的数字逐段比较版本号：a 较新为正，相同为 0 */
    public static int compareVersions(String a, String b) {
        String[] partsA = a.split("\\.");
        String[] partsB = b.split("\\.");
        // The shorter version is padded with zeros, so 1.2 against 1.2.0 gives 0. Parts compare as
        // numbers, not text, so 1.10 against 1.9 gives 1. A part that is not a number makes
        // Integer.parseInt throw NumberFormatException.
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            int partA = i < partsA.length ? Integer.parseInt(partsA[i]) : 0;
            int partB = i < partsB.length ? Integer.parseInt(partsB[i]) : 0;
            if (partA != partB) {
                return partA > partB ? 1 : -1;
            }
        }
        return 0;
    }

    private String getVersionName() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void showCacheSize() {
        Activity activity = view.getHostActivity();
        view.getCacheSizeView().setText(Formatter.formatFileSize(activity, size(activity.getCacheDir())));
    }

    private static long size(File file) {
        // Only regular files add their length, and directories add up their children. listFiles
        // returns null for a plain file, which ends the recursion.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /** 删除 file 下的所有文件；self 为 true 时连同 file 自身 */
    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are always deleted with self true, so whole subtrees go. A directory is
                // emptied before its own delete is attempted.
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
