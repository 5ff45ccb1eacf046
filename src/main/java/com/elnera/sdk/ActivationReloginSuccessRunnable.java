/*
 * Completes login after activation succeeds. It closes the request dialog, finishes the
 * registration and login screens recorded in PhoneActivateActivity's static fields and finishes
 * the activation screen. It then stores the login response and reports the session to the game
 * through loginFinish.
 */
package com.elnera.sdk;

import android.app.Activity;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class ActivationReloginSuccessRunnable implements Runnable {
    final ActivationReloginCallback owner;
    private final String result;

    ActivationReloginSuccessRunnable(final ActivationReloginCallback owner, final String result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        this.owner.owner.owner.owner.activity.requestDialog.dismiss();
        // A null host passes the cast, fails the instanceof test and is skipped, so a missing
        // login or register screen is not an error.
        final Activity loginActivity = (Activity) PhoneActivateActivity.loginHost;
        final Activity registerActivity = (Activity) PhoneActivateActivity.registerHost;

        if (registerActivity instanceof RegisterActivity
            ) {
            registerActivity.finish();
        }
        if (loginActivity instanceof LoginActivity
            ) {
            loginActivity.finish();
        }
        this.owner.owner.owner.owner.activity.finish();
        // loginFinish reads all four of its values from SessionStore, so they reflect this
        // response only because parsing happens first.
        NetApi.parseLoginResponse(this.result, this.owner.owner.owner.owner.activity);
        PhoneActivateActivity.sdkInterface.loginFinish(SessionStore.isLoggedIn(),
            SessionStore.getUserId(), SessionStore.getUid(), SessionStore.getSessionKey());
    }
}
