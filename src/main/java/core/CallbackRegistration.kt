package core

import android.app.Application

/** Lifecycle callbacks registered on an application, kept so they can be unregistered. */
class CallbackRegistration(val application: Application, val callbacks: Application.ActivityLifecycleCallbacks)
