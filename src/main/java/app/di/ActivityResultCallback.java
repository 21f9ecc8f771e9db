/*
 * Unboxes the activity result as a Boolean and reads MainActivity.defaultFlag, doing nothing
 * further with either value.
 */
package app.di;

import com.briroza.share.app.MainActivity;

import result.ResultCallback;

public final class ActivityResultCallback implements ResultCallback {
    @Override
    public final void onActivityResult(Object result) {
        ((Boolean) result).booleanValue();
        int i = MainActivity.defaultFlag;
    }
}
