/*
 * Runs one deferred action picked by kind, casting payload and extra to the types that branch
 * expects, so a caller that passes the wrong types gets a ClassCastException only when run
 * executes. Kinds 0 to 10 pass values on to callbacks, timers, a job service and event stores.
 * Kind 11 scans MediaStore for duplicate files on the calling thread. It reports status, progress
 * and results through posts to the main looper, then posts a completion task to the handler it was
 * given. Kinds 12 to 15 switch duplicate-list fragments between their empty and list views. Kinds
 * 16, 17 and every other value refresh app lists or junk-cleaning progress.
 */
package app.dispatch;

import android.app.Activity;
import android.app.job.JobParameters;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import g4.h0_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import adapter.DuplicateAdapter;
import fragment.AudioDuplicatesFragment;
import fragment.DocumentDuplicatesFragment;
import fragment.ImageDuplicatesFragment;
import fragment.VideoDuplicatesFragment;
import gamebooster.GameAppsAdapter;
import junk.JunkTask;
import llcg.repair.system.phoneAndroid.activity.duplicate.ActivityDuplicateFileScanner;
import llcg.repair.system.phoneAndroid.activity.game.ActivitySelectGameBoosterApps;
import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;
import llcg.repair.system.phoneAndroid.activity.notif.ActivityNotyApps;
import model.FileItem;
import scan.CompletionTask;
import scan.DuplicateScanner;
import scan.ProgressTask;
import scan.ResultTask;
import scan.StatusTask;
import util.FileUtils;
import util.ScanPreferences;

/**
 * Holds one immutable pairing of a kind with two untyped arguments, so any thread can build an
 * instance and another can run it, for example by posting it to a Handler or an executor.
 */
public final class TaskRunner implements Runnable {
    /**
     * Second argument; its type depends on kind, as for payload.
     */
    public final Object extra;
    /**
     * Selects the switch branch in run; any value outside 0 to 17, including a negative one, falls
     * through to the default app-list branch.
     */
    public final int kind;
    /**
     * First argument; its meaning and required type depend on kind.
     */
    public final Object payload;

