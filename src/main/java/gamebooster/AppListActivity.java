/*
 * Subclasses call the two-argument onCreate with a preferences key. It builds the adapter, loads
 * the saved selection stored under that key in the "app" preferences and sets a bare RecyclerView
 * as the content. It then starts a thread that runs loadApps and posts the task it returns to the
 * main thread.
 */
package gamebooster;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import base.BaseActivity;

/** A screen that lists apps with a check each: it loads them off the main thread, then runs the task that shows them. */
public abstract class AppListActivity extends BaseActivity {
	public GameAppsAdapter adapter;
	/** The saved selection. */
	public Set<String> selectedApps;

	/** Loads the apps; called off the main thread. Returns the task that shows them. */
	protected abstract Runnable loadApps();

	protected void onCreate(Bundle savedInstanceState, String key) {
		super.onCreate(savedInstanceState);
		adapter = new GameAppsAdapter(key);
		// The stored set is copied, because the set that getStringSet returns must not be
		// modified.
		selectedApps = new HashSet<>(getSharedPreferences("app", 0).getStringSet(key, new HashSet<>()));
		// The adapter and the activity hold the same set, so each toggle shows in both.
		adapter.selectedApps = selectedApps;
		RecyclerView list = new RecyclerView(this);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(adapter);
		setContentView(list);
		new Thread(() -> runOnUiThread(loadApps())).start();
	}
}
