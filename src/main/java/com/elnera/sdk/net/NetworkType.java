/*
 * Enumerates three network connection kinds named Mobile, WIFI and NOWAY.
 */
package com.elnera.sdk.net;

public enum NetworkType {
	Mobile, WIFI, NOWAY
}
