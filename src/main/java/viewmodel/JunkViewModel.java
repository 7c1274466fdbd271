/*
 * Runs the three-stage junk scan on its own thread when scanResult first gets an active observer.
 * It reports each stage and item through scanProgress, then posts the sections. Every LiveData
 * write goes through the main-looper handler, because setValue must run on the main thread.
 * Sharing one handler keeps the writes in the order they were posted. The sections list follows
 * stage order, which JunkTask indexes by.
 */
package viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;

import model.JunkGroup;
import model.JunkInfo;
import tasks.CacheScanTask;
import tasks.FileScanTask;
import tasks.ScanTask;

/** The junk files scan: useless APKs (stage 1), system cache (2), user apps (3). */
public class JunkViewModel extends AndroidViewModel {
    final Handler handler = new Handler(Looper.getMainLooper());
    /** The stage (4 when done) and the path found, each delivered in turn. */
    public final MutableLiveData<Pair<Integer, String>> scanProgress = new MutableLiveData<>();
    /** A section per stage; the first observer starts the scan. */
    public final MutableLiveData<ArrayList<JunkGroup>> scanResult = new MutableLiveData<ArrayList<JunkGroup>>() {
        boolean started;

        // onActive runs each time the observer count goes from zero to one. The flag lets only the
        // first of those start a scan, and because it lives in the ViewModel it survives a screen
        // rotation.
        @Override
        protected void onActive() {
            if (!started) {
                started = true;
                new Thread(JunkViewModel.this::scan).start();
            }
        }
    };
    /** All the junk found, in bytes. */
    public long total;

    public JunkViewModel(Application application) {
        super(application);
    }

    /** x as a percentage of all the junk found. */
    public float toProgress(float x) {
        // Plain float division: with total 2000, x 500 gives 25. With total 0 the result is
        // infinite or NaN.
        return x * 100 / total;
    }

    void scan() {
        Context context = getApplication();
        ArrayList<JunkGroup> groups = new ArrayList<>();
        for (int stage = 1; stage <= 3; stage++) {
            progress(stage, "");
            JunkGroup group = new JunkGroup();
            group.children = new ArrayList<>();
            if (stage == 1) {
                ScanTask.collect(Environment.getExternalStorageDirectory(), group.children);
                // Only .apk files stay, using the same ending test as the file scan.
                group.children.removeIf(file -> FileScanTask.groupOf(file.name) != 2);
            } else if (stage == 2) {
                for (File folder : CacheScanTask.folders(context)) {
                    // All cache files go into one flat list, unlike CacheScanTask, which keeps one
                    // entry per folder.
                    ScanTask.collect(folder, group.children);
                }
            } else {
                for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
                    // Keeps only non-system apps other than this one. Each is sized by its APK
                    // file, and its path is the package name, which the clean later uses to stop
                    // it.
                    if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(context.getPackageName())) {
                        group.children.add(new JunkInfo(app.packageName, app.packageName, new File(app.sourceDir).length()));
                    }
                }
            }
            for (JunkInfo item : group.children) {
                group.size += item.size;
                // Items are reported only after the stage's work is done, so progress replays what
                // was found rather than following the search live.
                progress(stage, item.path);
            }
            total += group.size;
            groups.add(group);
        }
        // Stage 4 is posted before the result, so observers see the scan marked done first.
        progress(4, "");
        handler.post(() -> scanResult.setValue(groups));
    }

    void progress(int stage, String path) {
        handler.post(() -> scanProgress.setValue(Pair.create(stage, path)));
    }
}
