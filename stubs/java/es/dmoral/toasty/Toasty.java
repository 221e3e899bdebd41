// Stand-in for es.dmoral.toasty.Toasty (Toasty library). The library returns styled toasts (an
// icon and a coloured background per kind); this stand-in returns a plain android Toast carrying
// the text, not yet shown, as the library does (the caller shows it).
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    private Toasty() {
    }

    public static Toast success(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
