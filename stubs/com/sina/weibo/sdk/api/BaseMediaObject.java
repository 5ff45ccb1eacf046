// Stand-in for the Sina Weibo SDK's BaseMediaObject (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api;

/**
 * The content of a Weibo message: a text or an image.
 */
public abstract class BaseMediaObject {
}
