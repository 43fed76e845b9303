/*
 * Caches one grid row's child views, so ThemeGridAdapter.getView can skip findViewById when a row
 * is recycled.
 */
package app.theme;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ThemeViewHolder {
    TextView nameText;
    LinearLayout container;
    ImageButton installButton;
    ImageView previewImage,ribbonImage;
    final ThemeGridAdapter adapter;

    ThemeViewHolder(ThemeGridAdapter adapter) {
        this.adapter=adapter;
    }

}
