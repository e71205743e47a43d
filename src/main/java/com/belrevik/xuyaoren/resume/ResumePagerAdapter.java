package com.belrevik.xuyaoren.resume;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class ResumePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	/**
	 * This is the caller's list itself, not a copy. Clearing or refilling it elsewhere changes
	 * what this adapter reports.
	 */
	private ArrayList fragments;

	public ResumePagerAdapter(android.support.v4.app.FragmentManager fragmentManager, ArrayList fragments) {
		super(fragmentManager);
		this.fragments = fragments;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Fragment getItem(int position) {
		// position must be below the count from getCount(). The cast assumes every element is a Fragment.
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
