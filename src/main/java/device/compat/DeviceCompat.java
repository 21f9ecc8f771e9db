/*
 * Static one-call wrappers around DisplayCutout.getCutoutPath and Location.isMock; each throws
 * NullPointerException when passed null.
 */
package device.compat;

import android.graphics.Path;
import android.location.Location;
import android.view.DisplayCutout;

public abstract class DeviceCompat {
    public static Path cutoutPathOf(DisplayCutout c) {
        return c.getCutoutPath();
    }

    public static boolean isMockLocation(Location l) {
        return l.isMock();
    }
}
