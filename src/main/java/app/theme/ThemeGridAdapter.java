/*
 * Feeds a grid of theme preview URLs. Each cell shows a name derived from its URL, a ribbon chosen
 * by position, and a preview that Ion loads asynchronously behind a placeholder. Its install
 * button gets a ThemeItemClickListener that may call openInPlayStore. Rows are recycled through a
 * ThemeViewHolder kept as the view tag, and every cell shares one layout-params object sized from
 * ScreenUtils.keyboardWidth.
 */
package app.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.koushikdutta.ion.Ion;
import com.lantavel.livekeyboard.ludodice.R;
import com.lantavel.livekeyboard.ludodice.ScreenUtils;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class ThemeGridAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    ArrayList<String> items = new ArrayList<String>();
    final int imageSize = 128;
    ThemeViewHolder holder;
    RelativeLayout.LayoutParams itemLayoutParams;

    public ThemeGridAdapter(Context context, ArrayList<String> items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = items;
        // Each cell is keyboardWidth wide and 20 dp, converted to pixels, shorter than that; with
        // a width of 720 px and 20 dp equal to 40 px, each cell is 720 by 680.
        itemLayoutParams = new RelativeLayout.LayoutParams(ScreenUtils.keyboardWidth,ScreenUtils.keyboardWidth - ScreenUtils.dpToPixels(context, 20));

    }
    /**
     * Tries the market URI first; if starting that activity throws, it retries with the web store
     * URL, and shows a toast only if that also throws.
     */
    final void openInPlayStore(String packageName,int pos){
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(myAppLinkToMarket);
        } catch (Exception e) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(myAppLinkToMarket);
            } catch (Exception e2) {
                    Toast.makeText(context,"Playstore is Not Installed...!" ,2).show();
            }
        }
    }
    public String getThemePath(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getThemePath(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        holder = null;

        // A row is inflated and its views cached only when no recycled view is offered; otherwise
        // the cached holder is reused, so everything below must be set again for the new position.
        if (convertView == null) {

            holder = new ThemeViewHolder(this);

            convertView = inflater.inflate(R.layout.keypadthemerecommended_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.themeName);
            holder.previewImage = (ImageView) convertView.findViewById(R.id.item);
            holder.ribbonImage = (ImageView) convertView.findViewById(R.id.ivRibin);
            holder.installButton = (ImageButton) convertView.findViewById(R.id.ibinstall);
            holder.container = (LinearLayout) convertView.findViewById(R.id.main_relative);
            holder.container.setLayoutParams(itemLayoutParams);
            convertView.setTag(holder);

        } else {
            holder = (ThemeViewHolder) convertView.getTag();
        }

        // Theme name: last dotted segment of the file name, first letter upper-cased
        String themeName = getThemePath(position).substring(getThemePath(position).lastIndexOf("/") + 1, getThemePath(position).lastIndexOf("."));
        // For a URL ending in com.a.blue.png, the previous line yields com.a.blue, this line keeps
        // blue, and the next shows Blue.
        themeName = themeName.substring(themeName.lastIndexOf(".") + 1);
        themeName = themeName.substring(0, 1).toUpperCase() + themeName.substring(1);
        holder.nameText.setText(themeName);
        // Even positions get the free ribbon, odd multiples of three (3, 9, 15) get the live
        // ribbon, and the other odd positions (1, 5, 7) get the new ribbon.
        if (position%2==0){
            holder.ribbonImage.setImageResource(R.drawable.ivribin_free);
        }else if(position%3==0){
            holder.ribbonImage.setImageResource(R.drawable.ivribin_live);
        }else{
            holder.ribbonImage.setImageResource(R.drawable.ivribin_new);
        }
        try
        {
            // Ion fetches the URL into the image view asynchronously and shows the placeholder
            // until the image arrives.
            Ion.with(holder.previewImage).placeholder(R.drawable.load_icon).load(getThemePath(position));
    }catch(Exception e){
            e.printStackTrace();
        }
        // A new listener on each bind ties the button to this position and replaces the one left
        // from the row's earlier use.
        holder.installButton.setOnClickListener(new ThemeItemClickListener(this,position));

        return convertView;
    }

}
