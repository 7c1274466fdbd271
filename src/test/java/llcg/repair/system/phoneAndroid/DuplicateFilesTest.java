/*
 * Robolectric tests of the duplicate-file scanner, which reads a fake media provider registered
 * under MediaStore.AUTHORITY. Each test writes real files to the emulated external storage, maps
 * them to a media table in Media.rows, opens the scanner with a scanType extra and waits with
 * Scans.await. The checks read the scanner's static duplicateList and the static views of
 * DuplicatesFragment. For that reason a test sets DuplicatesFragment.recyclerView to null before
 * another scan; otherwise the wait could end on the previous screen's list.
 */
package llcg.repair.system.phoneAndroid;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fragment.*;
import llcg.repair.system.phoneAndroid.activity.duplicate.ActivityDuplicateFileScanner;

@RunWith(RobolectricTestRunner.class)
public class DuplicateFilesTest {
	/** The media provider: the files of each table ("images", "video", "audio", "file"). */
	public static class Media extends ContentProvider {
		static final Map<String, List<File>> rows = new HashMap<>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// MatrixCursor.addRow throws unless the array length equals the projection's column
			// count, so the scanner's projection must have exactly six columns, in this order:
			// path, name, then four more.
			MatrixCursor cursor = new MatrixCursor(projection);
			// A table with no entry gives an empty cursor, which is how
			// typeWithNoRowsShowsEmptyView gets no rows.
			for (File file : rows.getOrDefault(uri.getPathSegments().get(1), new ArrayList<>()))
				cursor.addRow(new Object[]{file.getPath(), file.getName(), null, file.length(), 0, 0});
			return cursor;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Before
	public void register() {
		// Static rows would otherwise carry over from the previous test.
		Media.rows.clear();
		// A fresh provider each test, so the screen's MediaStore queries land on Media.
		Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
	}

	/** Two copies (same content and name) in two folders, and a file of the same content with another name. */
	static List<File> copies(String name, String content) throws Exception {
		List<File> files = new ArrayList<>();
		// a/ and b/ share name and content, while c/other- shares only content. The group size of
		// 2 asserted below shows that c/ stays out of the group.
		for (String path : new String[]{"a/" + name, "b/" + name, "c/other-" + name})
			files.add(ClearCacheTest.file(new File(Environment.getExternalStorageDirectory(), path), content));
		return files;
	}

	static ActivityDuplicateFileScanner scan(String type) throws Exception {
		ActivityDuplicateFileScanner screen = Robolectric.buildActivity(ActivityDuplicateFileScanner.class, new Intent().putExtra("scanType", type)).setup().get();
		// The scan runs off the main thread, so the wait ends once the list has an adapter or the
		// empty view shows. recyclerView is static and is tested for null first.
		Scans.await(() -> DuplicatesFragment.recyclerView != null && (DuplicatesFragment.recyclerView.getAdapter() != null || DuplicatesFragment.emptyView.getVisibility() == View.VISIBLE));
		return screen;
	}

	@Test
	public void scanListsCopiesAndDeletesExtras() throws Exception {
		List<File> files = copies("pic.jpg", "same");
		Media.rows.put("images", files);
		ActivityDuplicateFileScanner screen = scan("IMAGES");
		assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.duplicate_container) instanceof ImageDuplicatesFragment);
		assertEquals(1, ActivityDuplicateFileScanner.duplicateList.size());
		assertEquals(2, ActivityDuplicateFileScanner.duplicateList.get(0).size());
		assertEquals(1, DuplicatesFragment.recyclerView.getAdapter().getItemCount());
		// Of the group, a/ is kept and b/ is deleted; c/ was never in a group, so it stays.
		DuplicatesFragment.actionView.performClick();
		assertTrue(files.get(0).exists() && files.get(2).exists());
		assertFalse(files.get(1).exists());
		// With the only group gone, the empty view shows and the action is hidden.
		Scans.await(() -> DuplicatesFragment.emptyView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, DuplicatesFragment.actionView.getVisibility());
	}

	@Test
	public void eachTypeShowsItsFragment() throws Exception {
		// Each pair is a scanType and the media table it reads; the type name also serves as the
		// file content.
		String[][] types = {{"AUDIOS", "audio"}, {"DOCUMENTS", "file"}, {"VIDEOS", "video"}};
		Class<?>[] fragments = {AudioDuplicatesFragment.class, DocumentDuplicatesFragment.class, VideoDuplicatesFragment.class};
		for (int i = 0; i < types.length; i++) {
			// Reset so that the wait sees this scan's list, not the previous screen's.
			DuplicatesFragment.recyclerView = null;
			Media.rows.put(types[i][1], copies(i + ".bin", types[i][0]));
			ActivityDuplicateFileScanner screen = scan(types[i][0]);
			assertTrue(fragments[i].isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.duplicate_container)));
			assertEquals(1, DuplicatesFragment.recyclerView.getAdapter().getItemCount());
		}
	}

	@Test
	public void typeWithNoRowsShowsEmptyView() throws Exception {
		// No rows were put, so the video table's cursor is empty.
		ActivityDuplicateFileScanner screen = scan("VIDEOS");
		assertEquals(View.VISIBLE, DuplicatesFragment.emptyView.getVisibility());
		assertEquals(View.GONE, DuplicatesFragment.recyclerView.getVisibility());
		assertEquals(screen.getString(R.string.duplicate_none), screen.statusText.getText().toString());
	}

	@Test
	public void allScanRunsTheFourTypes() throws Exception {
		Media.rows.put("images", copies("1.jpg", "i"));
		Media.rows.put("video", copies("2.mp4", "v"));
		Media.rows.put("audio", copies("3.mp3", "a"));
		Media.rows.put("file", copies("4.pdf", "d"));
		scan("ALL_SCAN");
		// The first list can show before all four types are scanned, so the test waits for the
		// fourth group.
		Scans.await(() -> ActivityDuplicateFileScanner.duplicateList.size() == 4);
	}

	@Test
	public void emptyFilesNeedTheSetting() throws Exception {
		// Empty content gives zero-length files, which form no group until include_empty_files is
		// true in the "app" preferences.
		Media.rows.put("images", copies("empty.jpg", ""));
		scan("IMAGES");
		assertEquals(0, ActivityDuplicateFileScanner.duplicateList.size());
		// commit() writes at once, so the next scan sees the setting.
		RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).edit().putBoolean("include_empty_files", true).commit();
		DuplicatesFragment.recyclerView = null;
		scan("IMAGES");
		assertEquals(1, ActivityDuplicateFileScanner.duplicateList.size());
	}
}
