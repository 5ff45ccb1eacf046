/*
 * Shared constants for social sharing: a redirect URL, a comma-separated permission scope, an app
 * key and an app id.
 */
package com.elnera.sdk.share;

/**
 * 常量类
 */
public interface ConstantS {

	/** 网站用户登录后，回调到您网站地址。 **/
	String REDIRECT_URL = "http://www.baidu.com";

	/** 微博授权请求需要的权限，是您的应用需要的权限， **/
	String SCOPE = 
			"email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";
	String APP_KEY = "YOUR_WEIBO_APP_KEY";
	String APP_ID = "YOUR_WECHAT_APP_ID";
}
