/*
 * Six independent signals with no values, one for each lifecycle stage. Each signal method posts
 * an empty event on its own relay, and the matching getter exposes that relay to observers. No
 * relay is shared, so observing one never sees another stage's signals.
 */
package vpn.kit.signal;

import vpn.kit.common.livedata.SingleLiveEvent;

public final class SignalHub {
    /**
     * Each relay is created once along with the hub and never replaced, so a getter returns the
     * same instance on every call.
     */
    private final SingleLiveEvent<Void> resumeRelay = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> pauseRelay = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> stopRelay = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> destroyRelay = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> createRelay = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> startRelay = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> getResumeRelay() {
        return resumeRelay;
    }

    public SingleLiveEvent<Void> getPauseRelay() {
        return pauseRelay;
    }

    public void signalPause() {
        pauseRelay.postEmpty();
    }

    public void signalDestroy() {
        destroyRelay.postEmpty();
    }

    public void signalCreate() {
        createRelay.postEmpty();
    }

    public void signalStop() {
        stopRelay.postEmpty();
    }

    public void signalStart() {
        startRelay.postEmpty();
    }

    public void signalResume() {
        resumeRelay.postEmpty();
    }

    public SingleLiveEvent<Void> getStopRelay() {
        return stopRelay;
    }

    public SingleLiveEvent<Void> getDestroyRelay() {
        return destroyRelay;
    }

    public SingleLiveEvent<Void> getCreateRelay() {
        return createRelay;
    }

    public SingleLiveEvent<Void> getStartRelay() {
        return startRelay;
    }
}
