// Stand-in for AndroidX's AlertDialog builder: hands on to android.app.AlertDialog. Field a holds the icon (c),
// title (e) and message (g).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Params {
        public int c;
        public CharSequence e, g;
    }

    public static class Builder {
        public final Params a = new Params();
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder d(DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(android.R.string.ok, listener);
            return this;
        }

        public Builder b(DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(android.R.string.cancel, listener);
            return this;
        }

        public Builder e(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public android.app.AlertDialog f() {
            return builder.setIcon(a.c).setTitle(a.e).setMessage(a.g).show();
        }
    }
}
