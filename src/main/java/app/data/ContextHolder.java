package app.data;

import android.content.Context;

/**
 * Keeps the given Context reachable for as long as this holder lives. An Activity context held
 * here stays in memory just as long.
 */
public final class ContextHolder {
   public final Context context;

   public ContextHolder(Context context) {
      this.context = context;
   }
}
