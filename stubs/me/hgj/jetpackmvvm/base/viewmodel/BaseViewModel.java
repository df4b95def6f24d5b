// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), not served by any registry: only what the app calls.
package me.hgj.jetpackmvvm.base.viewmodel;

import androidx.lifecycle.ViewModel;

/** Base of the app's view models. */
public class BaseViewModel extends ViewModel {
}
