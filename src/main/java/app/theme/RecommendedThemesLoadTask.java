/*
 * Runs the recommended-folder fetch off the UI thread for RecommendedThemesFragment, passing the
 * result through that fragment's loadedThemes field.
 */
package app.theme;

import android.os.AsyncTask;
import android.view.View;

import app.service.ServiceConfig;
import app.service.ThemeWebService;

@SuppressWarnings("rawtypes")
class RecommendedThemesLoadTask extends AsyncTask {

    final RecommendedThemesFragment fragment;

    RecommendedThemesLoadTask(RecommendedThemesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on the background thread; fetchThemeNames never returns null, so a null stored here
     * only comes from the cancellation check.
     */
    protected Void loadThemes(Void... params) {
        ThemeWebService tws = new ThemeWebService();
        fragment.loadedThemes= tws.fetchThemeNames(fragment.getActivity(), fragment.tokenId, ServiceConfig.recommendedFolder);
        if (isCancelled()) {
            fragment.loadedThemes = null;
        }
        return null;
    }

    /**
     * Runs on the UI thread after loadThemes; any exception while attaching the adapter is
     * swallowed, which leaves the wait text visible.
     */
    protected void showThemes(Void v) {
        super.onPostExecute(v);
        try {
            if (fragment.loadedThemes != null) {
                fragment.adapter = new ThemeGridAdapter(fragment.getContext(), fragment.loadedThemes);
                fragment.gridView.setAdapter(fragment.adapter);
                fragment.gridView.setVisibility(View.VISIBLE);
                fragment.waitText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object doInBackground(Object[] objects) {
        return loadThemes((Void[])objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showThemes((Void)o);
    }

}
