/*
 * Drives the junk-cleaning screen: it either shows a finished view, when a stored last-clean time
 * is later than the activity's creation time, or starts a scan through JunkViewModel and registers
 * observers on its scanResult and scanProgress LiveData. Three sections (APKs, system cache, user
 * apps) each get a RecyclerView adapter, a section checkbox and a layout, filled in by the setup
 * methods. Adapters report per-item check changes back through onCheckStateChanged, which keeps
 * each section checkbox and its checked flag in step. Clicks go to shared listener classes built
 * with this activity and an integer, and progress values reach the UI thread through postProgress.
 */
package llcg.repair.system.phoneAndroid.activity.junk;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ApkAdapter;
import adapter.SystemCacheAdapter;
import adapter.UserAppAdapter;

import base.BaseActivity;
import base.EventManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import helper.ActivityHelper;

import hf.SystemCacheClickListener;
import hf.ApksClickListener;
import hf.JunkCleanClickListener;
import hf.ScanDoneObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import listener.ApkScanListener;
import listener.AppScanListener;
import listener.CacheScanListener;
import listener.CheckStateListener;
import listener.ItemListener;

import llcg.repair.system.phoneAndroid.R;

import prefs.AppPreferences;

import viewmodel.JunkViewModel;

/**
 * Acts as its own scan, check-state and item listener, so adapters and scan callbacks all report
 * back to this one instance.
 */
