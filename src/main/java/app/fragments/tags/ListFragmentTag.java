/*
 * Final BaseFragmentTag subtype whose constructor passes its fragment and string straight up.
 */
package app.fragments.tags;

import androidx.fragment.app.Fragment;

public final class ListFragmentTag extends BaseFragmentTag {
    public ListFragmentTag(Fragment fragment, String str) {
        super(fragment, str);
    }
}
