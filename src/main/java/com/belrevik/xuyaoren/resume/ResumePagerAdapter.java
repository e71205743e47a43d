package com.belrevik.xuyaoren.resume;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class ResumePagerAdapter extends android.support.v4.app.t {
	/**
	 * This is the caller's list itself, not a copy. Clearing or refilling it elsewhere changes
	 * what this adapter reports.
	 */
	private ArrayList fragments;

	public ResumePagerAdapter(android.support.v4.app.n fragmentManager, ArrayList fragments) {
		super(fragmentManager);
		this.fragments = fragments;
	}

	@Override
	public int a(Object object) {
		return super.a(object);
	}

	@Override
	public Fragment a(int position) {
		// position must be below the count from b(). The cast assumes every element is a Fragment.
		return (Fragment) fragments.get(position);
	}

	@Override
	public int b() {
		return fragments.size();
	}
}
