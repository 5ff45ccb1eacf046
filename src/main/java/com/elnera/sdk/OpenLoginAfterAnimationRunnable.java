/*
 * Opens the login screen from the animation screen with LoginAnimation's static host context and
 * SDK interface, then finishes the animation.
 */
package com.elnera.sdk;

class OpenLoginAfterAnimationRunnable implements Runnable {
    @Override
    public void run() {
        LoginActivity.start(animation, LoginAnimation.hostContext, LoginAnimation.sdkInterface);
        animation.finish();
    }

    final LoginAnimation animation;

    OpenLoginAfterAnimationRunnable(LoginAnimation animation) {
        this.animation = animation;
    }
}
