// Small working replacement for material-intro-screen's SlideFragment (the library is not served by
// any reachable registry): a support Fragment that tells MaterialIntroActivity its colours and
// whether the user may move past it.
package agency.tango.materialintroscreen;

import android.support.v4.app.Fragment;

public abstract class SlideFragment extends Fragment {

    /** Colour resource id of the slide's background. */
    public abstract int backgroundColor();

    /** Colour resource id of the next control. */
    public abstract int buttonsColor();

    public abstract boolean canMoveFurther();

    public String cantMoveFurtherErrorMessage() {
        return "Can't move further";
    }
}
