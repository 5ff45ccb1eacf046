package com.elnera.sdk;

class LoginAnimationEndRunnable implements Runnable {
    @Override
    public void run() {
        LoginActivity.start(animation, LoginAnimation.hostContext, LoginAnimation.sdkInterface);
        animation.finish();
    }

    final LoginAnimation animation;

    LoginAnimationEndRunnable(LoginAnimation animation) {
        this.animation = animation;
    }
}
