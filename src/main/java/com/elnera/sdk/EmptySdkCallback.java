/*
 * No-op ElneraSDKInterface handed to ElneraSDK.openUrl when the registration protocol page opens.
 * Every callback the SDK fires for that page, including webviewFinish and loginFinish, returns
 * without doing anything.
 */
package com.elnera.sdk;

class EmptySdkCallback implements ElneraSDKInterface {
    /**
     * The owning listener is held here but none of the callbacks read it.
     */
    final OpenProtocolListener owner;

    EmptySdkCallback(final OpenProtocolListener owner) {
        this.owner = owner;
    }

    @Override
    public void payFinish() {
    }

    @Override
    public void loginFinish(final Boolean bool, final String accessToken,
                            final String advertInfo, final String oid) {
    }

    @Override
    public void loginOutFinish() {
    }

    @Override
    public void backToGame() {
    }

    @Override
    public void versionReqFinish() {
    }

    @Override
    public void exitGameFinish() {
    }

    @Override
    public void exitGameCancel() {
    }

    @Override
    public void animationFinish() {
    }

    @Override
    public void canclelogin() {
    }

    @Override
    public void webviewFinish() {
    }
}
