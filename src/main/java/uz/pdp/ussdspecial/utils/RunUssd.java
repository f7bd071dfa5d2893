package uz.pdp.ussdspecial.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RunUssd {

    /**
     * Dials the code. Uri.encode turns '#' into %23; a raw '#' would end the number there.
     */
    public static void call(Context context, String code) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(code))));
    }
}
