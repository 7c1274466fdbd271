/*
 * A CheckAdapter for the system cache section, whose check changes always report the fixed key
 * "sys".
 */
package adapter;

import java.util.ArrayList;

import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;

public class SystemCacheAdapter extends CheckAdapter {
    public SystemCacheAdapter(JunkActivity activity, ArrayList<String> items, ArrayList<String> checked) {
        super(items, checked, "sys");
    }
}
