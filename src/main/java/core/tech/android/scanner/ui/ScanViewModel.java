/*
 * Keeps the scanner screen's state as a byte code in LiveData and turns UI actions into one-shot
 * events that observers receive through the getters. Click handlers forward to trigger methods,
 * which call the matching event. The mark methods set the state code. handleResult accepts a scan
 * result only while scanning: it moves the state to processing and then publishes the result.
 * Every getter returns the same instance that the class owns, so observers and callers share one
 * value.
 */
package core.tech.android.scanner.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import b.e.b.h;

import com.google.zxing.Result;

import core.tech.android.scanner.livedata.SingleEventLiveData;

public final class ScanViewModel extends ViewModel {
  
  /**
   * The mark methods write these codes, and handleResult compares the unboxed state against them:
   * 1 is scanning, 2 is processing and 3 is stopped.
   */
  private static final byte STATE_SCANNING    = (byte) 1;
  private static final byte STATE_PROCESSING  = (byte) 2;
  private static final byte STATE_STOPPED     = (byte) 3;
  
  // region:    --------------------------------------------------------------------------------  LiveData accessors
  
  private final MutableLiveData<Byte>            state           = new MutableLiveData<Byte>();
  /**
   * This is read in handleResult and is also exposed as getFlashEnabled.
   */
  private final MutableLiveData<Boolean>         paused          = new MutableLiveData<Boolean>();
  private final SingleEventLiveData<Result>    results         = new SingleEventLiveData<Result>();
  private final SingleEventLiveData<Void>     cameraEvent     = new SingleEventLiveData<Void>();
  private final SingleEventLiveData<Void>     closeEvent      = new SingleEventLiveData<Void>();
  private final SingleEventLiveData<Void>     finishEvent     = new SingleEventLiveData<Void>();
  private final SingleEventLiveData<Void>     shareEvent      = new SingleEventLiveData<Void>();
  private final SingleEventLiveData<Void>     resetEvent      = new SingleEventLiveData<Void>();
  
  public MutableLiveData<Byte> getState() {
    return state;
  }
  
  public MutableLiveData<Boolean> getPaused() {
    return paused;
  }
  
  public SingleEventLiveData<Result> getResults() {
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
  
  public Byte handleResult(Result result) {
    // The state is null until startScanning or a mark method has set it, so a result that arrives
    // first is ignored and null is returned.
    final Byte currentState = state.getValue();
    
    if (currentState == null) {
      return null;
    }
    
    // a result is only handled while scanning
    if (currentState == STATE_SCANNING) {
      // The state is set before the result is posted, so a second result that arrives before
      // scanning restarts finds 2 and is dropped.
      state.setValue(STATE_PROCESSING);
      
      // When this check passes, the finish event is called before the result is set.
      if (h.a(paused.getValue(), true)) {
        triggerFinish();
      }
      
      results.setValue(result);
    }
    
    // Returns the state seen before the call: for example, 1 when the result was taken, or 2 or 3
    // when it was ignored.
    return currentState;
  }
  
  public void reset() {
    resetEvent.call();
  }
  
  public MutableLiveData<Byte> startScanning() {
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
  
  /**
   * Returns the same object as getState, so observers of either name see the same value.
   */
  public MutableLiveData<Byte> getViewState() {
    return getState();
  }
  
  public MutableLiveData<Boolean> getFlashEnabled() {
    return getPaused();
  }
  
  public void onFlashClicked() {
    triggerFinish();
  }
  
  public void onTopLeftClicked() {
    triggerClose();
  }
  
  public void onTopRightClicked() {
    triggerCamera();
  }
  
  public void onActionClicked() {
    reset();
  }
  
  /**
   * Sets code 2, not 3. markStopped is the only method that writes STATE_STOPPED.
   */
  public MutableLiveData<Byte> stopScanning() {
    return markProcessing();
  }
  
  // endregion: --------------------------------------------------------------------------------  public actions
  
  // region:    --------------------------------------------------------------------------------  state changes
  
  public MutableLiveData<Byte> markStopped() {
    // MutableLiveData.setValue must run on the main thread, so every mark method and handleResult
    // must be called there.
    state.setValue(STATE_STOPPED);
    return state;
  }
  
  public MutableLiveData<Byte> markScanning() {
    state.setValue(STATE_SCANNING);
    return state;
  }
  
  public MutableLiveData<Byte> markProcessing() {
    state.setValue(STATE_PROCESSING);
    return state;
  }
  
  // endregion: --------------------------------------------------------------------------------  state changes
  
  // region:    --------------------------------------------------------------------------------  companion object
  
  public static final Companion Companion = new Companion();
  
  /**
   * Has no members, and its private constructor allows only the single static instance.
   */
  public static final class Companion {
    private Companion() { }
  }
  
  // endregion: --------------------------------------------------------------------------------  companion object
}
