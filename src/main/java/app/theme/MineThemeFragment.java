/*
 * Shows the current theme's screen with a single apply button, which onCreateView wires to
 * ApplyClickListener. That listener reads getAppPackage, the hosting app's own package name, so it
 * works only while the fragment is attached to a context.
 */
package app.theme;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantavel.livekeyboard.ludodice.R;

public class MineThemeFragment extends Fragment {


    ImageView applyButton;


    public MineThemeFragment() {
        // Empty constructor required for fragment subclasses
    }

    public String getAppPackage() {
        return getContext().getPackageName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.keypadthememine_fragment_scrollview_noheader, container, false);
        applyButton = (ImageView) rootView.findViewById(R.id.ivapply);
        applyButton.setOnClickListener(new ApplyClickListener(this));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
