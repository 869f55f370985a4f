/*
 * Turns a scanned barcode into an account fetch followed by a call to AccountLookup, and reports
 * progress and outcome through one-shot events that screens observe. onBarcodeScanned builds a
 * Single that fetches on the io scheduler and signals retryEvent on subscribe and cancelEvent when
 * the fetch ends. It then hands the account and scanned text to AccountLookup.fetch, delivering
 * the resulting Unit to navigateEvent or any error to errorEvent on the main thread. The fire
 * methods let screens raise events directly; ScannerErrorFragment calls fireNavigate when its
 * error screen closes.
 */
package vpn.kit.feature.scanner.presentation;

import b.e.b.h;

import com.google.zxing.Result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import vpn.kit.common.livedata.SingleLiveEvent;
import vpn.kit.common.ui.base.BaseViewModel;
import vpn.kit.account.model.Account;
import vpn.kit.account.repository.AccountRepository;
import vpn.kit.feature.scanner.usecase.AccountLookup;

public final class ScannerViewModel extends BaseViewModel {

    private final AccountRepository accountRepository;

    private final AccountLookup saveAccountInteractor;

    /**
     * All six events are created in the constructor. successEvent and dismissEvent are raised only
     * by reset and the fire methods, never by the scan pipeline.
     */
    private final SingleLiveEvent<Void> successEvent;

    private final SingleLiveEvent<Throwable> errorEvent;

    private final SingleLiveEvent<Void> dismissEvent;

    private final SingleLiveEvent<Void> retryEvent;

    private final SingleLiveEvent<Void> cancelEvent;

    private final SingleLiveEvent<Unit> navigateEvent;

    public ScannerViewModel(AccountRepository accountRepository, AccountLookup saveAccountInteractor) {
        super();
        h.b(accountRepository, "accountRepository");
        h.b(saveAccountInteractor, "saveAccountInteractor");
        this.accountRepository = accountRepository;
        this.saveAccountInteractor = saveAccountInteractor;
        this.successEvent = new SingleLiveEvent();
        this.errorEvent = new SingleLiveEvent();
        this.dismissEvent = new SingleLiveEvent();
        this.retryEvent = new SingleLiveEvent();
        this.cancelEvent = new SingleLiveEvent();
        this.navigateEvent = new SingleLiveEvent();
    }

    /**
     * Static accessor that the anonymous flatMap function uses to reach the interactor.
     */
    public static final AccountLookup getSaveAccountInteractor(ScannerViewModel viewModel) {
        return viewModel.saveAccountInteractor;
    }

    // Looks up the account for the scanned text and passes it on to the interactor.
    public final boolean onBarcodeScanned(Result scan) {
        h.b(scan, "scan");
        String s = scan.getText();
        h.a(s, "scan.text");
        // doOnError and doOnSuccess sit after subscribeOn but before observeOn, so they run on the
        // io thread, and fireCancel uses postEmpty. Because they come before flatMap, only the
        // repository fetch raises cancelEvent; a failure inside AccountLookup.fetch goes straight
        // to errorEvent.
        Single fetchAndSave = accountRepository.fetchAccount(s).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {

                    @Override
                    public final void accept(Disposable disposable) {
                        // Runs when subscribe is called, so retryEvent comes before any cancel,
                        // navigate or error signal from the same scan.
                        fireRetry();
                    }
                })
                .doOnError(new Consumer<Throwable>() {

                    @Override
                    public final void accept(Throwable error) {
                        fireCancel();
                    }
                })
                .doOnSuccess(new Consumer<Account>() {

                    @Override
                    public final void accept(Account account) {
                        fireCancel();
                    }
                })
                .flatMap(
                        new Function<Account, SingleSource<Unit>>() {
                            public final Single<Unit> apply(Account it) {
                                h.b(it, "it");
                                AccountLookup accountLookup = getSaveAccountInteractor(ScannerViewModel.this);
                                // The text is read again from the captured scan; it is the same
                                // text that was fetched.
                                String s1 = scan.getText();
                                h.a(s1, "scan.text");
                                return accountLookup.fetch(it, s1);
                            }

                        }
                )
                .observeOn(AndroidSchedulers.mainThread());
        // On success the lookup's Unit is posted to navigateEvent; a failure in either step posts
        // its Throwable to errorEvent.
        Disposable disposable = fetchAndSave.subscribe(
                new ActionConsumer(new SuccessPoster(navigateEvent)),
                new ActionConsumer(new ErrorPoster(errorEvent))
        );
        h.a(disposable, "accountRepository.getAcc\u2026toErrorEvent::postValue))");
        // Returns whatever addDisposable reports for this subscription.
        return addDisposable(disposable);
    }

    public final SingleLiveEvent<Void> getSuccessEvent() {
        return this.successEvent;
    }

    public final SingleLiveEvent<Throwable> getErrorEvent() {
        return this.errorEvent;
    }

    public final SingleLiveEvent<Void> getDismissEvent() {
        return this.dismissEvent;
    }

    public final SingleLiveEvent<Void> getRetryEvent() {
        return this.retryEvent;
    }

    public final SingleLiveEvent<Void> getCancelEvent() {
        return this.cancelEvent;
    }

    public final SingleLiveEvent<Unit> getNavigateEvent() {
        return this.navigateEvent;
    }

    /**
     * Raises dismissEvent and then successEvent, in that order.
     */
    public final void reset() {
        fireDismiss();
        successEvent.postEmpty();
    }

    public final void fireNavigate() {
        navigateEvent.setEmpty();
    }

    public final void fireDismiss() {
        dismissEvent.setEmpty();
    }

    public final void fireRetry() {
        retryEvent.setEmpty();
    }

    public final void fireCancel() {
        cancelEvent.postEmpty();
    }

    public final void fireSuccess() {
        successEvent.setEmpty();
    }

    /**
     * The scanned code can't be fetched offline: the scanner stops and waits for its action.
     */
    public final void onNoConnection() {
        fireCancel();
    }

    /**
     * Nothing more to do once scanning runs: reset() has shown the instructions.
     */
    public final void onScannerStarted() {
    }
}