    /**
     * General constructor; the argument order is payload, extra, kind, which differs from the
     * two-argument constructor further down.
     */
    public TaskRunner(Object payload, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Every branch returns after its own work, so exactly one action runs per call and nothing
        // is shared between branches.
        switch (kind) {
            case 0:
                CallbackHolder holder = (CallbackHolder) payload;
                String argument = (String) extra;
                // Always delivers a fresh empty list alongside the string, so the listener gets no
                // items from this path.
                holder.listener.onResult(argument, new ArrayList<>(0));
                return;
            case 1:
                g4.z.a_2 callback = (g4.z.a_2) payload;
                h0_2 request = (h0_2) extra;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(request, "this$0");
                ((g4.z.b_2) callback).b(request.a, request.e, request.c);
                return;
            case 2:
                com.facebook.appevents.a_2 accessTokenAppId = (com.facebook.appevents.a_2) payload;
                com.facebook.appevents.d_2 appEvent = (com.facebook.appevents.d_2) extra;
                // The whole branch is skipped when x4.a_2.b returns true for this class; otherwise
                // any Throwable inside is passed to x4.a_2.a instead of propagating out of run.
                if (!x4.a_2.b(com.facebook.appevents.g_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                        Intrinsics.checkNotNullParameter(appEvent, "$appEvent");
                        s1.a_2 store = com.facebook.appevents.g_2.b;
                        // Looking up the session and adding the event happen under the store's
                        // lock, so concurrent runs of this kind do not interleave on the same
                        // store.
                        synchronized (store) {
                            com.facebook.appevents.r_2 session = store.o(accessTokenAppId);
                            if (session != null) {
                                session.a(appEvent);
                            }
                        }
                        // Chooses between deferring and acting at once. If c.b() is EXPLICIT_ONLY,
                        // or store.n() is at most 100, the action is deferred. Otherwise g_2.d
                        // runs immediately with EVENT_THRESHOLD. For example, n() of 100 defers
                        // and n() of 101 acts at once, unless the mode is EXPLICIT_ONLY, which
                        // always defers.
                        if (com.facebook.appevents.k_2.c.b() == com.facebook.appevents.i_2.a_2.EXPLICIT_ONLY || com.facebook.appevents.g_2.b.n() <= 100) {
                            // Only one delayed run of g_2.e is scheduled at a time; while the
                            // stored future in g_2.d is non-null, later events just return without
                            // scheduling again.
                            if (com.facebook.appevents.g_2.d == null) {
                                com.facebook.appevents.g_2.d = com.facebook.appevents.g_2.c.schedule(com.facebook.appevents.g_2.e, 15, TimeUnit.SECONDS);
                                return;
                            }
                            return;
                        }
                        com.facebook.appevents.g_2.d(com.facebook.appevents.n_2.EVENT_THRESHOLD);
                        return;
                    } catch (Throwable queueError) {
                        x4.a_2.a(queueError, com.facebook.appevents.g_2.class);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                i4.f indexer = (i4.f) payload;
                TimerTask indexingTask = (TimerTask) extra;
                if (!x4.a_2.b(i4.f.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(indexer, "this$0");
                        Intrinsics.checkNotNullParameter(indexingTask, "$indexingTask");
                        try {
                            // The previous timer is canceled before the new one starts, so at most
                            // one repeating indexing timer is kept in field c.
                            Timer timer = indexer.c;
                            if (timer != null) {
                                timer.cancel();
                            }
                            indexer.d = null;
                            Timer newTimer = new Timer();
                            // Runs the task at once and then every 1000 ms. A TimerTask can only
                            // be scheduled once, so passing a task that was already scheduled
                            // makes Timer throw IllegalStateException. That exception lands in the
                            // catch below and is logged; by then the old timer is already canceled
                            // and c still refers to it.
                            newTimer.scheduleAtFixedRate(indexingTask, 0, 1000);
                            indexer.c = newTimer;
                            return;
                        } catch (Exception scheduleError) {
                            Log.e(i4.f.f_3, "Error scheduling indexing job", scheduleError);
                            return;
                        }
                    } catch (Throwable indexError) {
                        x4.a_2.a(indexError, i4.f.class);
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                String applicationId = (String) extra;
                com.facebook.appevents.d_2 customEvent = (com.facebook.appevents.d_2) payload;
                // Two nested guards apply: x4.a_2.b is checked for p4.b_2 and then for p4.d_2, and
                // a Throwable is reported against whichever class's block it came from.
                if (!x4.a_2.b(p4.b_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                        Intrinsics.checkNotNullParameter(customEvent, "$event");
                        p4.d_2 processing = p4.d_2.a;
                        // Converts the single event into a list with p4.c_2.F, then hands it to
                        // processing.b tagged CUSTOM_APP_EVENTS together with the application id.
                        List logEvents = p4.c_2.F(customEvent);
                        if (!x4.a_2.b(p4.d_2.class)) {
                            try {
                                processing.b(p4.d_2.a_2.CUSTOM_APP_EVENTS, applicationId, logEvents);
                                return;
                            } catch (Throwable processingError) {
                                x4.a_2.a(processingError, p4.d_2.class);
                                return;
                            }
                        } else {
                            return;
                        }
                    } catch (Throwable managerError) {
                        x4.a_2.a(managerError, p4.b_2.class);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                com.facebook.internal.o_2.b_2 gateCallback = (com.facebook.internal.o_2.b_2) payload;
                com.facebook.internal.n_2 result = (com.facebook.internal.n_2) extra;
                gateCallback.b(result);
                return;
            case 6:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) payload;
                JobParameters jobParameters = (JobParameters) extra;
                // Passing false tells JobScheduler that the job is done and should not be
                // rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 7:
                Map.Entry listenerEntry = (Map.Entry) payload;
                a9.a_2 events = (a9.a_2) extra;
                ((a9.b_2) listenerEntry.getKey()).a(events);
                return;
            case 8:
                o9.a_2 owner = (o9.a_2) payload;
                d9.m_2 experimentPayload = (d9.m_2) extra;
                Objects.requireNonNull(owner);
                try {
                    com.facebook.internal.e_2.q("Updating active experiment: " + experimentPayload.toString());
                    b8.c_2 abtIntegrationHelper = owner.a;
                    // Builds the experiment from six getters of the payload, turning the numeric
                    // H() value into a java.util.Date.
                    b8.b_2 experiment = new b8.b_2(experimentPayload.G(), experimentPayload.L(), experimentPayload.J(), new Date(experimentPayload.H()), experimentPayload.K(), experimentPayload.I());
                    abtIntegrationHelper.e();
                    b8.b_2.c(experiment.b());
                    ArrayList<b8.b_2> experiments = new ArrayList<>();
                    Map<String, String> experimentMap = experiment.b();
                    // The "triggerEvent" key is removed from the map before it is rebuilt into the
                    // list handed to abtIntegrationHelper.a.
                    experimentMap.remove("triggerEvent");
                    experiments.add(b8.b_2.a(experimentMap));
                    abtIntegrationHelper.a(experiments);
                    return;
                } catch (b8.a_2 abtError) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + abtError.getMessage());
                    return;
                }
            case 9:
                o9.i_2.b_2 worker = (o9.i_2.b_2) payload;
                Objects.requireNonNull(worker);
                throw null; // null reference
            case 10:
                ka.d_2 collector = (ka.d_2) payload;
                ma.e_2 beginFrameParams = (ma.e_2) extra;
                // The method b on the collector produces the frame, and the result is appended to
                // the collector's field also named b only when it is non-null.
                na.b_2 nextFrame = collector.b(beginFrameParams);
                if (nextFrame != null) {
                    collector.b.add(nextFrame);
                    return;
                }
                return;
            case 11:
                DuplicateScanner scanner = (DuplicateScanner) payload;
                Handler handler = (Handler) extra;
                // Only the four single-type values take the MediaStore query path. "ALL_SCAN" goes
                // to scanAll, and any other scanType does nothing here. In every case the
                // completion task at the end is still posted.
                if (!scanner.scanType.equals("IMAGES") && !scanner.scanType.equals("VIDEOS") && !scanner.scanType.equals("AUDIOS") && !scanner.scanType.equals("DOCUMENTS")) {
                    if (scanner.scanType.equals("ALL_SCAN")) {
                        scanner.scanAll((Activity) scanner.context);
                    }
                } else {
                    Activity activity = (Activity) scanner.context;
                    ArrayList<FileItem> group = new ArrayList<>();
                    FileItem pendingItem = new FileItem();
                    Cursor cursor = null;
                    try {
                        // Fresh maps and lists are assigned on each scan, so groups from an
                        // earlier run are not carried into this one.
                        scanner.groupsByKey = new HashMap<>();
                        scanner.duplicateGroups = new ArrayList<>();
                        int scanKind;
                        switch (scanner.scanType) {
                            case "IMAGES":
                                scanKind = 0;
                                break;
                            case "VIDEOS":
                                scanKind = 1;
                                break;
                            case "ALL_SCAN":
                                scanKind = 3;
                                break;
                            case "DOCUMENTS":
                                scanKind = 4;
                                break;
                            case "AUDIOS":
                                scanKind = 2;
                                break;
                            default:
                                scanKind = -1;
                                break;
                        }
                        if (scanKind != 0) {
                            if (scanKind != 1) {
                                if (scanKind != 2) {
                                    if (scanKind != 3) {
                                        if (scanKind != 4) {
                                            cursor = null;
                                        } else {
                                            // Documents are limited to the MIME types MimeTypeMap
                                            // reports for pdf, doc and txt, matched by the three
                                            // placeholders in the selection.
                                            cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_data", "_display_name", "mime_type", "_size", "datetaken", "date_added"}, "mime_type IN(?,?,?)", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")}, null);
                                        }
                                    } else {
                                        cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_data", "_display_name", "mime_type", "_size", "datetaken", "date_added"}, "media_type=0", null, null);
                                    }
                                } else {
                                    cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_display_name", "mime_type", "_size", "datetaken", "date_added"}, null, null, null);
                                }
                            } else {
                                cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_display_name", "mime_type", "_size", "datetaken", "date_added"}, null, null, null);
                            }
                        } else {
                            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_display_name", "mime_type", "_size", "datetaken", "date_added"}, null, null, null);
                        }
                        // A null cursor, or one with no first row, is closed if present and
                        // reported as status 0 without touching the duplicate groups.
                        if (cursor == null || !cursor.moveToFirst()) {
                            if (cursor != null)
                                cursor.close();
                            // When the query returns no cursor or no rows, status 0 is posted and
                            // no result is sent.
                            new Handler(Looper.getMainLooper()).post(new StatusTask(scanner, 0));
                        } else {
                            int count = cursor.getCount();
                            int position = 0;
                            do {
                                position++;
                                // Progress is posted before the row is examined, so skipped rows
                                // still advance it. With 3 rows the posts carry positions 1, 2 and
                                // 3, each with count 3.
                                new Handler(Looper.getMainLooper()).post(new ProgressTask(scanner, position, count, 1));
                                String path = cursor.getString(cursor.getColumnIndex("_data"));
                                // With the empty-files preference off, zero-length files are
                                // skipped. File.length() also returns 0 for a missing file, so a
                                // missing file is skipped by this check before the exists test
                                // runs.
                                if (ScanPreferences.includeEmptyFiles(scanner.context) || new File(path).length() != 0) {
                                    if (new File(path).exists()) {
                                        long length = new File(path).length();
                                        FileItem scannedItem = new FileItem();
                                        scanner.currentFile = scannedItem;
                                        scannedItem.size = length;
                                        scannedItem.name = new File(path).getName();
                                        scanner.currentFile.path = path;
                                        o4.e_2.f(new File(path).getName());
                                        String key = FileUtils.fileKey(path, scanner.context);
                                        // Each file's extension is recorded both per key and in
                                        // the shared extensions collection on FileUtils, so these
                                        // static collections grow across scans.
                                        FileUtils.extensionsByKey.put(key, "." + FileUtils.extensionOf(path));
                                        FileUtils.extensions.add("." + FileUtils.extensionOf(path));
                                        // Files sharing a key are collected into one group
                                        if (key != null) {
                                            if (!scanner.groupsByKey.containsKey(key)) {
                                                ArrayList<FileItem> firstGroup = new ArrayList<>();
                                                firstGroup.add(scanner.currentFile);
                                                scanner.groupsByKey.put(key, new ArrayList<>(firstGroup));
                                            } else {
                                                ArrayList<FileItem> existingGroup = scanner.groupsByKey.get(key);
                                                ArrayList<String> names = new ArrayList<>();
                                                for (FileItem groupedItem : existingGroup) {
                                                    names.add(groupedItem.name);
                                                }
                                                if (names.contains(new File(path).getName())) {
                                                    group = scanner.groupsByKey.get(key);
                                                    pendingItem = scanner.currentFile;
                                                } else {
                                                    continue;
                                                }
                                            }
                                            group.add(pendingItem);
                                            group = new ArrayList<>();
                                        }
                                    }
                                }
                            } while (cursor.moveToNext());
                            cursor.close();
                            Iterator<Map.Entry<String, ArrayList<FileItem>>> iterator = scanner.groupsByKey.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, ArrayList<FileItem>> next = iterator.next();
                                // Every stored group starts with one item, so keeping those whose
                                // size is not 1 keeps only groups of two or more files.
                                if (next.getValue().size() != 1) {
                                    scanner.duplicateGroups.add(next.getValue());
                                }
                            }
                            new Handler(Looper.getMainLooper()).post(new ResultTask(scanner, 3));
                            // Clearing the map removes only its entries; the lists already moved
                            // into duplicateGroups keep their items for the posted ResultTask.
                            scanner.groupsByKey.clear();
                        }
                    } catch (Exception scanError) {
                        scanError.printStackTrace();
                        if (cursor != null)
                            cursor.close();
                        new Handler(Looper.getMainLooper()).post(new StatusTask(scanner, 1));
                    }
                }
                // The completion task goes to the supplied handler rather than the main looper,
                // after the status or result posts for this scan.
                handler.post(new CompletionTask(scanner, 0));
                return;
            case 12:
                AudioDuplicatesFragment audioFragment = (AudioDuplicatesFragment) payload;
                DuplicateAdapter audioAdapter = (DuplicateAdapter) extra;
                Objects.requireNonNull(audioFragment);
                // Emptiness is read from the shared ActivityDuplicateFileScanner.duplicateList,
                // not from the adapter.
                if (ActivityDuplicateFileScanner.duplicateList.size() == 0) {
                    // recyclerView is a static field of the fragment class, while emptyView and
                    // actionView belong to the instance.
                    AudioDuplicatesFragment.recyclerView.setVisibility(View.GONE);
                    audioFragment.emptyView.setVisibility(View.VISIBLE);
                    audioFragment.actionView.setVisibility(View.GONE);
                    return;
                }
                audioFragment.emptyView.setVisibility(View.GONE);
                // Unlike the document and image branches, the non-empty path here leaves
                // actionView's visibility unchanged.
                AudioDuplicatesFragment.recyclerView.setAdapter(audioAdapter);
                return;
            case 13:
                DocumentDuplicatesFragment documentFragment = (DocumentDuplicatesFragment) payload;
                DuplicateAdapter documentAdapter = (DuplicateAdapter) extra;
                Objects.requireNonNull(documentFragment);
                // Same empty check as the audio branch. When there are duplicates, actionView is
                // shown again as well as the adapter being attached.
                if (ActivityDuplicateFileScanner.duplicateList.size() == 0) {
                    DocumentDuplicatesFragment.recyclerView.setVisibility(View.GONE);
                    documentFragment.emptyView.setVisibility(View.VISIBLE);
                    documentFragment.actionView.setVisibility(View.GONE);
                    return;
                }
                documentFragment.emptyView.setVisibility(View.GONE);
                documentFragment.actionView.setVisibility(View.VISIBLE);
                DocumentDuplicatesFragment.recyclerView.setAdapter(documentAdapter);
                return;
            case 14:
                ImageDuplicatesFragment imageFragment = (ImageDuplicatesFragment) payload;
                DuplicateAdapter imageAdapter = (DuplicateAdapter) extra;
                Objects.requireNonNull(imageFragment);
                // Same pattern as the document branch: emptiness comes from
                // ActivityDuplicateFileScanner.duplicateList, and the action view is shown again
                // when there are duplicates.
                if (ActivityDuplicateFileScanner.duplicateList.size() == 0) {
                    ImageDuplicatesFragment.recyclerView.setVisibility(View.GONE);
                    imageFragment.emptyView.setVisibility(View.VISIBLE);
                    imageFragment.actionView.setVisibility(View.GONE);
                    return;
                }
                imageFragment.emptyView.setVisibility(View.GONE);
                imageFragment.actionView.setVisibility(View.VISIBLE);
                ImageDuplicatesFragment.recyclerView.setAdapter(imageAdapter);
                return;
            case 15:
                VideoDuplicatesFragment videoFragment = (VideoDuplicatesFragment) payload;
                DuplicateAdapter videoAdapter = (DuplicateAdapter) extra;
                Objects.requireNonNull(videoFragment);
                if (ActivityDuplicateFileScanner.duplicateList.size() == 0) {
                    VideoDuplicatesFragment.recyclerView.setVisibility(View.GONE);
                    videoFragment.emptyView.setVisibility(View.VISIBLE);
                    videoFragment.actionView.setVisibility(View.GONE);
                    return;
                }
                videoFragment.emptyView.setVisibility(View.GONE);
                // As in the audio branch, the non-empty path does not make actionView visible
                // again.
                VideoDuplicatesFragment.recyclerView.setAdapter(videoAdapter);
                return;
            case 16:
                ActivitySelectGameBoosterApps gameActivity = (ActivitySelectGameBoosterApps) payload;
                GameAppsAdapter adapter = (GameAppsAdapter) extra;
                // An empty app list shows a short toast, and the adapter is left unchanged.
                if (gameActivity.appList.isEmpty()) {
                    Toast.makeText(gameActivity, "No App found", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The selection is assigned to the adapter before the list is handed to submitList.
                adapter.selectedApps = gameActivity.selectedApps;
                adapter.submitList(gameActivity.appList);
                return;
            case 17:
                JunkActivity junkActivity = (JunkActivity) payload;
                Handler mainTask = (Handler) extra;
                // The second value is cumulative: both progress arguments are mapped through
                // toProgress, the first from systemProgress alone and the second from
                // systemProgress plus userAppsProgress.
                junkActivity.postProgress(junkActivity.cleanManager.toProgress(junkActivity.systemProgress), junkActivity.cleanManager.toProgress(junkActivity.systemProgress + junkActivity.userAppsProgress));
                // After the progress is posted, a JunkTask with mode 1 is queued on the given
                // handler.
                mainTask.post(new JunkTask(junkActivity, 1));
                return;
            default:
                Set allApp = (Set) payload;
                ActivityNotyApps notyActivity = (ActivityNotyApps) extra;
                Intrinsics.checkNotNullParameter(allApp, "$allApp");
                Intrinsics.checkNotNullParameter(notyActivity, "this$0");
                // An empty set shows a toast and leaves the adapter's current list unchanged.
                if (allApp.isEmpty()) {
                    Toast.makeText(notyActivity, "No App found", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The set is copied into an ArrayList because submitList is given a list.
                ArrayList appList = new ArrayList<>(allApp);
                // checkNotNull makes a missing adapter fail here with an exception before
                // submitList is called.
                androidx.recyclerview.widget.ListAdapter listAdapter = notyActivity.adapter;
                Intrinsics.checkNotNull(listAdapter);
                listAdapter.submitList(appList);
        }
    }

    /**
     * Shortcut for kind 4; here the application id comes first and is stored in extra, with the
     * event as payload, the reverse of the general constructor's argument order.
     */
    public TaskRunner(String applicationId, com.facebook.appevents.d_2 event) {
        kind = 4;

        extra = applicationId;
        payload = event;
    }
}
