/*
 * Constructing it checks only the write permission. When that is missing, it asks for read and
 * write storage together with request code 1, and the answer arrives in the activity's permission
 * callback.
 */
package helper;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;

/** Asks for the storage permission the scan needs when it is not granted. */
public class ActivityHelper {
    public ActivityHelper(JunkActivity activity) {
        if (ActivityCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
