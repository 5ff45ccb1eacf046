/*
 * Each method ignores its Context and only prints its call through report; unlike the Umeng SDK,
 * which records sessions and events and uploads them, nothing is kept or sent.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the Umeng analytics SDK (an outside service): each call is printed, so a run shows
 * what the game reported.
 */
public class MobclickAgent {

	private static void report(String call) {
		System.out.println("umeng " + call);
	}

	public static void onResume(Context context) {
		report("onResume()");
	}

	public static void onPause(Context context) {
		report("onPause()");
	}

	public static void onEvent(Context context, String eventId) {
		report("onEvent(" + eventId + ")");
	}

	public static void onEvent(Context context, String eventId, String label) {
		report("onEvent(" + eventId + ", " + label + ")");
	}

	public static void onEvent(Context context, String eventId, HashMap<String, String> map) {
		report("onEvent(" + eventId + ", " + map + ")");
	}

	public static void onEventBegin(Context context, String eventId) {
		report("onEventBegin(" + eventId + ")");
	}

	public static void onEventBegin(Context context, String eventId, String label) {
		report("onEventBegin(" + eventId + ", " + label + ")");
	}

	public static void onEventEnd(Context context, String eventId) {
		report("onEventEnd(" + eventId + ")");
	}

	public static void onEventEnd(Context context, String eventId, String label) {
		report("onEventEnd(" + eventId + ", " + label + ")");
	}

	public static void onKVEventBegin(Context context, String eventId, HashMap<String, String> map, String label) {
		report("onKVEventBegin(" + eventId + ", " + map + ", " + label + ")");
	}

	public static void onKVEventEnd(Context context, String eventId, String label) {
		report("onKVEventEnd(" + eventId + ", " + label + ")");
	}
}
