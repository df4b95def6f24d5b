/*
 * Resolves an identifier by running a bound-service call with an intent and reader that a subclass
 * supplies. Availability is decided by a checker that wraps this resolver.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class AbstractIntentResolver implements IdResolver {
	public final String action;
	public final AvailabilityChecker checker = new AvailabilityChecker(this);

	public AbstractIntentResolver(String action) {
		this.action = action;
	}

	public abstract BinderReader createExtras();

	public abstract Intent createIntent(Context context);

	@Override
	public final boolean isAvailable(Context context) {
		if (context == null) {
			return false;
		}
		// The checker result is cast to Boolean and unboxed, so check must return a Boolean.
		return ((Boolean) checker.check(context)).booleanValue();
	}

	@Override
	public OaidResult resolveValue(Context context) {
		Intent intent = createIntent(context);
		BinderReader extras = createExtras();
		String value = (String) new BoundServiceCall(context, intent, extras).execute();
		OaidResult operationResult;
		// TextUtils.isEmpty treats null and "" alike, so a failed or blank call returns null
		// rather than an OaidResult with an empty value.
		if (TextUtils.isEmpty(value)) {
			operationResult = null;
		} else {
			operationResult = new OaidResult();
			operationResult.value = value;
		}
		return operationResult;
	}
}
