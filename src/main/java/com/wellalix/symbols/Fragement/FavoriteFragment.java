package com.wellalix.symbols.Fragement;

import android.os.Bundle;

/**
 * The favourites tab: DummySectionFragment's section 0, which lists the favourites table.
 */
public class FavoriteFragment extends DummySectionFragment {

	public FavoriteFragment() {
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, 0);
		setArguments(args);
	}
}
