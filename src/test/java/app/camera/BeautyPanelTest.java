/*
 * Robolectric tests of the beauty panel on the camera screen. MtNative.VALUES records what reaches
 * the SDK, and a test backend serves the beauty resources. The tests cover filter and skin levels
 * that survive a reopened panel, reset to defaults, sticker and mask downloads, taps on rows while
 * their adapters change, a class tab's theme subscription, and how a downloaded atmosphere item is
 * marked. The helpers find rows by walking the view tree for the list that is shown, because the
 * panel's lists are nested in pagers.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlenor.love.project.AppTestCase;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.hwangjr.rxbus.RxBus;
import com.zenrovo.mt.views.MtBarView;
import com.zenrovo.mt.views.MtTextViewCustom;
import com.zenrovo.sdk.MtSDK;
import com.zenrovo.sdk.library.MtNative;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.beauty.AtmosphereItem;
import app.beauty.AtmosphereList;
import app.beauty.FilterSettings;
import app.beauty.data.StickerRepository;
import app.beauty.panel.ClassBeautyPanel;

public class BeautyPanelTest extends AppTestCase {

    /**
     * The host starts the manifest's download provider and has free disk space, and the SDK gets
     * its resources' address.
     */
    @Before
    public void resourcesFromTheServer() {
        // Registers 100,000 total, free and available blocks for the data directory, so download
        // code sees free space.
        ShadowStatFs.registerStats(app.getDataDir(), 100_000, 100_000, 100_000);
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.obdalio.app.com.liulishuo.okdownload");
        // Stickers and masks are fetched from the local backend. Clearing VALUES keeps a value
        // left by an earlier test from satisfying an assert.
        MtSDK.get().setResUrl(backend.url() + "/files/beauty/");
        MtNative.VALUES.clear();
    }

    @Test
    public void chosenFilterAndSkinLevelReachTheSdkAndComeBackAfterARestart() throws Exception {
        ClassBeautyPanel panel = openPanel();

        panel.onClassSelected(1);
        tapItem(panel, "美白");
        // The slider sets the level of the item tapped just before it: 33 goes to whitening, and
        // 60 goes to the 纯真 filter, which the SDK receives as "chunzhen:60".
        slide(panel, 33);
        panel.onClassSelected(4);
        tapItem(panel, "纯真");
        slide(panel, 60);

        assertEquals(33, MtNative.VALUES.get("skinWhitening"));
        assertEquals("chunzhen:60", MtNative.VALUES.get("beautyFilter"));
        // After the record is cleared, a freshly opened panel must push the same values again, so
        // they come from stored settings.
        MtNative.VALUES.clear();
        openPanel();
        assertEquals(33, MtNative.VALUES.get("skinWhitening"));
        assertEquals("chunzhen:60", MtNative.VALUES.get("beautyFilter"));
    }

    @Test
    public void resetReturnsToTheDefaults() throws Exception {
        ClassBeautyPanel panel = openPanel();
        panel.onClassSelected(1);
        tapItem(panel, "美白");
        slide(panel, 5);
        assertEquals(5, MtNative.VALUES.get("skinWhitening"));
        panel.onClassSelected(4);
        tapItem(panel, "纯真");
        // The first row of cute class 4 sets the watermark to "watermark1", which the reset must
        // clear.
        openCuteClass(panel, 4);
        awaitStickerRow(panel).performClick();
        assertEquals("watermark1", MtNative.VALUES.get("watermark"));

        panel.findViewById(com.obdalio.app.R.id.btn_reset).performClick();
        awaitCondition(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming the dialog restores whitening to 70, the filter to ":0" (an empty name at
        // level 0) and the watermark to an empty string.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        awaitCondition(() -> Integer.valueOf(70).equals(MtNative.VALUES.get("skinWhitening")));
        assertEquals(":0", MtNative.VALUES.get("beautyFilter"));
        assertEquals("", MtNative.VALUES.get("watermark"));
    }

    @Test
    public void stickerNotYetDownloadedIsFetchedAndApplied() throws Exception {
        ClassBeautyPanel panel = openPanel();
        // The first row of cute class 0 is the rabbit sticker, which is not yet on disk.
        openCuteClass(panel, 0);

        View rabbit = awaitStickerRow(panel);
        // The first tap starts the download. The test waits for the unpacked config.json and for
        // the download icon to hide, then taps again and waits for the SDK's sticker to become
        // rabbit.
        rabbit.performClick();
        File unpacked = new File(MtSDK.get().getStickerPath(), "rabbit/config.json");
        awaitCondition(unpacked::exists);
        // The row is looked up again on every poll instead of reusing the earlier view, so a
        // rebound row is still seen.
        awaitCondition(() -> awaitStickerRowNow(panel).findViewById(com.obdalio.app.R.id.downloadIV).getVisibility() == View.GONE);
        awaitStickerRowNow(panel).performClick();

        awaitCondition(() -> "rabbit".equals(MtNative.VALUES.get("sticker")));
    }

    @Test
    public void downloadedMaskStaysInTheMaskFolder() throws Exception {
        ClassBeautyPanel panel = openPanel();
        openCuteClass(panel, 2);

        awaitStickerRow(panel).performClick();
        // Both the download and the loading icons must hide before the file is checked.
        awaitCondition(() -> awaitStickerRowNow(panel).findViewById(com.obdalio.app.R.id.downloadIV).getVisibility() == View.GONE
                && awaitStickerRowNow(panel).findViewById(com.obdalio.app.R.id.loadingIV).getVisibility() == View.GONE);

        // A mask from cute class 2 is kept as a zip under the mask path, not unpacked like a
        // sticker.
        assertTrue(new File(MtSDK.get().getMaskPath(), "opera.zip").exists());
    }

    @Test
    public void aTapOnARowWhileItsListChangesIsIgnored() throws Exception {
        ClassBeautyPanel panel = openPanel();
        Set<Class<?>> tapped = new HashSet<>();
        panel.onClassSelected(4);
        // Each of the five pages of class 4's pager is shown and its lists tapped, followed by
        // class 5's pager; six distinct adapter classes must have been tapped in all.
        for (int page = 0; page < 5; page++) {
            panel.beautyView.viewPager.setCurrentItem(page);
            idle();
            tapRowsWhileTheirListsChange(panel.beautyView.viewPager, tapped);
        }
        panel.onClassSelected(5);
        idle();
        tapRowsWhileTheirListsChange(panel.beautyView.viewPager, tapped);

        assertEquals(6, tapped.size());
        // None of the saved positions may be left at -1 by a tap that arrives while its list is
        // changing.
        for (int level : new int[]{FilterSettings.beautyFilterPosition, FilterSettings.effectFilterPosition, FilterSettings.funnyFilterPosition,
                FilterSettings.magicFilterPosition, FilterSettings.toneFilterPosition, FilterSettings.quickBeautyPosition}) {
            assertNotEquals(-1, level);
        }
    }

    /** Taps the first row of each list under the view just after the list's items changed. */
    private static void tapRowsWhileTheirListsChange(View view, Set<Class<?>> tapped) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            RecyclerView list = (RecyclerView) view;
            // Right after notifyDataSetChanged, and until the next layout, RecyclerView reports
            // the row's adapter position as NO_POSITION (-1), so the click arrives with no settled
            // position.
            list.getAdapter().notifyDataSetChanged();
            list.getChildAt(0).performClick();
            // Adapters are counted by class, so lists that share an adapter class count once.
            tapped.add(list.getAdapter().getClass());
        }
        // The walk goes into every child, including the rows of a list it just tapped.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tapRowsWhileTheirListsChange(((ViewGroup) view).getChildAt(i), tapped);
        }
    }

    @Test
    public void classTabReattachedHearsTheThemeAndDetachesAgain() throws Exception {
        ClassBeautyPanel panel = openPanel();
        MtTextViewCustom tab = panel.beautyView.classViews.get(0);
        ViewGroup row = (ViewGroup) tab.getParent();
        // Removing the tab and adding it back at the same index detaches and reattaches it. The
        // theme event with false is then posted and delivered by an idle pass, and the tab is
        // detached again; its blackMode must end false.
        int index = row.indexOfChild(tab);

        row.removeView(tab);
        row.addView(tab, index);
        RxBus.get().post("MT_TEXTVIEW_CUSTOM_TO_BLACK", false);
        idle();
        row.removeView(tab);

        assertFalse(tab.blackMode);
    }

    @Test
    public void downloadedItemMissingFromARefreshedListMarksNothing() {
        AtmosphereItem rain = new AtmosphereItem();
        rain.key = "rain";
        // The repository's list holds only rain. Applying snow, which the list lacks, must not
        // mark rain as downloaded.
        StickerRepository.getInstance().atmosphereData = new AtmosphereList();
        StickerRepository.getInstance().atmosphereData.items = new ArrayList<>(List.of(rain));
        AtmosphereItem snow = new AtmosphereItem();
        snow.key = "snow";

        snow.apply(app);

        assertFalse(rain.isDownloaded());
    }

    /** The cute tab's class at the position, tapped. */
    private static void openCuteClass(ClassBeautyPanel panel, int position) throws InterruptedException {
        // Class 3 is the cute tab. Idling lets its class list lay out before awaitRow waits for
        // the row at the given position.
        panel.onClassSelected(3);
        idle();
        RecyclerView classes = panel.findViewById(com.obdalio.app.R.id.cute_recyclerview);
        awaitRow(classes, position).performClick();
    }

    private ClassBeautyPanel openPanel() throws InterruptedException {
        CameraActivity camera = open(CameraActivity.class, null);
        idle();
        return (ClassBeautyPanel) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(1);
    }

    /** A tap on the shown item whose label holds the text. */
    private static void tapItem(View root, String label) throws InterruptedException {
        View view = awaitText(root, label);
        // Climbs from the matching text up to the row, the view whose parent is the RecyclerView,
        // and clicks that.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The slider dragged by the user to the value. */
    private static void slide(View root, int value) {
        MtBarView bar = root.findViewById(com.obdalio.app.R.id.mtBarView);
        bar.seekBar.setProgress(value);
        // setProgress alone does not report fromUser as true, so the listener is called directly
        // with true, as it would be on a drag.
        bar.seekBarListener.onProgressChanged(bar.seekBar, value, true);
    }

    private View awaitStickerRow(View root) throws InterruptedException {
        // Polls until a first row exists, then looks it up once more to return it.
        awaitCondition(() -> awaitStickerRowNow(root) != null);
        return awaitStickerRowNow(root);
    }

    /** The first row of the shown sticker page. */
    private static View awaitStickerRowNow(View root) {
        RecyclerView list = findShownList(root, com.obdalio.app.R.id.recyclerView);
        // Null, meaning not ready yet, while no shown list exists or the list has no rows.
        return list == null || list.getChildCount() == 0 ? null : list.getChildAt(0);
    }

    private static RecyclerView findShownList(View view, int id) {
        // An invisible view and everything under it is skipped, and a match must also be shown, so
        // a list on a hidden page is passed over.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id && view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findShownList(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
