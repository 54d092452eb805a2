/*
 * Closes the logout prompt and does nothing else.
 */
package listeners;

import android.content.DialogInterface;

public class LogoutCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
