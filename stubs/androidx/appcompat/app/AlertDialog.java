// Stand-in for AndroidX's AlertDialog builder: hands on to android.app.AlertDialog. Field P holds the icon,
// title and message.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class AlertParams {
        public int mIconId;
        public CharSequence mTitle, mMessage;
    }

    public static class Builder {
        public final AlertParams P = new AlertParams();
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        /**
         * Here the label is the platform's OK string; AndroidX's builder takes the label as an
         * argument.
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(android.R.string.ok, listener);
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(android.R.string.cancel, listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /**
         * Returns the platform dialog, while AndroidX's show returns its own AlertDialog.
         */
        public android.app.AlertDialog show() {
            return builder.setIcon(P.mIconId).setTitle(P.mTitle).setMessage(P.mMessage).show();
        }
    }
}
