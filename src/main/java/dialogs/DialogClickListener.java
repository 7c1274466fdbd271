/*
 * Dismisses the dialog when kind is 1; a click with any other kind does nothing.
 */
package dialogs;

import android.app.AlertDialog;
import android.view.View;

public class DialogClickListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public final int kind;

	public DialogClickListener(AlertDialog dialog, int kind) {
		this.dialog = dialog;
		this.kind = kind;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 1:
				dialog.dismiss();
				break;
		}
	}
}
