/*
 * Adapts a platform Fragment to ActivityStarter by forwarding both start calls to it. A started
 * activity's result is therefore delivered to that fragment's onActivityResult.
 */
package app.core;

import android.app.Fragment;
import android.content.Intent;

import androidx.annotation.NonNull;

public final class FragmentStarter implements ActivityStarter {
	public final Fragment fragment;

	public FragmentStarter(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void startActivity(@NonNull Intent intent) {
		fragment.startActivity(intent);
	}

	@Override
	public void startActivityForResult(@NonNull Intent intent, int requestCode) {
		fragment.startActivityForResult(intent, requestCode);
	}
}
