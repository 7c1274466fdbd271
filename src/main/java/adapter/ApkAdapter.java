/*
 * A CheckAdapter for the APK section, whose check changes always report the fixed key "apk".
 */
package adapter;

import java.util.ArrayList;

import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;

public class ApkAdapter extends CheckAdapter {
    public ApkAdapter(JunkActivity activity, ArrayList<String> items, ArrayList<String> checked) {
        super(items, checked, "apk");
    }
}
