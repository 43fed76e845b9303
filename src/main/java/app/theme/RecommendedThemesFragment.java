/*
 * Displays a grid of recommended themes. onCreateView inflates the layout and reads the stored
 * token from shared preferences. If the device is connected, it starts RecommendedThemesLoadTask,
 * which fills loadedThemes in the background, then puts a ThemeGridAdapter into gridView and hides
 * waitText. Offline, only the wait text changes and no request is made.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lantavel.livekeyboard.ludodice.ConnectivityChecker;
import com.lantavel.livekeyboard.ludodice.R;
import com.lantavel.livekeyboard.ludodice.ScreenUtils;

import java.util.ArrayList;

public class RecommendedThemesFragment extends Fragment {

    View rootView;

    GridView gridView;
    ThemeGridAdapter adapter;
    public ArrayList<String> themeNames = new ArrayList<String>();
    String tokenId;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    public static String themeTitle=null;
    TextView waitText;
    public RecommendedThemesFragment() {
        // Empty constructor required for fragment subclasses
    }

    /**
     * Set by the load task on its background thread and read by its post-execute step on the UI
     * thread; null means nothing is shown.
     */
    ArrayList<String> loadedThemes = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.keypadthemerecommanded_theme, container, false);
        gridView = (GridView)rootView.findViewById(R.id.gvfree);
        themeTitle = getResources().getString(R.string.action_theme);
        prefs = getContext().getSharedPreferences(ScreenUtils.PREFS_NAME, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Without a stored token this falls back to an empty string, which is still sent as
        // TokenId and embedded in each image URL.
        tokenId = prefs.getString("tokenid", "");
        waitText=(TextView)rootView.findViewById(R.id.pleasewait);
        if (ConnectivityChecker.getInstance(getActivity().getApplicationContext())
                .isConnected(getActivity().getApplicationContext())) {
            // On Honeycomb and later, the thread-pool executor lets this load run in parallel with
            // other AsyncTasks rather than waiting behind them.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ){
                new RecommendedThemesLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }else{
                new RecommendedThemesLoadTask(this).execute(new Void[0]);
            }
        } else {
            waitText.setText("Please Connect To Internet..!");
        }
        return rootView;
    }
}
