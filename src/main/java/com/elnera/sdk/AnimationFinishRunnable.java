/*
 * Tells the SDK interface through animationFinish that the animation has ended, then finishes the
 * LoginAnimation screen.
 */
package com.elnera.sdk;

class AnimationFinishRunnable implements Runnable {
    final LoginAnimation animation;

    AnimationFinishRunnable(LoginAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void run() {
        LoginAnimation.sdkInterface.animationFinish();
        animation.finish();
    }
}
