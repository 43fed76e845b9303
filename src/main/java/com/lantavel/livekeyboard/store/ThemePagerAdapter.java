/*
 * Supplies the pager's three pages, mapping positions 0, 1 and 2 to the activity's theme, online
 * and recommended fragments. Titles come from the activity's tabTitles array. The fragments are
 * created once in the constructor and stored on the activity, and getItem returns those same
 * objects.
 */
package com.lantavel.livekeyboard.store;

import app.theme.MineThemeFragment;
import app.theme.OnlineThemesFragment;
import app.theme.RecommendedThemesFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ThemePagerAdapter extends FragmentPagerAdapter {

	final KeypadThemeChangeThemeActivity act;

	public ThemePagerAdapter(KeypadThemeChangeThemeActivity act,FragmentManager fm) {

		super(fm);
		this.act=act;

		act.onlineFragment = new OnlineThemesFragment();
		act.recommendedFragment = new RecommendedThemesFragment();
		act.themeFragment = new MineThemeFragment();

	}

	@Override
	public Fragment getItem(int position) {

		Fragment fragment;

		switch (position) {

			case 0:
				fragment = act.themeFragment;
				break ;
			case 1:
				fragment = act.onlineFragment;
				break ;
			case 2 :
				fragment = act.recommendedFragment;
				break ;
			// Any position outside 0 to 2 falls back to the first fragment.
			default:
				fragment = act.themeFragment;
				break;

		}

		return fragment;

	}

	@Override
	public int getCount() {

		return 3;

	}

	@Override
	public CharSequence getPageTitle(int position) {

		// Indexes tabTitles directly, so position must stay between 0 and 2, matching getCount.
		return act.tabTitles[position];

	}

}
