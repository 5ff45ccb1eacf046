package com.elnera.sdk;

import android.content.Context;

/**
 * Looks a resource id up by type and name in the host application's package, so the SDK needs no
 * compile-time R of its own. Returns 0 when there is no such resource.
 */
public class MResource {

	public static int getIdByName(Context context, String type, String name) {
		// Uses the context's package name, so the resources must be merged into the host
		// application.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