public class JunkActivity extends BaseActivity
        implements ApkScanListener, CacheScanListener, AppScanListener, CheckStateListener, ItemListener {

    /**
     * Fallback for a missing last-cleaned time; 0 is earlier than any current clock reading, so
     * with no stored value the scan branch in onCreate runs.
     */
    public static final int DEFAULT_VALUE = 0;
    public LinearLayoutCompat calculatingSuperLayout;
    public LinearLayoutCompat calculatingLayout;
    public View finishedView;
    public AppCompatTextView Filetxt;
    public AppCompatTextView junkSizeText;
    public MaterialButton progressButton;
    public AppCompatTextView apksSizeText;
    public AppCompatTextView systemCacheSizeText;
    public AppCompatTextView userAppsSizeText;
    public ProgressBar progressBar;
    public AppCompatImageView downloadImage;
    public AppCompatImageView systemFilesImage;
    public AppCompatImageView uselessApksImage;
    public AppCompatImageView apksUpDownImage;
    public AppCompatImageView systemCacheUpDownImage;
    public AppCompatImageView userAppsUpDownImage;
    public MaterialCheckBox apksCheckBox;
    public MaterialCheckBox systemCacheCheckBox;
    public MaterialCheckBox userAppsCheckBox;
    public LinearLayoutCompat apksLayout;
    public LinearLayoutCompat systemCacheLayout;
    public LinearLayoutCompat userAppsLayout;
    public LinearLayoutCompat calculatedLayout;
    public LottieAnimationView downloadLottie;
    public LottieAnimationView systemFilesLottie;
    public LottieAnimationView uselessApksLottie;
    public RecyclerView apksRecyclerView;
    public RecyclerView systemAppsRecyclerView;
    public RecyclerView userAppsRecyclerView;
    public View vi1;
    public View vi2;
    public View vi3;
    public ActivityHelper activityHelper;
    public ApkAdapter apkAdapter;
    public SystemCacheAdapter systemCacheAdapter;
    public UserAppAdapter userAppAdapter;
    public ApkScanListener apkScanListener;
    public CacheScanListener cacheScanListener;
    public Calendar calendar;
    public AppScanListener appScanListener;
    /**
     * Per-section lists that the setup methods consult to choose whether each section's layout is
     * shown; the references are final, so contents can only change in place.
     */
    public final List<String> apkList = new ArrayList<>();
    public final List<String> systemCacheList = new ArrayList<>();
    public final List<String> userAppList = new ArrayList<>();
    public boolean apksExpanded = false;
    public boolean systemCacheExpanded = false;
    public boolean userAppsExpanded = false;
    /**
     * Checked flags start true and are changed only together with their section checkbox in
     * onCheckStateChanged.
     */
    public boolean apksChecked = true;
    public boolean systemCacheChecked = true;
    public boolean userAppsChecked = true;
    /** True while the junk scan is running; back presses are ignored then. */
    public boolean isCalculating = true;
    public float apksSize = 0.0f;
    public float systemCacheSize = 0.0f;
    public float userAppsSize = 0.0f;
    public float junkSize = 0.0f;
    /** What the clean has removed so far: APK and cache files, and user apps. */
    public float systemProgress = 0.0f;
    /**
     * Progress of removing user apps, kept apart from systemProgress.
     */
    public float userAppsProgress = 0.0f;
    /** The scan, which knows the total junk. */
    public JunkViewModel cleanManager;

    /**
     * Builds a vertical list for user apps: the adapter gets two separate copies of the input,
     * plus the input itself through setItems, and both adapter callbacks point back here so item
     * checks reach onCheckStateChanged. The section checkbox is only ever checked here, never
     * cleared, so an empty list leaves it as it was.
     */
    public void setupUserAppsList(List<String> listDevices) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArrayList arrayList = new ArrayList(listDevices);

        this.userAppAdapter = new UserAppAdapter(this, arrayList, new ArrayList(listDevices));
        this.userAppsRecyclerView.setLayoutManager(linearLayoutManager);
        this.userAppsRecyclerView.setAdapter(this.userAppAdapter);
        this.userAppAdapter.checkStateListener = this;
        this.userAppAdapter.itemListener = this;
        this.userAppAdapter.setItems(listDevices);
        if (!listDevices.isEmpty()) {
            this.userAppsCheckBox.setChecked(true);
        }

        // The integer 3 selects this checkbox's handling in the shared listener class; the same
        // class with 0, 1 and 2 serves other views in onCreate, so each number must stay paired
        // with its view.
        this.userAppsCheckBox.setOnClickListener(new JunkCleanClickListener(this, 3));
        if (this.userAppList.isEmpty()) {
            this.userAppsLayout.setVisibility(View.GONE);
        } else {
            this.userAppsLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Returns true when the package was installed through Google Play. */
    public boolean isFromAppStore(Context context, String packageName) {
        // Accepted installer package names; in the newer branch a match on either the initiating
        // or the installing package is enough.
        List<String> allowInstallersList = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // getInstallSourceInfo exists only from API 30 (R); older releases use
        // getInstallerPackageName instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                final InstallSourceInfo source = context.getPackageManager().getInstallSourceInfo(packageName);
                String initiatingPackageName = source.getInitiatingPackageName();
                String installingPackageName = source.getInstallingPackageName();

                // && binds tighter than ||, so this reads as (initiator known and listed) or
                // (installer known and listed); a null name never matches.
                return ((initiatingPackageName != null) && allowInstallersList.contains(initiatingPackageName) || (installingPackageName != null) && allowInstallersList.contains(installingPackageName));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Reached only when the package is not found, after the stack trace is printed.
            return false;
        } else {
            // Null when no installer is recorded, which gives false.
            String installer = context.getPackageManager().getInstallerPackageName(packageName);
            return (installer != null && allowInstallersList.contains(installer));
        }
    }

    /**
     * The key picks the section: "apk" and "sys" must match exactly, and any other string falls to
     * the user-apps branch. A null key throws NullPointerException at the first equals. setChecked
     * does not fire the OnClickListener set on these checkboxes, so updating them here does not
     * rerun the section click handlers.
     */
    @Override
    public void onCheckStateChanged(boolean isChecked, String packageName) {
        if (packageName.equals("apk")) {
            if (isChecked) {
                this.apksCheckBox.setChecked(true);

                this.apksChecked = true;
            } else {
                this.apksChecked = false;
                this.apksCheckBox.setChecked(false);
            }
            return;
        }
        if (packageName.equals("sys")) {
            if (isChecked) {
                this.systemCacheCheckBox.setChecked(true);
                this.systemCacheChecked = true;
            } else {
                this.systemCacheChecked = false;
                this.systemCacheCheckBox.setChecked(false);
            }
            return;
        }
        if (isChecked) {
            this.userAppsCheckBox.setChecked(true);
            this.userAppsChecked = true;
            return;
        }
        this.userAppsChecked = false;
        this.userAppsCheckBox.setChecked(false);
    }

    /**
     * Back is swallowed while isCalculating is true, so the screen cannot be left mid-scan; once
     * it is false the default back behaviour applies.
     */
    @Override
    public void onBackPressed() {
        if (!this.isCalculating) {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityHelper = new ActivityHelper(this);

        setContentView(R.layout.activity_junk);

        // Clearing the translucent-status flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // what lets the status and navigation bar colours set in this method take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        EventManager.getInstance().register(this);

        // All three listener fields refer to this activity itself.
        this.apkScanListener = this;
        this.cacheScanListener = this;
        this.appScanListener = this;


        this.calculatingSuperLayout = findViewById(R.id.cl_calculating_super);
        this.calculatingLayout = findViewById(R.id.cl_calculating);
        this.calculatedLayout = findViewById(R.id.scrollView_junk_calculated);
        this.finishedView = findViewById(R.id.layout_junk_finished);
        this.apksRecyclerView = findViewById(R.id.recyclerView_apks);
        this.vi1 = findViewById(R.id.vi1);
        this.vi2 = findViewById(R.id.vi2);
        this.vi3 = findViewById(R.id.vi3);

        this.systemAppsRecyclerView = findViewById(R.id.recyclerView_system_apps);
        this.userAppsRecyclerView = findViewById(R.id.recyclerView_user_apps);
        this.apksSizeText = findViewById(R.id.textView_apks_size);
        this.systemCacheSizeText = findViewById(R.id.textView_systemCache_size);
        this.userAppsSizeText = findViewById(R.id.textView_userApps_size);
        this.junkSizeText = findViewById(R.id.textView_junk_size);
        this.Filetxt = findViewById(R.id.textView_filePath);
        this.progressButton = findViewById(R.id.textView_progress);
        this.progressBar = findViewById(R.id.progressBar3);
        LinearLayoutCompat apksUpDownClick = findViewById(R.id.imageView_apks_upDown_click);
        LinearLayoutCompat systemUpDownClick = findViewById(R.id.imageView_system_upDown_click);
        LinearLayoutCompat userUpDownClick = findViewById(R.id.imageView_user_upDown_click);
        this.systemCacheLayout = findViewById(R.id.idsystemcache);
        this.userAppsLayout = findViewById(R.id.userapp);
        this.apksLayout = findViewById(R.id.idapks);
        this.apksUpDownImage = findViewById(R.id.imageView_apks_upDown);
        this.systemCacheUpDownImage = findViewById(R.id.imageView_systemCache_upDown);
        this.userAppsUpDownImage = findViewById(R.id.imageView_userApps_upDown);
        this.uselessApksImage = findViewById(R.id.imageView_useless_apks);
        this.systemFilesImage = findViewById(R.id.imageView_system_files);
        this.downloadImage = findViewById(R.id.imageView_download);
        this.apksCheckBox = findViewById(R.id.checkBox_apks);
        this.systemCacheCheckBox = findViewById(R.id.checkBox_systemCache);
        this.userAppsCheckBox = findViewById(R.id.checkBox_userApps);
        this.uselessApksLottie = findViewById(R.id.lottie_useless_apks);
        this.systemFilesLottie = findViewById(R.id.lottie_system_files);
        this.downloadLottie = findViewById(R.id.lottie_download);
        // Captured once; getTimeInMillis on this instance keeps returning the moment of creation.
        this.calendar = Calendar.getInstance();
        // Going through the activity's ViewModelStore keeps the same JunkViewModel across
        // configuration changes, so a rotation reuses the existing instance rather than creating a
        // new one.
        JunkViewModel viewModel = new ViewModelProvider(getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(JunkViewModel.class);
        this.cleanManager = viewModel;

        long lastCleanedTime = AppPreferences.getInstance(this).getLong("JUNK_LAST_CLEANED_TIME", DEFAULT_VALUE);

        // Only a stored time later than the creation time skips the scan. For example, a stored 0
        // against the current clock takes the else branch and scans, while a stored value ahead of
        // the clock shows the finished view and frees the back button.
        if (lastCleanedTime > this.calendar.getTimeInMillis()) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            this.calculatingSuperLayout.setVisibility(View.GONE);
            this.finishedView.setVisibility(View.VISIBLE);
            this.isCalculating = false;
        } else {
            // Scan branch: the finished and calculated layouts are hidden, only the calculating
            // layout shows, and both system bars switch to the jnk colour.
            this.isCalculating = true;
            this.finishedView.setVisibility(View.GONE);
            this.calculatedLayout.setVisibility(View.GONE);
            this.calculatingLayout.setVisibility(View.VISIBLE);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.jnk));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.jnk));
            // These observers are bound to this activity's lifecycle, so LiveData delivers to them
            // only while it is active and drops them once it is destroyed; scanResult gets two
            // observers.
            viewModel.scanResult.observe(this, new g8.ScanResultObserver(this, 18));
            viewModel.scanProgress.observe(this, new g8.ScanProgressObserver(this, 19));
            viewModel.scanResult.observe(this, new ScanDoneObserver(this));
        }
        // Click wiring runs in both branches, so every button works whether the scan or the
        // finished view is showing.
        this.progressButton.setOnClickListener(new JunkCleanClickListener(this, 0));
        apksUpDownClick.setOnClickListener(new ApksClickListener(this, 0));
        systemUpDownClick.setOnClickListener(new SystemCacheClickListener(this, 0));
        userUpDownClick.setOnClickListener(new JunkCleanClickListener(this, 1));
        // The back arrows on the scanning and finished screens use the 1 case of two different
        // listener classes.
        findViewById(R.id.imageView_back_1).setOnClickListener(new ApksClickListener(this, 1));
        findViewById(R.id.imageView_back_finished).setOnClickListener(new SystemCacheClickListener(this, 1));
        findViewById(R.id.btnrootcheck).setOnClickListener(new JunkCleanClickListener(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // calendar was fixed in onCreate, so this compares the stored time with the moment of
        // creation, not of resume. It can only clear isCalculating, never set it back to true.
        if (this.calendar.getTimeInMillis() < AppPreferences.getInstance(this).getLong("JUNK_LAST_CLEANED_TIME", DEFAULT_VALUE)) {
            this.isCalculating = false;
        }
    }

    /**
     * Stage 1 is the useless APK icon and 2 is the system files icon. Any other value is the
     * download icon. Hiding uses INVISIBLE, so the icon keeps its space in the layout.
     */
    public void setStageIconVisible(boolean value, int stage) {
        // Each shown case returns, so the hiding code below runs only when value is false.
        if (value) {
            if (stage == 1) {
                this.uselessApksImage.setVisibility(View.VISIBLE);
                return;
            } else if (stage == 2) {
                this.systemFilesImage.setVisibility(View.VISIBLE);
                return;
            } else {
                this.downloadImage.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (stage == 1) {
            this.uselessApksImage.setVisibility(View.INVISIBLE);
        } else if (stage == 2) {
            this.systemFilesImage.setVisibility(View.INVISIBLE);
        } else {
            this.downloadImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the same stage mapping as setStageIconVisible. INVISIBLE keeps the animation's space
     * in the layout.
     */
    public void setAnimationVisible(boolean visible, int stage) {
        // Same early return: the INVISIBLE cases run only when visible is false, and any stage
        // other than 1 or 2 means the download animation.
        if (visible) {
            if (stage == 1) {
                this.uselessApksLottie.setVisibility(View.VISIBLE);
                return;
            } else if (stage == 2) {
                this.systemFilesLottie.setVisibility(View.VISIBLE);
                return;
            } else {
                this.downloadLottie.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (stage == 1) {
            this.uselessApksLottie.setVisibility(View.INVISIBLE);
        } else if (stage == 2) {
            this.systemFilesLottie.setVisibility(View.INVISIBLE);
        } else {
            this.downloadLottie.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same setup as the user-apps list, except that the section checkbox follows the list both
     * ways: unchecked when the list is empty, checked otherwise.
     */
    public void setupApksList(List<String> listApks) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArrayList arrayList = new ArrayList(listApks);

        this.apkAdapter = new ApkAdapter(this, arrayList, new ArrayList(listApks));
        this.apksRecyclerView.setLayoutManager(layoutManager);
        this.apksRecyclerView.setAdapter(this.apkAdapter);
        this.apkAdapter.checkStateListener = this;
        this.apkAdapter.itemListener = this;
        this.apkAdapter.setItems(listApks);

        this.apksCheckBox.setChecked(!listApks.isEmpty());
        // ApksClickListener case 3 is this checkbox; case 2 is the system cache checkbox and cases
        // 0 and 1 are views wired in onCreate.
        this.apksCheckBox.setOnClickListener(new ApksClickListener(this, 3));
        if (this.apkList.isEmpty()) {
            this.apksLayout.setVisibility(View.GONE);
        } else {
            this.apksLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Can be called from any thread: the two values are wrapped in hf.ProgressUpdater and posted
     * to a new main-looper Handler, so that work runs later on the UI thread, after this method
     * has returned.
     */
    public final void postProgress(float files, float junkApks) {
        new Handler(Looper.getMainLooper()).post(new hf.ProgressUpdater(this, files, junkApks));
    }

    /**
     * Same pattern as setupUserAppsList: the adapter's callbacks come back to this activity, and
     * the section checkbox is only ever set to checked, never cleared, here.
     */
    public void setupSystemCacheList(List<String> listSystemApps) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArrayList arrayList = new ArrayList(listSystemApps);

        this.systemCacheAdapter = new SystemCacheAdapter(this, arrayList, new ArrayList(listSystemApps));
        this.systemAppsRecyclerView.setLayoutManager(layoutManager);
        this.systemAppsRecyclerView.setAdapter(this.systemCacheAdapter);
        this.systemCacheAdapter.checkStateListener = this;
        this.systemCacheAdapter.itemListener = this;
        this.systemCacheAdapter.setItems(listSystemApps);
        if (!listSystemApps.isEmpty()) {
            this.systemCacheCheckBox.setChecked(true);
        }
        // Case 2 of ApksClickListener handles this checkbox.
        this.systemCacheCheckBox.setOnClickListener(new ApksClickListener(this, 2));
        if (this.systemCacheList.isEmpty()) {
            this.systemCacheLayout.setVisibility(View.GONE);
        } else {
            this.systemCacheLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Required by ItemListener; all three adapters report item clicks here, and they are ignored.
     */
    @Override
    public void onItemClick(String item) {
    }
}
