/*
 * Abstract FragmentTag subtype that passes its fragment and string unchanged to the superclass.
 */
package app.fragments.tags;

import androidx.fragment.app.Fragment;

public abstract class BaseFragmentTag extends FragmentTag {
    public BaseFragmentTag(Fragment fragment, String str) {
        super(fragment, str);
    }
}
