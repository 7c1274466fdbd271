/*
 * A CheckAdapter with a null key, so each check change reports the tapped item itself.
 */
package adapter;

import java.util.ArrayList;

import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;

public class UserAppAdapter extends CheckAdapter {
    public UserAppAdapter(JunkActivity activity, ArrayList<String> items, ArrayList<String> checked) {
        super(items, checked, null);
    }
}
