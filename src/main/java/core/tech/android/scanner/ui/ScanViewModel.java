package core.tech.android.scanner.ui;

import androidx.lifecycle.aa;
import androidx.lifecycle.t;

import b.e.b.h;

import com.google.a.n;

import core.tech.android.scanner.livedata.SingleEventLiveData;

public final class ScanViewModel extends aa {
  
  /**
   * These byte codes are what getState and handleResult expose to callers, so changing a value
   * changes what observers see.
   */
  private static final byte STATE_SCANNING    = (byte) 1;
  private static final byte STATE_PROCESSING  = (byte) 2;
  private static final byte STATE_STOPPED     = (byte) 3;
  
  // region:    --------------------------------------------------------------------------------  LiveData accessors
  
  private final t<Byte>            state           = new t<Byte>();
  private final t<Boolean>         paused          = new t<Boolean>();
  private final SingleEventLiveData<n>    results         = new SingleEventLiveData<n>();
  private final SingleEventLiveData<Void>     cameraEvent     = new SingleEventLiveData<Void>();
  private final SingleEventLiveData<Void>     closeEvent      = new SingleEventLiveData<Void>();
  private final SingleEventLiveData<Void>     finishEvent     = new SingleEventLiveData<Void>();
  private final SingleEventLiveData<Void>     shareEvent      = new SingleEventLiveData<Void>();
  private final SingleEventLiveData<Void>     resetEvent      = new SingleEventLiveData<Void>();
  
  public t<Byte> getState() {
    return state;
  }
  
  public t<Boolean> getPaused() {
    return paused;
  }
  
  public SingleEventLiveData<n> getResults() {
    return results;
  }
  
  public SingleEventLiveData<Void> getCameraEvent() {
    return cameraEvent;
  }
  
  public SingleEventLiveData<Void> getCloseEvent() {
    return closeEvent;
  }
  
  public SingleEventLiveData<Void> getFinishEvent() {
    return finishEvent;
  }
  
  public SingleEventLiveData<Void> getShareEvent() {
    return shareEvent;
  }
  
  public SingleEventLiveData<Void> getResetEvent() {
    return resetEvent;
  }
  
  // endregion: --------------------------------------------------------------------------------  LiveData accessors
  
  // region:    --------------------------------------------------------------------------------  public actions
  
  public Byte handleResult(n result) {
    // Returns the state seen on entry, before any change: 1 means this result was taken, while 2
    // or 3 means it was dropped.
    final Byte currentState = state.a();
    
    // With no state yet, the result is dropped and null is returned, so callers must handle a null
    // return.
    if (currentState == null) {
      return null;
    }
    
    // a result is only handled while scanning
    if (currentState == STATE_SCANNING) {
      // The state leaves STATE_SCANNING before the result goes out, so another result arriving in
      // between is not handled twice.
      state.b(STATE_PROCESSING);
      
      // Finish is fired before the result itself, and only when paused is exactly true. A null
      // paused counts as not paused.
      if (h.a(paused.a(), true)) {
        triggerFinish();
      }
      
      results.b(result);
    }
    
    return currentState;
  }
  
  public void reset() {
    resetEvent.call();
  }
  
  /**
   * Only sets the state to STATE_SCANNING. It does not restart anything by itself.
   */
  public t<Byte> startScanning() {
    return markScanning();
  }
  
  public void triggerCamera() {
    cameraEvent.call();
  }
  
  public void triggerClose() {
    closeEvent.call();
  }
  
  public void triggerFinish() {
    finishEvent.call();
  }
  
  // endregion: --------------------------------------------------------------------------------  public actions
  
  // region:    --------------------------------------------------------------------------------  state changes
  
  public t<Byte> markStopped() {
    state.b(STATE_STOPPED);
    return state;
  }
  
  public t<Byte> markScanning() {
    state.b(STATE_SCANNING);
    return state;
  }
  
  public t<Byte> markProcessing() {
    state.b(STATE_PROCESSING);
    return state;
  }
  
  // endregion: --------------------------------------------------------------------------------  state changes
  
  // region:    --------------------------------------------------------------------------------  companion object
  
  public static final Companion Companion = new Companion();
  
  public static final class Companion {
    private Companion() { }
  }
  
  // endregion: --------------------------------------------------------------------------------  companion object
}
