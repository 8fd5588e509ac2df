/*
 * Fragment that survives configuration changes through setRetainInstance, holding one arbitrary
 * object in mObject.
 */
package com.draratro.playmemories.mobile.transfer.util;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

public class ImageCache$RetainFragment extends Fragment {

	Object mObject;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}
}
