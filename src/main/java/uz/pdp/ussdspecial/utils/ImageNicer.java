/*
 * Decodes a drawable resource at reduced size: a bounds-only pass reads its dimensions,
 * calculateInSampleSize picks a power-of-two shrink factor, and a second pass decodes the pixels.
 */
package uz.pdp.ussdspecial.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageNicer {
  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;
    if (height > reqHeight || width > reqWidth) {
      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      // Doubles while both halved sides still reach the request, so each decoded side stays at
      // least as large as asked; e.g. 4000x3000 with 500x500 requested goes 2, 4, then
      // 1500/4=375<500 stops at 4, giving 1000x750.
      while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
        inSampleSize *= 2;
      }
    }
    return inSampleSize;
  }

  public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(res, resId, options);
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
    // Must be reset, or the second decode would again return only bounds and no bitmap.
    options.inJustDecodeBounds = false;

    return BitmapFactory.decodeResource(res, resId, options);
  }
}
